package jobmanager.evelynsoftware.com.evelyn.util;

// Logging is disabled; both methods discard their input.
public class Logger {

    /**
     * Any input is accepted; nothing is written, kept or thrown.
     */
    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

}
