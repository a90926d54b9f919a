/*
 * Picker entry whose label is name. Each entry holds a list of Shi, and each Shi holds a list of
 * area strings, which gives the picker three levels.
 */
package com.selvivia.miyu.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {
    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Shi {
        public String name;
        public List<String> area;
    }
}
