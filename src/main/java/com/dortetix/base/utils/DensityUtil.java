/*
 * Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 28 px.
 */
package com.dortetix.base.utils;

import android.content.Context;

public class DensityUtil {

    /** dp to px, rounded. */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
