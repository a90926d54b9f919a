package com.previewlibrary.enitity;

import android.graphics.Rect;

/**
 * STAND-IN for the image preview library's item: a picture's address and where its thumbnail is.
 */
public class ThumbViewInfo {
    public final String url;
    private Rect bounds;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
