/*
 * Holds one payment string, aliPay, with a getter and a setter.
 */
package com.selvivia.miyu.entity;

public class PayBean {
    private String aliPay;

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }
}
