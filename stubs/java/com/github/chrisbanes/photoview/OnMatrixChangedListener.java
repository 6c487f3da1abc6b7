// Stands in for the PhotoView library (com.github.chrisbanes.photoview). A replacement written for
// this project from the app's callers: told when the image matrix changes.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
