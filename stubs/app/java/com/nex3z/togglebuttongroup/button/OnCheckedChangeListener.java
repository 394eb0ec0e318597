/*
 * Stand-in for a toggle-button library no registry serves: the listener a toggle button calls
 * when its checked state changes.
 */
package com.nex3z.togglebuttongroup.button;

import android.view.View;
import android.widget.Checkable;

public interface OnCheckedChangeListener {

    <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked);
}
