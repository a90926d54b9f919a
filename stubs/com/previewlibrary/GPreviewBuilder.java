package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the image preview library: start() opens the given viewer activity with the
 * pictures' addresses ("imagePaths") and the index to open at ("position").
 */
public class GPreviewBuilder {
    private final Activity activity;
    private final Intent intent = new Intent();

    public enum IndicatorType {
        Dot, Number
    }

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<?> className) {
        intent.setClass(activity, className);
        return this;
    }

    public GPreviewBuilder setData(List<ThumbViewInfo> imgUrls) {
        ArrayList<String> paths = new ArrayList<>();
        for (ThumbViewInfo info : imgUrls) {
            paths.add(info.url);
        }
        intent.putStringArrayListExtra("imagePaths", paths);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra("position", currentIndex);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra("isSingleFling", isSingleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra("type", type);
        return this;
    }

    /**
     * Without an earlier call to to(), the intent names no activity here, unlike the library,
     * which falls back to its own preview activity.
     */
    public void start() {
        activity.startActivity(intent);
    }
}
