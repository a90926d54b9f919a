/*
 * Shows the activity_writename layout through BaseActivity and adds no behaviour of its own.
 */
package com.selvivia.miyu.ui;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;

public class WriteInfoActivity extends BaseActivity {


    @Override
    protected int createLayout() {
        return R.layout.activity_writename;
    }
}
