/*
 * Shows a short-duration Snackbar with the given text, anchored to the given view.
 */
package jobmanager.evelynsoftware.com.evelyn.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarHelper {

    public static void showSnackbar(View view, String text){
        Snackbar.make(view,text, Snackbar.LENGTH_SHORT).show();
    }

}
