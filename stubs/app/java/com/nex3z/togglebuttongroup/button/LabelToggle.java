/*
 * Stand-in for a toggle-button library no registry serves: a checkable text label. A click
 * toggles it (inside a SingleSelectToggleGroup a click only checks it); checked it shows the
 * marker colour with white text, unchecked a light grey background with dark text.
 */
package com.nex3z.togglebuttongroup.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class LabelToggle extends TextView implements Checkable {

    private static final int UNCHECKED_BACKGROUND = Color.parseColor("#E0E0E0");
    private static final int UNCHECKED_TEXT = Color.parseColor("#424242");

    private boolean checked;
    private int markerColor = Color.parseColor("#1E88E5");
    private OnCheckedChangeListener listener;

    public LabelToggle(Context context) {
        this(context, null);
    }

    public LabelToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            int padding = Math.round(8 * getResources().getDisplayMetrics().density);
            setPadding(2 * padding, padding, 2 * padding, padding);
        }
        refreshLook();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** The background colour of the checked state. */
    public void setMarkerColor(int color) {
        markerColor = color;
        refreshLook();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshLook();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
        if (getParent() instanceof SingleSelectToggleGroup) {
            ((SingleSelectToggleGroup) getParent()).onChildCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        if (isEnabled() && !(checked && getParent() instanceof SingleSelectToggleGroup)) {
            toggle();
        }
        return super.performClick();
    }

    private void refreshLook() {
        setBackgroundColor(checked ? markerColor : UNCHECKED_BACKGROUND);
        setTextColor(checked ? Color.WHITE : UNCHECKED_TEXT);
    }
}
