/*
 * Reads pixel sizes from the system display metrics.
 */
package baselib.utils;

import android.content.res.Resources;

/**
 * Sizes read from the system display metrics.
 */
public final class ScreenUtil {

    /**
     * Read once when the class is first used, so it keeps that width afterwards.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 1dp at density 1.5 gives 2.0, so 2 px;
        // 24dp at 2.0 gives 48 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
