package jobmanager.evelynsoftware.com.evelyn.util;

/**
 * No network check is made; the result never depends on device state.
 */
public class NetworkUtils {

    // Always reports the device as online.
    public static boolean isOnline() {
        return true ;
    }

}
