/*
 * Profile data holder. Every scalar field is a String, including the counts, height, weight and
 * all three birthday parts, so values must be parsed before any arithmetic. Image strings come in
 * three separate lists.
 */
package com.selvivia.miyu.entity;

import java.util.List;

public class GetUserDataBean {
    public String headImg;
    public String gzFalg;
    public String gzNum;
    public String introduction;
    public String dtNum;
    public String likeMeNum;
    public String sex;
    public String nickName;
    public String work;
    public String city;
    public String income;
    public String endTime;
    public String birthdayMonth;
    public String birthdayYear;
    public String birthdayDay;
    public String marriage;
    public String height;
    public String weight;
    public String education;
    public String privateFalg;
    public String objective;
    public String area;
    public String province;
    public String address;
    public List<String> privateImgs;
    public List<String> publicImgs;
    public List<String> dtImgs;
}
