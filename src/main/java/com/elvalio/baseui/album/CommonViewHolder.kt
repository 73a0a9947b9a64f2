/*
 * Wraps an item view with nothing else attached.
 */
package com.elvalio.baseui.album

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
