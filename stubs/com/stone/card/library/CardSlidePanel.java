package com.stone.card.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * STAND-IN for the card panel library's view; the app only names it and its listener type.
 */
public class CardSlidePanel extends FrameLayout {

    public interface CardSwitchListener {
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
