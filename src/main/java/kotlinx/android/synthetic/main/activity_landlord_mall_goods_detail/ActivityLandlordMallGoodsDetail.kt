// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_landlord_mall_goods_detail: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityLandlordMallGoodsDetail")

package kotlinx.android.synthetic.main.activity_landlord_mall_goods_detail

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.bltTvGoodsIntroduce: com.bradevik.basic.widgets.BltTextView get() = cachedView(R.id.bltTvGoodsIntroduce)
val Activity.bltTvLinkNow: com.bradevik.basic.widgets.BltTextView get() = cachedView(R.id.bltTvLinkNow)
val Activity.bltTvNumber: com.bradevik.basic.widgets.BltTextView get() = cachedView(R.id.bltTvNumber)
val Activity.flBanner: android.widget.FrameLayout get() = cachedView(R.id.flBanner)
val Activity.nsvContainer: androidx.core.widget.NestedScrollView get() = cachedView(R.id.nsvContainer)
val Activity.tvGoodsTitle: android.widget.TextView get() = cachedView(R.id.tvGoodsTitle)
val Activity.tvPrice: android.widget.TextView get() = cachedView(R.id.tvPrice)
val Activity.viewpager: androidx.viewpager2.widget.ViewPager2 get() = cachedView(R.id.viewpager)
