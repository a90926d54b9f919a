/*
 * Carries twelve filter values as public mutable strings: sort, then min and max for age, height
 * and weight, then hyFalg, img, lookMe, likeMe and marriage. The constructor copies them
 * unchanged, with no parsing, no null check and no min-max check. Every parameter is a String, so
 * arguments passed in the wrong order still compile.
 */
package com.selvivia.miyu.event;

/*****
 * 描述：筛选用户
 *****/
public class SaiXuanEvent {
    public String sort;
    public String ageMin;
    public String ageMax;
    public String heightMin;
    public String heightMax;
    public String weightMin;
    public String weightMax;
    public String hyFalg;
    public String img;
    public String lookMe;
    public String likeMe;
    public String marriage;

    public SaiXuanEvent(String sort, String ageMin, String ageMax, String heightMin, String heightMax, String weightMin, String weightMax,
                        String hyFalg, String img, String lookMe, String likeMe, String marriage) {
        this.sort = sort;
        this.ageMin = ageMin;
        this.ageMax = ageMax;
        this.heightMin = heightMin;
        this.heightMax = heightMax;
        this.weightMin = weightMin;
        this.weightMax = weightMax;
        this.hyFalg = hyFalg;
        this.img = img;
        this.lookMe = lookMe;
        this.likeMe = likeMe;
        this.marriage = marriage;
    }
}
