/*
 * Logs an exception with a String.format message under the tag "Vision", but only when that tag is
 * loggable at ERROR.
 */
package vision;

import android.annotation.SuppressLint;
import android.util.Log;

/**
 * Common Logger Helper class
 */
public final class VisionLogger {

    // The log tag.
    private static final String TAG = "Vision";

    @SuppressLint("LogTagMismatch")
    public static void logError(Exception e, String logMessage, Object... logMessageArgs) {
        if (!Log.isLoggable(TAG, Log.ERROR)) {
            return;
        }

        // At DEBUG the exception is passed to Log.e, so its stack trace is logged; otherwise only
        // its string form follows the message.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.e(TAG, String.format(logMessage, logMessageArgs), e);
        } else {
            String messageString = String.format(logMessage, logMessageArgs);
            String errorString = String.valueOf(e);
            // The capacity covers the message, the two-character ": " separator and the exception
            // text, as in "open failed: java.io.IOException".
            Log.e(TAG, new StringBuilder(
                    messageString.length() + 2 + errorString.length())
                    .append(messageString)
                    .append(": ")
                    .append(errorString)
                    .toString()
            );
        }
    }
}
