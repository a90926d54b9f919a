package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * STAND-IN for the picker library's listener: the chosen index in each column.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
