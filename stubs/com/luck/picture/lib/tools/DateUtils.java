// Stand-in for the media picker's DateUtils (com.luck.picture.lib), which no registry here serves.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {

    /** A duration in ms as minutes and seconds, such as "01:05". */
    public static String timeParse(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
