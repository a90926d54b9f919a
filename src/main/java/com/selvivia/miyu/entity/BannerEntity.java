/*
 * Data holder for one banner: ids, type, image and link strings, list-side link fields, and a
 * productId.
 */
package com.selvivia.miyu.entity;

public class BannerEntity {
    public int bannerId;
    public int type;
    public String url;
    public String imgUrl;

    public String title;//标题
    public String listUrl;//跳转URL
    public String listImgUrl;//跳转图片
    public int listType;//跳转类型
    public int productId;


}
