/*
 * Lets a subclass show mixed items by naming only each position's item and layout. The layout id
 * doubles as the view type, so onCreateViewHolder inflates it directly, and RecyclerView only
 * recycles holders between positions that share a layout.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Each item's layout is its view type. The item is bound as the layout's viewModel variable.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder> {

    // variable id of viewModel in the item bindings
    private static final int VIEW_MODEL_VARIABLE = 14;

    protected abstract Object getItem(int position);

    protected abstract int getItemLayoutRes(int position);

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutRes(position);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The result of setVariable is ignored, so a layout without variable 14 shows no item data
        // and raises no error. executePendingBindings then binds at once, so a recycled view is
        // current before it is laid out.
        holder.binding.setVariable(VIEW_MODEL_VARIABLE, getItem(position));
        holder.binding.executePendingBindings();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
