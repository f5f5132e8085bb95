package com.evritro.dls.base;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber for the app's requests: onError logs the error, and subclasses call super.onError to
 * keep that before their own handling.
 */
public abstract class RXCallBack<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.e("RXCallBack", "request failed", e);
    }
}
