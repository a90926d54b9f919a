/*
 * Wraps one list-type value, here a string, in a public field.
 */
package com.selvivia.miyu.event;

/*****
 * 描述：修改列表类型
 *****/
public class adapterBottomEvent {

    public String typeList;

    public adapterBottomEvent(String typeList) {
        this.typeList = typeList;
    }
}
