package com.selvivia.miyu.ui;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.views.TopTitleBar;

/**
 * The order list: only its title bar.
 */
public class MyOrderListActivity extends BaseActivity {
    TopTitleBar tb_title;

    @Override
    protected int createLayout() {
        return R.layout.activity_myorderlist;
    }
}
