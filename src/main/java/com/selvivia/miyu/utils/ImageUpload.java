/*
 * Opens the system photo picker for an activity, then reads the picked image's content Uri fully
 * into memory and wraps the bytes as a one-part multipart form. pick only starts the request; the
 * chosen Uri reaches the activity's onActivityResult under the same requestCode, and only then can
 * body be called.
 */
package com.selvivia.miyu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picks a photo from the album and turns it into the multipart body LoginModel.upload sends.
 */
public class ImageUpload {

    public static void pick(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    public static RequestBody body(Context context, Uri uri) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // The part is always named img, with file name image.jpg and type image/jpeg, whatever
        // format the picked file has.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("img", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), bytes.toByteArray()))
                .build();
    }
}
