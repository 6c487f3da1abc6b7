package com.dortetix.common.net.event;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

import timber.log.Timber;

/**
 * Logs how long each OkHttp call takes; one listener per call through FACTORY.
 */
public class OkHttpEventListener extends EventListener {

    public static final Factory FACTORY = call -> new OkHttpEventListener();

    private long mStartTime;

    @Override
    public void callStart(Call call) {
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Call call) {
        Timber.d("http %s done in %d ms", call.request().url(), System.currentTimeMillis() - mStartTime);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        Timber.d("http %s failed in %d ms: %s", call.request().url(), System.currentTimeMillis() - mStartTime, ioe);
    }
}
