package com.contrarywind.interfaces;

/**
 * STAND-IN for the picker library's item: the text a column shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
