/*
 * Pages through the files by inflating one photo page per position and loading its uri with
 * fitCenter. Each page's root view is also the key the pager keeps, which is how isViewFromObject
 * and destroyItem recognise it.
 */
package com.elvalio.baseui.album.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.elvalio.baseui.databinding.BaseuiPagerAlbumPreviewBinding
import com.elvalio.baseui.entity.AlbumFile

/**
 * One full-size page per file of the preview.
 */
class AlbumPreviewAdapter(private val files: List<AlbumFile>?) : PagerAdapter() {

    /**
     * A null list gives no pages.
     */
    override fun getCount(): Int = files?.size ?: 0

    /**
     * Matches because instantiateItem returns the root view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = BaseuiPagerAlbumPreviewBinding.inflate(LayoutInflater.from(container.context), container, false)
        Glide.with(container.context).load(files?.get(position)?.uri).fitCenter().into(binding.ivPhoto)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root view that instantiateItem added, so it can be removed directly.
        container.removeView(`object` as View)
    }
}
