// Stands in for the hjq EasyWindow library (com.hjq.window). A replacement written for this project
// from the app's callers: click callback for a view inside the window.
package com.hjq.window;

import android.view.View;

public interface OnWindowViewClickListener {
    void onClick(EasyWindow<?> window, View view);
}
