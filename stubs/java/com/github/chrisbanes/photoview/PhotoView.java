// Stands in for the PhotoView library (com.github.chrisbanes.photoview). A replacement written for
// this project from the app's callers: an AppCompatImageView (no zoom gestures) that tells its
// OnMatrixChangedListener whenever the image matrix changes, with the displayed image rectangle,
// and sets its PhotoViewAttacher as its touch listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private OnMatrixChangedListener mMatrixChangeListener;
    private final Matrix mLastMatrix = new Matrix();
    private final PhotoViewAttacher attacher = new PhotoViewAttacher(this);

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        notifyMatrixChanged();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        notifyMatrixChanged();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        notifyMatrixChanged();
    }

    private void notifyMatrixChanged() {
        Matrix matrix = getImageMatrix();
        if (mMatrixChangeListener == null || mLastMatrix.equals(matrix)) {
            return;
        }
        mLastMatrix.set(matrix);
        Drawable drawable = getDrawable();
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        // With no drawable the listener gets an empty rectangle here; PhotoView calls it only when
        // it has a display rectangle.
        mMatrixChangeListener.onMatrixChanged(rect);
    }
}
