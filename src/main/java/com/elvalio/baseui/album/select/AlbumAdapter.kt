/*
 * Shows the current folder's files in a grid. Replacing files or selectedFiles redraws every row.
 * Each row marks video and shows the file's 1-based place in selectedFiles. Taps on the photo and
 * on the mark go to separate callbacks with the row's current position, and the owner decides what
 * follows.
 */
package com.elvalio.baseui.album.select

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalio.baseui.album.CommonViewHolder
import com.elvalio.baseui.databinding.BaseuiRecycleItemAblumBinding
import com.elvalio.baseui.entity.AlbumFile

/**
 * The files of the current folder; a selected file's mark shows its place in the selection.
 */
class AlbumAdapter : RecyclerView.Adapter<CommonViewHolder>() {

    var files: List<AlbumFile> = emptyList()
        /**
         * A full refresh, since any row may change when the folder changes.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedFiles: List<AlbumFile> = emptyList()
        /**
         * The whole list redraws because removing one file renumbers every file after it.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onPhotoClick: ((position: Int) -> Unit)? = null
    var onChoiceClick: ((position: Int) -> Unit)? = null

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder =
        CommonViewHolder(BaseuiRecycleItemAblumBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // Rebinds to the view inflated in onCreateViewHolder instead of keeping the binding on the
        // holder.
        val views = BaseuiRecycleItemAblumBinding.bind(holder.itemView)
        val file = files[position]
        Glide.with(holder.itemView).load(file.uri).centerCrop().into(views.ivPhoto)
        // 2: video
        views.ivPlay.visibility = if (file.mediaType == 2) View.VISIBLE else View.GONE
        // indexOf uses equals, so the third file selected shows "3"; a file not selected gets -1
        // and shows no number.
        val index = selectedFiles.indexOf(file)
        views.tvChoiceStatus.isChecked = index > -1
        views.tvChoiceStatus.text = if (index > -1) "${index + 1}" else null
        // The position is read when tapped, not when bound, and taps on rows that are no longer
        // bound are ignored.
        views.ivPhoto.setOnClickListener { if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) onPhotoClick?.invoke(holder.bindingAdapterPosition) }
        views.tvChoiceStatus.setOnClickListener { if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) onChoiceClick?.invoke(holder.bindingAdapterPosition) }
    }
}
