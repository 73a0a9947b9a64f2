package itemlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list as one inflated row per item inside a container (a BltLinearLayout that this
 * holder is set on): row i of the container shows item i. Subclasses give the row layout and bind
 * each row; the hooks are named in several ways, and each runs.
 */
public abstract class ItemListHolder<T> {

    /** The items; list and items are the same list. */
    protected final List<T> list = new ArrayList<>();
    protected final List<T> items = list;
    /** The container the rows live in; recyclerView is the same view. */
    protected ViewGroup container;
    protected ViewGroup recyclerView;

    /**
     * Called by the container when this holder is set on it.
     */
    public void attachTo(ViewGroup container) {
        this.container = container;
        this.recyclerView = container;
        refresh();
    }

    public Context getContext() {
        return container == null ? null : container.getContext();
    }

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    @LayoutRes
    public int getItemLayoutId() {
        return 0;
    }

    public void bindView(View view, T item, int position) {
    }

    public void bindItemView(View view, T item, int position) {
    }

    public void convertItem(View view, T item, int position) {
    }

    public void bindItem(View view, T item, int position) {
    }

    private void bind(View view, T item, int position) {
        bindView(view, item, position);
        bindItemView(view, item, position);
        convertItem(view, item, position);
        bindItem(view, item, position);
    }

    private View createRow(int position) {
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getItemLayoutId();
        View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        container.addView(view, position);
        bind(view, list.get(position), position);
        return view;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getItems() {
        return list;
    }

    public int getCount() {
        return list.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public void setItems(List<T> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        refresh();
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    public void addItem(T item) {
        list.add(item);
        if (container != null) {
            createRow(list.size() - 1);
        }
    }

    public void addAll(List<T> items) {
        if (items == null) {
            return;
        }
        for (T item : items) {
            addItem(item);
        }
    }

    /**
     * Removes the item and its row; an index out of range does nothing.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        if (container != null && position < container.getChildCount()) {
            container.removeViewAt(position);
        }
        rebindFirstItem(position);
    }

    public void removeAt(int position) {
        removeItem(position);
    }

    /**
     * Called after a removal at firstItemPosition; subclasses whose first row looks different
     * rebind it here.
     */
    public void rebindFirstItem(int firstItemPosition) {
    }

    public void clear() {
        setItems(null);
    }

    /**
     * Inflates and binds every row again.
     */
    public void refresh() {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            createRow(i);
        }
    }
}
