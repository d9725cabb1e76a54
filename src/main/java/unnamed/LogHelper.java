package unnamed;

import android.util.Log;

public class LogHelper {

    public static String message = "";

    /**
     * Keeps the message in the static field and writes it to the Android log.
     */
    public static final void log(String message) {
        LogHelper.message = message;
        Log.i("LogHelper", message);
    }
}
