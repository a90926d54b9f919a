/*
 * Data holder that pairs a productId with a content string.
 */
package com.selvivia.miyu.entity;

public class BannerTextEntity {
    public int productId;
    public String content;


}
