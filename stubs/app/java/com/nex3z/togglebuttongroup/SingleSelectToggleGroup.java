/*
 * Stand-in for a toggle-button library no registry serves: a LinearLayout of checkable toggles
 * of which at most one is checked. Checking one unchecks the others and tells the listener the
 * checked child's id.
 */
package com.nex3z.togglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class SingleSelectToggleGroup extends LinearLayout {

    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SingleSelectToggleGroup group, int checkedId);
    }

    public SingleSelectToggleGroup(Context context) {
        super(context);
    }

    public SingleSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The listener is told the child's id, so every child needs one
        if (child.getId() == View.NO_ID) {
            child.setId(View.generateViewId());
        }
    }

    /** Called by a child toggle whose checked state changed. */
    public void onChildCheckedChanged(View child, boolean checked) {
        if (!checked) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != child && other instanceof Checkable) {
                ((Checkable) other).setChecked(false);
            }
        }
        if (listener != null) {
            listener.onCheckedChanged(this, child.getId());
        }
    }
}
