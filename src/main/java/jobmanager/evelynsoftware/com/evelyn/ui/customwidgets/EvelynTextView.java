package jobmanager.evelynsoftware.com.evelyn.ui.customwidgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The constructors only forward to AppCompatTextView, so unlike EvelynButton no font is applied here.
 */
public class EvelynTextView extends AppCompatTextView {
    public EvelynTextView(Context context) {
        super(context);
    }

    public EvelynTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EvelynTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
