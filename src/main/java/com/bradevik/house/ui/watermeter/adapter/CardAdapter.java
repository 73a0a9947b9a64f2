/*
 * Shows a list of CardItem cards in a RecyclerView, one item_card_view layout per entry.
 * onCreateViewHolder inflates a card and CardViewHolder caches its child views. onBindViewHolder
 * fills in title and description, then uses the item's index to pick the header drawable and
 * whether the action button and last-time text appear. Button taps on index 2 and 3 cards go to
 * the OnItemClickListener with the card's index, then to the click-tracking helper.
 */
package com.bradevik.house.ui.watermeter.adapter;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.house.R;
import com.bradevik.house.ui.watermeter.entity.CardItem;
import com.bradevik.house.ui.watermeter.listener.OnItemClickListener;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null before the RecyclerView asks for a count.
     */
    private List<CardItem> items;

    /**
     * Receives button taps from index 2 and 3 cards. It is read at tap time, not at bind time, so
     * it has to be set before a user can tap.
     */
    private OnItemClickListener mItemClickListener;

    public CardAdapter(List<CardItem> items) {
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller must trigger a
     * notify call for the list to redraw.
     */
    public void setItems(List<CardItem> items){
        this.items=items;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CardItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Both substrings must be present, and the whole description is then replaced by a fixed
        // HTML string that colours "离线" #FF5363. Any other text in the description is dropped. A
        // null description fails here.
        if(item.getDescription().contains("离线")&&item.getDescription().contains("联网状态")){
            Spanned spanned= HtmlCompat.fromHtml( "联网状态：<font color=\"#FF5363\">离线</font>",HtmlCompat.FROM_HTML_MODE_LEGACY);
            holder.description.setText(spanned);
        }else {
            holder.description.setText(item.getDescription());
        }

        // Holders are recycled, so a card that showed a button or time for index 2 could be reused
        // for index 4. Resetting first keeps stale state from carrying over.
        holder.tvButton.setVisibility(View.GONE);
        if(holder.tvLastTime!=null){
            holder.tvLastTime.setText("");
        }
        // Only indexes 1 to 6 set a header drawable. Any other index keeps whatever background the
        // recycled holder last had.
        switch (item.getIndex()) {
            case 1:
                holder.headerImage.setBackgroundResource(R.drawable.icon_water_one);
                holder.tvButton.setVisibility(View.GONE);
                holder.tvLastTime.setText("");
                break;
            case 2:

                holder.headerImage.setBackgroundResource(R.drawable.icon_water_two);
                holder.tvButton.setVisibility(View.VISIBLE);
                holder.tvButton.setText(item.getButtonName());
                holder.tvButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Passes the item's own index, not the adapter position, so the listener
                        // sees which kind of card was tapped and not where it sits in the list.
                        mItemClickListener.onItemClick(v,item.getIndex());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // A null time leaves the last-time view empty.
                if(item.getTime()!=null&&holder.tvLastTime!=null){
                    holder.tvLastTime.setVisibility(View.VISIBLE);
                    holder.tvLastTime.setText(item.getTime());
                }
                break;
            case 3:
                holder.headerImage.setBackgroundResource(R.drawable.icon_water_three);
                holder.tvButton.setVisibility(View.VISIBLE);
                holder.tvButton.setText(item.getButtonName());
                //按钮点击监听
                holder.tvButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(v,item.getIndex());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            // Indexes 4 to 6 change only the header, so the button stays hidden from the reset
            // above.
            case 4:
                holder.headerImage.setBackgroundResource(R.drawable.icon_water_four);
                break;
            case 5:
                holder.headerImage.setBackgroundResource(R.drawable.icon_water_five);
                break;
            case 6:
                holder.headerImage.setBackgroundResource(R.drawable.icon_water_six);
                break;
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is
        // passed only so the layout params are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card_view, parent, false);
        return new CardViewHolder(view);
    }

    /**
     * Looks up the card's child views once per holder so binding does not search the tree again.
     * findViewById returns null for an id missing from the layout, which is why binding checks
     * tvLastTime before using it.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView headerImage;
        public TextView tvButton;
        public TextView tvLastTime;
        public TextView title;
        public TextView description;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.headerImage);
            tvButton = itemView.findViewById(R.id.tvButton);
            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.tvTitleValue);
            tvLastTime=itemView.findViewById(R.id.tvLastTime);
        }
    }

}
