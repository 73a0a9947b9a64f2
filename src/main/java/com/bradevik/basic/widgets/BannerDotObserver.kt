/*
 * Keeps a DotView's dot count equal to the banner's real item count whenever the adapter reports a
 * change or an invalidation, and handles both cases the same way.
 */
package com.bradevik.basic.widgets

import android.database.DataSetObserver
import com.bradevik.basic.widgets.banner.BltBannerView

/**
 *
 * BannerItem更新时，更新dot数量的<br/>
 */
class BannerDotObserver(val bannerView: BltBannerView, val dotView: DotView) :
    DataSetObserver() {

    override fun onChanged() {
        // Example: going from 5 to 3 items with index 4 resets the index to 0, while index 2 is
        // kept.
        if (bannerView.getRealPhotosCount() <= DotView.readCurrentIndex(dotView)) {
            DotView.writeCurrentIndex(dotView, 0)
        }
        dotView.setDotCount(bannerView.getRealPhotosCount())
    }

    override fun onInvalidated() {
        if (bannerView.getRealPhotosCount() <= DotView.readCurrentIndex(dotView)) {
            DotView.writeCurrentIndex(dotView, 0)
        }
        dotView.setDotCount(bannerView.getRealPhotosCount())
    }


}
