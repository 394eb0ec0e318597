package jobmanager.evelynsoftware.com.evelyn.ui.customwidgets;

import android.content.Context;
import android.support.v7.widget.ab;
import android.util.AttributeSet;

/**
 * The constructors only forward to ab, so unlike EvelynButton no font is applied here.
 */
public class EvelynTextView extends ab {
    public EvelynTextView(Context context) {
        super(context);
    }

    public EvelynTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EvelynTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
