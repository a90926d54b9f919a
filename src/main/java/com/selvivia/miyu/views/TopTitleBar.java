package com.selvivia.miyu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A screen's title bar: its text is the title.
 */
public class TopTitleBar extends TextView {

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
