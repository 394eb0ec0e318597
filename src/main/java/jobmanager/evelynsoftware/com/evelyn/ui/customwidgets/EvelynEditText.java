/*
 * An edit text that sets one bundled font in every constructor, so the font applies whether the
 * view is created in code or inflated from XML. Each instance loads the font from assets again,
 * and a missing file makes construction throw.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.customwidgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EvelynEditText extends AppCompatEditText {
    public EvelynEditText(Context context) {
        super(context);
        applyFont();
    }

    public EvelynEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont();
    }

    public EvelynEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyFont();
    }

    /**
     * The font file must exist under assets/fonts.
     */
    private void applyFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
    }
}
