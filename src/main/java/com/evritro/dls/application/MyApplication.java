/*
 * Keeps the running Application in a static field and lazily creates a single OkHttpClient that
 * every caller of getOkHttpClient shares.
 */
package com.evritro.dls.application;

import android.app.Application;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static MyApplication instance;

    private OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** One client for all requests, so they share its connection pool. */
    public synchronized OkHttpClient getOkHttpClient() {
        // Because the method is synchronized, two first calls made at the same time still create
        // only one client.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
