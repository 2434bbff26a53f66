/*
 * Writes one line to logcat at info level under the tag "Logger".
 */
package app.log;

import android.util.Log;

public final class Logger {

    public static void log(String line) {
        Log.i("Logger", line);
    }
}
