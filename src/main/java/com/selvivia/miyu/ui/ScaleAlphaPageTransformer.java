/*
 * Scales each page down toward 0.85 as it moves away from the centre and tilts it slightly around
 * the Y axis; ViewPager calls transformPage with each page's offset.
 */
package com.selvivia.miyu.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {

    private static final float min_scale = 0.85f;

    @Override
    public void transformPage(View view, float position) {
        // At position 0.1 the scale is 0.9; from 0.15 outward it stays at 0.85.
        float scaleFactor = Math.max(min_scale, 1 - Math.abs(position));   //  0.85f <= scale <= 1
        // setRotationY takes degrees, so pages within one width of the centre turn at most one
        // degree.
        float rotate = Math.abs(position);

        if (position < -1) {
            // pages beyond the left edge are left unchanged
        } else if (position < 0) {                           //  [-1 , 0)

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            view.setRotationY(rotate);
        } else if (position >= 0 && position < 1) {          //  [0 , 1)

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            view.setRotationY(-rotate);
        } else if (position >= 1) {

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            view.setRotationY(-rotate);
        }
    }
}
