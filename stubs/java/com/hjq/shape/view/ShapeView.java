// Stands in for the hjq ShapeView library (com.hjq.shape). A replacement written for this project:
// a plain View that takes its ordinary attributes; shape_* attributes are not read.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class ShapeView extends View {

    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
