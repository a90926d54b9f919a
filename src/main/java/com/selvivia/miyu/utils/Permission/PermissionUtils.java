/*
 * Thin wrappers over the AndroidX permission calls: the check compares against PERMISSION_GRANTED,
 * and the user's answer to a request arrives in the activity's onRequestPermissionsResult under
 * requestCode.
 */
package com.selvivia.miyu.utils.Permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean cheackPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionsWrapper(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
