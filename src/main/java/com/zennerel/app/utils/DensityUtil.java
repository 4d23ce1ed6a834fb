/*
 * Converts dimension resources and dp values into whole pixel counts for the current display.
 */
package com.zennerel.app.utils;

import android.content.Context;
import android.support.annotation.DimenRes;

public class DensityUtil {

    /**
     * The dimension resource in whole pixels.
     */
    public static int getPixels(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so 5
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
