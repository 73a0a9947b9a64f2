/*
 * Shows a list of plain text choices in a RecyclerView, one inflated row per string, and reports
 * taps to a single listener. The host passes the strings to setNewData and sets colors and radius
 * through the setters. Each bind builds a fresh ripple background from the current color settings
 * and hides the divider on the last row. The click handler reads the holder's position when the
 * tap happens, not the position captured at bind time.
 */
package com.elvalio.baseui.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BltBottomChoiceAdapter extends RecyclerView.Adapter<BltBottomChoiceAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference from setNewData. If the list is null, the adapter
     * reports zero items.
     */
    private List<String> items;
    /**
     * Ripple color for the row background. It stays 0 until setPressColor is called.
     */
    @ColorInt
    private int pressColor;
    /**
     * Corner radius passed straight to the row drawable. No unit conversion is done here.
     */
    private int itemBackgroundRadius;
    @ColorInt
    private int itemBackgroundColor;
    private OnItemClickListener onItemClickListener;

    public BltBottomChoiceAdapter() {
    }

    @Override
    public int getItemCount() {
        // Before setNewData is called, or after it is called with null, the list shows no rows.
        return items != null ? items.size() : 0;
    }

    /**
     * None of the three style setters notify the adapter. New values only show up on rows bound
     * after the next rebind, for example after setNewData.
     */
    public void setPressColor(@ColorInt int pressColor) {
        this.pressColor = pressColor;
    }

    public void setItemBackgroundRadius(int itemBackgroundRadius) {
        this.itemBackgroundRadius = itemBackgroundRadius;
    }

    public void setItemBackgroundColor(@ColorInt int itemBackgroundColor) {
        this.itemBackgroundColor = itemBackgroundColor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.baseui_recycle_item_bottom_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = items.get(position);
        holder.textView.setText(item);
        // The divider is hidden only for the final row. Views are recycled, so every other row
        // must set it VISIBLE again.
        if (holder.getAdapterPosition() == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // A new drawable is built on every bind, so later style changes reach rows as they are
        // rebound.
        ViewCompat.setBackground(holder.textView,
                new DrawableCreator.Builder()
                        .setSolidColor(itemBackgroundColor)
                        .setCornersRadius(itemBackgroundRadius)
                        .setRipple(true, pressColor)
                        .build());

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position is read again at click time. NO_POSITION means the row was removed
                // or is waiting for a layout pass, so the tap is dropped.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BltBottomChoiceAdapter.this, holder.getAdapterPosition());
                }
                // Analytics click tracking runs after the listener, whether or not the listener
                // fired.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * Replaces the list reference and rebinds all rows. No item-level diffing is done.
     */
    public void setNewData(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.baseui_dialog_tv_section);
            divider = itemView.findViewById(R.id.baseui_dialog_view_divider);
        }
    }

    /**
     * Receives the adapter and the current adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(BltBottomChoiceAdapter adapter, int position);
    }
}
