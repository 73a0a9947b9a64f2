/*
 * Shows album files as thumbnails in a RecyclerView, loads each one with Glide from its uri, and
 * marks the one at selectedFileIndex as checked. ListAdapter runs the diff off the main thread and
 * compares items by reference. A tap sends the item and its current adapter position to
 * itemClickCallback. setSelectedFileIndex moves the check mark by rebinding only the old and new
 * positions.
 */
package com.elvalio.baseui.album.preview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.R
import com.elvalio.baseui.album.CommonViewHolder
import com.elvalio.baseui.databinding.BaseuiAlbumPreviewGalleryBinding
import com.elvalio.baseui.entity.AlbumFile
import com.bumptech.glide.Glide

class AlbumGalleryAdapter : ListAdapter<AlbumFile, CommonViewHolder>(
    AsyncDifferConfig.Builder(
        object : DiffUtil.ItemCallback<AlbumFile>() {
            /**
             * Items are compared by reference, so a new instance with equal fields counts as a
             * different item and is removed and inserted.
             */
            override fun areItemsTheSame(oldItem: AlbumFile, newItem: AlbumFile): Boolean =
                oldItem === newItem

            /**
             * This is only called for the same reference, so it always returns true, and an item
             * changed in place is not redrawn when a list is submitted.
             */
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: AlbumFile, newItem: AlbumFile): Boolean =
                oldItem === newItem
        }
    ).build()
) {

    var itemClickCallback: ItemClickCallback? = null

    // Adapter position of the checked thumbnail, where -1 means none.
    private var selectedFileIndex: Int = -1

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val itemView = holder.itemView
        // Reuse the binding cached on the item view, or bind it once and cache it
        val binding = itemView.getTag(R.id.viewBinding) as? BaseuiAlbumPreviewGalleryBinding
            ?: BaseuiAlbumPreviewGalleryBinding.bind(itemView).also { itemView.setTag(R.id.viewBinding, it) }
        val item = getItem(position)
        binding.ivPhoto.apply {
            setCheckedColor(ContextCompat.getColor(context, R.color.baseui_album_galley_checked_color))
            Glide.with(context)
                .load(item?.uri)
                .centerCrop()
                .into(this)
            isChecked = selectedFileIndex == position
            setOnClickListener {
                // The position is read when the click happens, because items may have moved since
                // binding; NO_POSITION appears during a pending update or removal, and such clicks
                // are ignored.
                val clickedPosition = holder.adapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickCallback?.onItemClick(
                    this@AlbumGalleryAdapter,
                    getItem(clickedPosition),
                    clickedPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder =
        CommonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.baseui_album_preview_gallery, parent, false))

    fun setSelectedFileIndex(selectedIndex: Int) {
        val oldIndex = selectedFileIndex
        selectedFileIndex = selectedIndex
        // Payload true only marks a partial change, but only the two-argument onBindViewHolder is
        // overridden, so the whole item is rebound. For example, changing from 2 to 5 unchecks 2
        // and checks 5.
        if (oldIndex > -1) {
            notifyItemChanged(oldIndex, true)
        }
        if (selectedIndex > -1) {
            notifyItemChanged(selectedIndex, true)
        }
    }

    interface ItemClickCallback {
        fun onItemClick(adapter: AlbumGalleryAdapter, albumFile: AlbumFile, position: Int)
    }

}
