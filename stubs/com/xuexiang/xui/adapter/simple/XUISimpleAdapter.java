// Stand-in for XUI's com.xuexiang.xui.adapter.simple.XUISimpleAdapter (the library is not served):
// a list adapter with one text row per item.
package com.xuexiang.xui.adapter.simple;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class XUISimpleAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;

    protected XUISimpleAdapter(Context context, String[] items) {
        this.context = context;
        this.items = Arrays.asList(items);
    }

    public static XUISimpleAdapter create(Context context, String[] items) {
        return new XUISimpleAdapter(context, items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each row is a plain TextView with 12dp padding and the item's text, unlike XUI, whose rows
     * come from a layout with an icon.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText(items.get(position));
        return view;
    }
}
