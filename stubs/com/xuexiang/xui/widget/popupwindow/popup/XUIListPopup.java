// Stand-in for XUI's com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup (the library is not
// served): a popup window with a list of the adapter's rows that reports the row tapped, shown
// below its anchor, or above it when that direction is preferred. The shortened names that the
// app also calls: c is dismiss, w setAnimStyle, C setPreferredDirection, q show.
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class XUIListPopup<T extends ListAdapter> extends PopupWindow {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    private final Context context;
    private final T adapter;
    private int preferredDirection = DIRECTION_BOTTOM;

    public XUIListPopup(Context context, T adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
    }

    public XUIListPopup<T> create(int width, int maxHeight, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        listView.setBackgroundColor(Color.WHITE);
        setContentView(listView);
        setWidth(width);
        setHeight(maxHeight);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * XUI's animation choice; the stand-in shows the popup without animation.
     */
    public void setAnimStyle(int animStyle) {
    }

    public void setPreferredDirection(int direction) {
        preferredDirection = direction;
    }

    public void show(View anchor) {
        if (preferredDirection == DIRECTION_TOP) {
            showAsDropDown(anchor, 0, -(anchor.getHeight() + getHeight()));
        } else {
            showAsDropDown(anchor);
        }
    }

    public void c() {
        dismiss();
    }

    public void w(int animStyle) {
        setAnimStyle(animStyle);
    }

    public void C(int direction) {
        setPreferredDirection(direction);
    }

    public void q(View anchor) {
        show(anchor);
    }
}
