/*
 * Shows an array of strings as a one-choice list. Each row displays one string, and the row equal
 * to the preselected string shows a visible indicator. A tap is reported through the listener with
 * the tapped string and its adapter position. The adapter holds no selection state of its own, so
 * the caller decides what a pick changes.
 */
package jobmanager.evelynsoftware.com.evelyn.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jobmanager.evelynsoftware.com.evelyn.R;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(String text, int adapterPosition);
    }

    private final String[] items;
    private final OnItemSelectedListener listener;
    /**
     * The string whose row shows the default-select indicator. It is compared with equals on every
     * bind, so it must be non-null whenever there are rows.
     */
    private final String selected;

    public SingleChoiceAdapter(String[] items, String selected, OnItemSelectedListener listener) {
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null array is treated as an empty list, so onBindViewHolder is never called and the
        // null array is never indexed.
        return items == null ? 0 : items.length;
    }

    @Override
    public void onBindViewHolder(SingleChoiceViewHolder holder, int position) {
        holder.itemText.setText(items[position]);

        if (selected.equals(items[position])) {
            holder.defaultSelectText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the row layout whether or
            // not the row is marked.
            holder.defaultSelectText.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public SingleChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.choose_dialog_single_item,
                parent, false);
        return new SingleChoiceViewHolder(view);
    }


    public class SingleChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView itemText;
        private final TextView defaultSelectText;

        public SingleChoiceViewHolder(View view) {
            super(view);
            this.itemText = view.findViewById(R.id.textViewItem);
            defaultSelectText = view.findViewById(R.id.textDefaultSelect);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemSelected(items[getAdapterPosition()], getAdapterPosition());
        }
    }
}
