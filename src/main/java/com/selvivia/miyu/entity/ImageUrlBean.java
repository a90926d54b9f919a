/*
 * Holds a single image URL string, imgUrl.
 */
package com.selvivia.miyu.entity;

public class ImageUrlBean {
    public String imgUrl;
}
