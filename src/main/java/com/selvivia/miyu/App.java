package com.selvivia.miyu;

import android.app.Application;
import android.provider.Settings;

/**
 * The application: keeps itself for the code that has no context at hand, and the device id that
 * every request carries as "uid".
 */
public class App extends Application {
    public static App myApplication;
    public static String IMEI;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        IMEI = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
