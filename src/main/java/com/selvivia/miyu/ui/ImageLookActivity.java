package com.selvivia.miyu.ui;

import com.selvivia.miyu.ImageViewUtils.ImagePagerActivity;

import java.util.ArrayList;

/**
 * The photo viewer the image preview library opens: its photos and index come as the library
 * hands them on.
 */
public class ImageLookActivity extends ImagePagerActivity {

    @Override
    protected ArrayList<String> getUrls() {
        return getIntent().getStringArrayListExtra("imagePaths");
    }

    @Override
    protected int getIndex() {
        return getIntent().getIntExtra("position", 0);
    }
}
