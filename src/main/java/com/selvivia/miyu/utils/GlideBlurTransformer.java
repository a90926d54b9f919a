/*
 * Glide transformation that blurs a picture. It shrinks the picture by the sampling factor and
 * replaces each pixel with the mean of a square window around it. The result is scaled back to the
 * source size. Shrinking first keeps the window small and makes the averaging cheaper. The cache
 * key holds both settings.
 */
package com.selvivia.miyu.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Blurs a picture: it is scaled down by sampling, box-blurred with the radius, and shown scaled
 * back up.
 */
public class GlideBlurTransformer extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    /**
     * sampling must be positive, because transform divides by it; the context is not used.
     */
    public GlideBlurTransformer(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The reduced size is at least 1 px per side; e.g. a 400x300 picture with sampling 4
        // becomes 100x75.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is scaled to the reduced image and is at least 1; e.g. radius 20 with
        // sampling 4 gives r = 5, an 11x11 window of 121 pixels.
        int r = Math.max(1, radius / sampling);
        int[] blurred = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        // Coordinates are clamped, so near the edges the border pixels are counted
                        // several times instead of reading outside the array.
                        int px = Math.min(width - 1, Math.max(0, x + dx));
                        int py = Math.min(height - 1, Math.max(0, y + dy));
                        int c = pixels[py * width + px];
                        // The unsigned shift keeps alpha from going negative when the top bit is
                        // set.
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        green += (c >> 8) & 0xff;
                        blue += c & 0xff;
                        n++;
                    }
                }
                // Each channel is an integer mean, so every sum divided by n stays within 0 to
                // 255.
                blurred[y * width + x] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | blue / n;
            }
        }
        Bitmap result = Bitmap.createBitmap(blurred, width, height, Bitmap.Config.ARGB_8888);
        // Scaling back up with filtering smooths the result further and restores the source
        // dimensions.
        return Bitmap.createScaledBitmap(result, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideBlurTransformer" + radius + sampling).getBytes());
    }
}
