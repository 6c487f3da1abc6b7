/*
 * Routes the EasyPhotos picker's image loading through Glide by implementing its ImageEngine
 * interface. Callers share one lazily created engine from getInstance. Photos and animated GIFs
 * fade in. GIFs loaded as bitmaps show a single still frame. getCacheBitmap decodes synchronously
 * at a requested size.
 */
package com.dortetix.beautyface.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.dortetix.beautyface.net.glide.GlideApp;

public class GlideEngine implements ImageEngine {
    private GlideEngine() {

    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        GlideApp.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView) {
        // asBitmap decodes the GIF to one still bitmap, so nothing animates.
        GlideApp.with(context)
                .asBitmap()
                .load(gifUri)
                .into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gifUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        // get() blocks until Glide finishes the load, so call this off the main thread; a failed
        // load surfaces as the thrown exception.
        return GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .submit(width, height)
                .get();
    }


    /**
     * Holds the one shared engine, created on the first getInstance call.
     */
    private static GlideEngine instance = null;

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                // The second check inside the lock lets only one of two threads that both passed
                // the outer check create the engine.
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
