/*
 * Holds two strings, verification and verificationCode.
 */
package com.selvivia.miyu.entity;

public class SmsCodeEntity {
    public String verification;
    public String verificationCode;
}
