/*
 * Message screen activity that only supplies its layout to BaseActivity.
 */
package com.selvivia.miyu.ui;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;

/*
 *消息界面
 * */
public class MessageActivity extends BaseActivity{
    @Override
    protected int createLayout() {
        return R.layout.message_activity;
    }
}
