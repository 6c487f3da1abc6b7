// Stands in for the PhotoView library (com.github.chrisbanes.photoview). A replacement written for
// this project from the app's callers: the touch handler a PhotoView sets on itself (no zoom
// gestures here, so it consumes no touch).
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public PhotoViewAttacher(ImageView imageView) {
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
