/*
 * Callback that CardAdapter calls with the tapped view and the card's index.
 */
package com.bradevik.house.ui.watermeter.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view,int index);
}
