/*
 * Implements getView with the view-holder pattern. A fresh row is inflated from getLayoutResId,
 * its holder is built by createViewHolder and stored as the view's tag, and recycled rows reuse
 * that tag. Subclasses supply the layout, the holder and bindViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * <pre>
 *     desc   : 带ViewHolder缓存的Adapter基类
 * </pre>
 */
public abstract class ViewHolderAdapter<T, H> extends BaseListAdapter<T> {

    public ViewHolderAdapter(Context context) {
        super(context);
    }

    public ViewHolderAdapter(Context context, Collection<T> items) {
        super(context, items);
    }

    public ViewHolderAdapter(Context context, T[] items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), getLayoutResId(), null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Unchecked cast; it relies on convertView having been inflated by this adapter and so
            // carrying an H tag.
            holder = (H) convertView.getTag();
        }
        T item = getItem(position);
        // Null items, which come from an out-of-range position, skip binding, so a recycled row
        // keeps the previous row's content.
        if (item != null) {
            bindViewHolder(holder, item, position);
        }
        return convertView;
    }

    public abstract int getLayoutResId();

    public abstract H createViewHolder(View v);

    public abstract void bindViewHolder(H holder, T item, int position);
}
