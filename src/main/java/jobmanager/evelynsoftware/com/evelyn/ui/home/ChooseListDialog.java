/*
 * Shows a dialog that lists string choices under a heading, with a cancel button, and reports the
 * chosen item to the hosting activity. newInstance packs the items, the current selection and the
 * heading into the arguments. onCreateDialog reads them back, builds the views and hands them to a
 * SingleChoiceAdapter, which calls back into onItemSelected. The host is captured in onAttach and
 * cleared in onDetach, and each pick is passed on before the dialog closes.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.adapter.SingleChoiceAdapter;

public class ChooseListDialog extends DialogFragment
        implements SingleChoiceAdapter.OnItemSelectedListener {

    /**
     * Callback the hosting activity must implement; it receives the picked string and the position
     * the adapter passes along with it.
     */
    public interface DialogItemClickListener {
        void onItemClick(String item, int position);
    }

    private RecyclerView recyclerView;
    private TextView cancelButton;
    private TextView headingView;
    private String[] items;
    private String selected;
    private String heading;
    private DialogItemClickListener listener;

    /**
     * The keys written here must match the ones read in onCreateDialog(Bundle) exactly, including "selectd", or
     * that value comes back null.
     */
    public static ChooseListDialog newInstance(String[] items, String selected, String heading) {

        Bundle bundle = new Bundle();
        bundle.putStringArray("items", items);
        bundle.putString("selectd", selected);
        bundle.putString("heading", heading);
        ChooseListDialog dialog = new ChooseListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    // Lists of four or more items get a fixed height
    private void setRecyclerHeight() {
        // The params are built on every call but only applied to long lists; with three items the
        // recycler keeps the height from the layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getActivity().getResources().getDimension(R.dimen.dialog_recycler_height));
        if (items != null && items.length >= 4) {
            recyclerView.setLayoutParams(params);
        }
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerChoseList);
        cancelButton = view.findViewById(R.id.btnCancel);
        headingView = view.findViewById(R.id.textViewHeading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any host that does not implement the interface fails this cast, and the rethrown
            // exception names the interface it needs.
            listener = (DialogItemClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "dialog hosting activity must implement DialogItemClickListener");
        }
    }

    @Override
    public void onItemSelected(String item, int position) {
        listener.onItemClick(item, position);
        // Dismissing right after the callback closes the dialog on the first pick; the choice
        // itself is not kept here.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container through setView
        // below.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.choose_list_dialog, null);
        Bundle arg = getArguments();
        // Without arguments the fields stay null, so the list keeps its layout height and the
        // adapter receives null items.
        if (arg != null) {
            items = arg.getStringArray("items");
            selected = arg.getString("selectd");
            heading = arg.getString("heading");
        }
        // The views must be bound before setRecyclerHeight and the listener and text calls below
        // touch them.
        bindViews(view);
        setRecyclerHeight();
        cancelButton.setOnClickListener(v -> dismiss());
        headingView.setText(heading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(items, selected, this);
        recyclerView.setAdapter(adapter);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setView(view);
        return dialog.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference set in onAttach(Context).
        listener = null;
    }

}
