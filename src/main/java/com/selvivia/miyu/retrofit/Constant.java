package com.selvivia.miyu.retrofit;

public class Constant {
    public static final String APP_ID = "miyu";

    /**
     * The server's base address; the system property "miyu.server" points the app at another one.
     */
    public static String getBaseUrl() {
        return System.getProperty("miyu.server", "https://api.miyu.com/");
    }
}
