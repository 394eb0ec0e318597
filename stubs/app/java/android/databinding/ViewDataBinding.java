/*
 * Stand-in for the Android data-binding runtime (a library no registry serves): the base class of
 * the app's binding classes. It finds a layout's views by their binding tags, id table and
 * included layouts (mapBindings), watches observed objects and reruns executeBindings when
 * something changes, in a pass posted to the main thread (executePendingBindings runs it at once).
 */
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";
    // A rebind that keeps asking for another one is cut off after this many passes
    private static final int MAX_PASSES = 100;

    // Root view -> its binding, filled by setRootTag. The binding holds its root, so it is held
    // weakly here too.
    private static final Map<View, WeakReference<ViewDataBinding>> rootBindings = new WeakHashMap<>();

    private final View root;
    private final Observable[] observed;
    private final Observable.OnPropertyChangedCallback[] observers;
    private final List<ViewDataBinding> containedBindings = new ArrayList<>();
    private ViewDataBinding containingBinding;
    private boolean executing;
    private boolean rebindRequested;
    private boolean rebindPosted;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.observers = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    /** Which layouts are included under which bound view, and at which binding index. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected void setRootTag(View view) {
        synchronized (rootBindings) {
            rootBindings.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (rootBindings) {
            WeakReference<ViewDataBinding> binding = rootBindings.get(view);
            return binding == null ? null : binding.get();
        }
    }

    /** Makes the included binding rebind through this one. */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
            containedBindings.add(binding);
        }
    }

    /**
     * Watches observable in the given slot: its property changes go to onFieldChange, and a true
     * answer rebinds. The object watched before in that slot is let go; null only lets go.
     */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        Observable previous = observed[localFieldId];
        if (previous == observable) {
            return false;
        }
        if (previous != null) {
            previous.removeOnPropertyChangedCallback(observers[localFieldId]);
            observers[localFieldId] = null;
            observed[localFieldId] = null;
        }
        if (observable != null) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
            observed[localFieldId] = observable;
            observers[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    rebindPosted = false;
                }
                executePendingBindings();
            }
        });
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    // A rebind asked for while bindings run (a setter, or a text watcher writing back) runs as one
    // more pass once the current one ends.
    private void executeBindingsInternal() {
        if (executing) {
            rebindRequested = true;
            return;
        }
        if (!hasPendingBindings() && !containedPending()) {
            return;
        }
        executing = true;
        try {
            int passes = 0;
            do {
                rebindRequested = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
                for (ViewDataBinding contained : containedBindings) {
                    contained.executeBindingsInternal();
                }
            } while (rebindRequested && (hasPendingBindings() || containedPending()) && ++passes < MAX_PASSES);
        } finally {
            executing = false;
            rebindRequested = false;
        }
    }

    private boolean containedPending() {
        for (ViewDataBinding contained : containedBindings) {
            if (contained.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the tree under root and returns its bound views by index: the root (tag
     * "layout/name_0") at 0, a view tagged "binding_N" at N, a view whose id is in viewsWithIds at
     * the index given there, and for an included layout (a direct child of a bound view, its root
     * tagged "layout/name_0") the binding DataBindingUtil makes for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tagText, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (childTag instanceof String && ((String) childTag).startsWith(LAYOUT_TAG_PREFIX)) {
                // The root of an included layout: bind it on its own, never walk into it
                bindInclude(bindingComponent, child, (String) childTag, index, bindings, includes);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static void bindInclude(DataBindingComponent bindingComponent, View child, String tag,
            int parentIndex, Object[] bindings, IncludedLayouts includes) {
        if (includes == null || !tag.endsWith("_0")) {
            return;
        }
        String name = tag.substring(LAYOUT_TAG_PREFIX.length(), tag.length() - 2);
        // Look under the parent's own index first, then anywhere
        int[] found = parentIndex >= 0 && parentIndex < includes.layouts.length
                ? findInclude(includes, parentIndex, name, bindings) : null;
        for (int i = 0; found == null && i < includes.layouts.length; i++) {
            found = findInclude(includes, i, name, bindings);
        }
        if (found != null) {
            bindings[found[0]] = DataBindingUtil.bind(bindingComponent, child, found[1]);
        }
    }

    // {binding index, layout id} of the first unfilled include of that name under parentIndex
    private static int[] findInclude(IncludedLayouts includes, int parentIndex, String name, Object[] bindings) {
        String[] names = includes.layouts[parentIndex];
        if (names == null) {
            return null;
        }
        for (int k = 0; k < names.length; k++) {
            int index = includes.indexes[parentIndex][k];
            if (name.equals(names[k]) && bindings[index] == null) {
                return new int[] {index, includes.layoutIds[parentIndex][k]};
            }
        }
        return null;
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }
}
