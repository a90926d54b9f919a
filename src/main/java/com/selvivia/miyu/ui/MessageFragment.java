/*
 * Message tab fragment that only provides its layout to BaseFragment.
 */
package com.selvivia.miyu.ui;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseFragment;

/*
 *消息
 * */

public class MessageFragment extends BaseFragment{
    public MessageFragment() {
    }

    /**
     * The type argument is accepted but never stored or used.
     */
    public MessageFragment(int type) {
    }

    @Override
    protected int createLayout() {
        return R.layout.framgnet_message;
    }

}
