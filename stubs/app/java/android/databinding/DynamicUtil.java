/*
 * Stand-in for the Android data-binding runtime (a library no registry serves): unboxing helper
 * for binding expressions, where a null Integer reads as 0.
 */
package android.databinding;

public class DynamicUtil {

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
