/*
 * Holds an image code string together with a key string.
 */
package com.selvivia.miyu.entity;

public class ImageCodeEntity {
    public String imgCode;
    public String key;
}
