/*
 * Shows a multi-choice dialog over a list of names and, on OK, posts the chosen positions on the
 * event bus as one of three event types picked by the selection key. newInstance packs the names,
 * key, heading and initial checks into arguments. onCreateDialog unpacks them, seeds the selected
 * list from the initial checks and builds the dialog. Cancel posts nothing, so the caller's
 * previous selection stands.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.rfq;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.event.IdListBody;
import jobmanager.evelynsoftware.com.evelyn.event.IdListQuery;
import jobmanager.evelynsoftware.com.evelyn.event.IdListRequest;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public class SelectionDialogFragment extends DialogFragment {

    EventChannel eventBus;
    private String[] items;
    private boolean[] checkedItems;
    /**
     * Holds positions in the order chosen: the initially checked ones in ascending order, then
     * each newly checked one appended.
     */
    private ArrayList selectedIndexes;
    private String selectionKey;
    private String heading;

    public static SelectionDialogFragment newInstance(String[] items, String selectionKey, String heading, boolean[] checkedItems) {
        Bundle args = new Bundle();
        args.putStringArray("items", items);
        args.putString("selectd", selectionKey);
        args.putString("heading", heading);
        args.putBooleanArray("category", checkedItems);

        SelectionDialogFragment fragment = new SelectionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection runs first, because eventBus is not assigned anywhere else in this class.
        EvelynApplication.getInstance().getAppComponent().inject(this);
        final Bundle args = getArguments();


        if (args != null) {
            items = args.getStringArray("items");
            selectionKey = args.getString("selectd");
            heading = args.getString("heading");
            boolean[] temp = args.getBooleanArray("category");
            // Copied so that the dialog's toggles never write into the array the caller passed in.
            // The caller's array changes only through the posted event.
            checkedItems = Arrays.copyOf(temp, temp.length);
        }

        selectedIndexes = new ArrayList();

        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                selectedIndexes.add(i);
            }
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle(heading).setMultiChoiceItems(items, checkedItems, (dialog, i, checked) -> {
            if (checked) {
                selectedIndexes.add(i);
            } else if (selectedIndexes.contains(i)) {
                // Boxing to Integer makes remove delete the matching value rather than the element
                // at index i.
                selectedIndexes.remove(Integer.valueOf(i));
            }
        }).setPositiveButton(R.string.ok, (dialog, which) -> {
            // A key other than addon, process or design closes the dialog without posting
            // anything.
            if (selectionKey.equals("addon")) {
                eventBus.post(new IdListRequest(selectedIndexes));
            } else if (selectionKey.equals("process")) {
                eventBus.post(new IdListBody(selectedIndexes));
            } else if (selectionKey.equals("design")) {
                eventBus.post(new IdListQuery(selectedIndexes));
            }
        }).setNegativeButton(R.string.cancel, (dialog, which) -> dismiss());

        return alertDialogBuilder.create();
    }

}
