/*
 * Callback for a click on an item, given the item position and the view that was clicked.
 */
package com.dortetix.common.view;

import android.view.View;

/**
 * Click callback interface
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
