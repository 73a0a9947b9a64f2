/*
 * Binds a list of CardItem objects into a RecyclerView, one item_card_view per entry showing its
 * title and description. The adapter keeps the caller's list rather than a copy. Each ViewHolder
 * caches its two TextViews, so binding only sets text.
 */
package com.bradevik.landlord.watereledoorlock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.landlord.R;
import com.bradevik.landlord.watereledoorlock.entity.CardItem;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * This is the caller's list itself and must be non-null, since getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<CardItem> items;

    public CardAdapter(List<CardItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the item's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.item_card_view,parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // The position comes from RecyclerView and lies in the range 0 to getItemCount() - 1.
        CardItem cardItem = items.get(position);
        holder.titleView.setText(cardItem.getTitle());
        holder.titleValueView.setText(cardItem.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView titleValueView;

        /**
         * The views are looked up once here so that no bind has to call findViewById again.
         */
        public CardViewHolder(@NonNull View view) {
            super(view);

            titleView = view.findViewById(R.id.tvTitle);
            titleValueView = view.findViewById(R.id.tvTitleValue);
        }
    }
}
