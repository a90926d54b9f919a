/*
 * A TextView that adds nothing; its one constructor takes attributes, for inflation from layout
 * XML.
 */
package com.selvivia.miyu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's plain text view.
 */
public class NormalTextView extends TextView {

    public NormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
