/*
 * Holds a single token string.
 */
package com.selvivia.miyu.entity;

public class RongYToken {
    public String token;
}
