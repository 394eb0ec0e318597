/*
 * Looks up an OrderStatus label or percentage by code, and holds a shared date pattern string.
 */
package jobmanager.evelynsoftware.com.evelyn.util;

public class StatusUtils {

    public static String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static String getStatusLabel(int code){
        return OrderStatus.labels.get(code);
    }

    public static int getStatusPercent(int code){
        // An unknown code yields null, which throws NullPointerException when unboxed to int.
        return OrderStatus.percentages.get(code);
    }
}
