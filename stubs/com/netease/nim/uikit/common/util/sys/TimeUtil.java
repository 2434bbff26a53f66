// Stand-in for the IM UI kit's TimeUtil (com.netease.nim.uikit), which no registry here serves.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {

    /**
     * The time shown on a list row: the clock time for today, 昨天 for yesterday and the date for
     * an earlier day; without abbreviate an earlier day also shows its clock time.
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        if (milliseconds >= day.getTimeInMillis()) {
            return clock;
        }
        day.add(Calendar.DAY_OF_MONTH, -1);
        String dayText = milliseconds >= day.getTimeInMillis()
                ? "昨天" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        return abbreviate ? dayText : dayText + " " + clock;
    }
}
