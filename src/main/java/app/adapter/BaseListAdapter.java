/*
 * Abstract BaseAdapter that keeps its rows in a private list along with a public selected
 * position, and leaves getView to subclasses. Mutators change the list and then call
 * notifyDataSetChanged so the attached list view redraws; clearSilently is the exception and skips
 * that call. Replacing or clearing the list resets the selection to -1, meaning none, while adds
 * and removals leave it as is, so it can end up past the end or on a different row. Reads by
 * position go through isValidPosition and yield null when out of range.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 对ListAdapter 基类进行封装
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private Context context;
    private final List<T> items = new ArrayList<>();

    /**
     * -1 means no selection; being public, direct writes here skip the redraw that
     * setSelectedPosition triggers.
     */
    public int selectedPosition;

    public BaseListAdapter(Context context) {
        this.selectedPosition = -1;
        this.context = context;
    }

    private boolean isValidPosition(int position) {
        // True only for 0 through size-1; with an empty list size-1 is -1, so every position
        // fails.
        return !(position < 0 || position > items.size() - 1);
    }

    public void addItem(T item) {
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> items) {
        if (items != null) {
            if (!items.isEmpty()) {
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Arrays.asList throws on a null array, unlike the list overload, which ignores null.
     */
    public void addAll(T[] items) {
        addAll(Arrays.asList(items));
    }

    /**
     * Same effect as addItem: null is ignored, anything else is added at the end.
     */
    public void appendItem(T item) {
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * The view is not told about the change, so the caller must call notifyDataSetChanged before
     * the list view lays out again.
     */
    public void clearSilently() {
        items.clear();
        selectedPosition = -1;
    }

    /**
     * Chains to the base constructor first, so the selection is -1 before setItems copies the
     * collection in.
     */
    public BaseListAdapter(Context context, Collection<T> items) {
        this(context);
        setItems(items);
    }

    public BaseListAdapter(Context context, T[] items) {
        this(context);
        setItems(items);
    }

    public Context getContext() {
        return context;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return isValidPosition(position) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    public int getColor(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    public Drawable getDrawable(int drawableRes) {
        return context.getResources().getDrawable(drawableRes);
    }

    public List<T> getItems() {
        // Returns the live backing list, so changes made through it skip notifyDataSetChanged.
        return items;
    }

    public T getSelectedItem() {
        // Null when nothing is selected or when the stored position is out of range.
        return getItem(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Same value as getCount.
     */
    public int getItemCount() {
        return items.size();
    }

    public String getString(int stringRes) {
        return context.getResources().getString(stringRes);
    }

    /**
     * Only hides; a false condition leaves visibility unchanged, so a recycled row keeps any
     * earlier GONE.
     */
    public void setGoneIf(boolean condition, View view) {
        if (condition) {
            view.setVisibility(View.GONE);
        }
    }

    public void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Rows after the removed one shift down by one; selectedPosition is not adjusted to follow
     * them.
     */
    public void removeAt(int position) {
        if (isValidPosition(position)) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void removeItem(T item) {
        // contains and remove both use equals, and remove drops only the first equal element.
        if (items.contains(item)) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    public void removeAll(List<T> items) {
        // The whole batch is skipped when it holds more entries than this list, even if some would
        // match. Each entry removes at most one equal element: the list [a, a, b] with input [a]
        // becomes [a, b].
        if (items != null && items.size() > 0 && this.items.size() >= items.size()) {
            for (T item : items) {
                if (this.items.contains(item)) {
                    this.items.remove(item);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty arrays are ignored here, before the list overload applies its own checks.
     */
    public void removeAll(T[] items) {
        if (items != null && items.length > 0) {
            removeAll(Arrays.asList(items));
        }
    }

    /**
     * Copies into the internal list, so later changes to the given collection are not seen. Null
     * is ignored and keeps the current rows.
     */
    public void setItems(Collection<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * An empty array is ignored, while an empty collection passed to the other overload clears the
     * list.
     */
    public void setItems(T[] items) {
        if (items != null && items.length > 0) {
            setItems(Arrays.asList(items));
        }
    }

    /**
     * Any value is stored without a range check; an out-of-range one makes getSelectedItem return
     * null. Returns the raw type, for chaining.
     */
    public BaseListAdapter setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Unlike addItem, this accepts a null item.
     */
    public void replaceItemAt(T item, int position) {
        if (isValidPosition(position)) {
            items.set(position, item);
            notifyDataSetChanged();
        }
    }

    /**
     * Only shows; a false condition leaves visibility unchanged, so pair it with setGoneIf for the
     * other branch.
     */
    public void setVisibleIf(boolean condition, View view) {
        if (condition) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
