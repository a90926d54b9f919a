/*
 * Carries a list-type code and a banner id, both public mutable ints.
 */
package com.selvivia.miyu.event;

public class ListSelectEvent {
    public int typeList; //列表类型
    public int bannerId;

    public ListSelectEvent(int typeList, int bannerId) {
        this.typeList = typeList;
        this.bannerId = bannerId;
    }
}
