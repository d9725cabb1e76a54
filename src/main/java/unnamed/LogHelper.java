package unnamed;

public class LogHelper {

    public static String message = "";

    /**
     * Calls have no effect: the message is neither printed nor stored in the static field.
     */
    public static final void log(String message) {
    }
}
