/*
 * Button that draws its text in a font loaded from the app's assets, whichever constructor creates
 * it.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.customwidgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class EvelynButton extends AppCompatButton {
    public EvelynButton(Context context) {
        super(context);
        applyFont();
    }

    public EvelynButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont();
    }

    public EvelynButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyFont();
    }

    /**
     * This goes through the overridden setTypeface, so the font asset is loaded again on every
     * call.
     */
    private void applyFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
    }

    // Always uses the bundled font, whatever typeface is passed in
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
    }

    /**
     * The requested style is still passed on, so bold or italic is applied over the asset font
     * while its typeface is kept.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"), style);
    }
}
