/*
 * One tab: a name plus int image values for its normal and pressed states.
 */
package com.selvivia.miyu.entity;

public class TabEntity {
    public String name;
    public int imgNormal;
    public int imgPress;

    public TabEntity(String name,int normal,int press){
        this.name=name;
        this.imgNormal=normal;
        this.imgPress=press;

    }
}
