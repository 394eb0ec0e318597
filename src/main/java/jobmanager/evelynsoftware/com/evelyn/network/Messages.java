/*
 * Supplies the fallback text ApiError.setMessage uses for empty messages.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

public class Messages {
    public static String UNKNOWN_ERROR = "Unknown error";
}
