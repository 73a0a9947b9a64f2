// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_landlord_mall_goods_detail: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityLandlordMallGoodsDetail")

package kotlinx.android.synthetic.main.activity_landlord_mall_goods_detail

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltTvGoodsIntroduce: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvGoodsIntroduce)
val Activity.bltTvLinkNow: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvLinkNow)
val Activity.bltTvNumber: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvNumber)
val Activity.flBanner: android.widget.FrameLayout get() = findViewById(R.id.flBanner)
val Activity.nsvContainer: androidx.core.widget.NestedScrollView get() = findViewById(R.id.nsvContainer)
val Activity.tvGoodsTitle: android.widget.TextView get() = findViewById(R.id.tvGoodsTitle)
val Activity.tvPrice: android.widget.TextView get() = findViewById(R.id.tvPrice)
val Activity.viewpager: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.viewpager)
