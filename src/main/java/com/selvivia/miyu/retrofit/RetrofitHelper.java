/*
 * Builds Retrofit API clients from interfaces against the configured server.
 */
package com.selvivia.miyu.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    public static <T> T createApi(Class<T> service) {
        // Each call builds a new Retrofit instance and reads the base URL again, so a changed
        // "miyu.server" applies to the next API created. The RxJava2 call adapter lets API methods
        // return Observables, and Gson turns JSON into the entity classes.
        return new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
