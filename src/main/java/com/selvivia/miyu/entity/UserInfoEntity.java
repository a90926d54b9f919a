/*
 * User data holder with two tokens. birthdayMonth, birthdayYear and sex are ints while birthdayDay
 * is a String, unlike GetUserDataBean, where all birthday parts are Strings.
 */
package com.selvivia.miyu.entity;

public class UserInfoEntity {
    public String RONGToken;
    public String token;
    public String nickName;
    public String headImg;
    public int hyFalg;
    public String regMoney;
    public String endTime;
    public String userId;
    public String birthdayDay;
    public int birthdayMonth;
    public int birthdayYear;
    public int sex;
}
