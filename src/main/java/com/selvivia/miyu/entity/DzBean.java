/*
 * Bean that wraps a single id string, dynamicFabulousId, with a getter and a setter.
 */
package com.selvivia.miyu.entity;

public class DzBean {
    private  String dynamicFabulousId;

    public String getDynamicFabulousId() {
        return dynamicFabulousId;
    }

    public void setDynamicFabulousId(String dynamicFabulousId) {
        this.dynamicFabulousId = dynamicFabulousId;
    }
}
