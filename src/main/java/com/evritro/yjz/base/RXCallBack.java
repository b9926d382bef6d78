/*
 * Subclasses supply onNext and onCompleted; an onError override calls super to keep the log line,
 * as BasePresent.request does.
 */
package com.evritro.yjz.base;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber of every request; a failed request is logged here before the screen hears of it.
 */
public abstract class RXCallBack<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.e("RXCallBack", "request failed", e);
    }
}
