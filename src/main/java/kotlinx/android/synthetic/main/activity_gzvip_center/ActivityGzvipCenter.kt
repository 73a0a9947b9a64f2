// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_gzvip_center: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityGzvipCenter")

package kotlinx.android.synthetic.main.activity_gzvip_center

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.clVpDot: androidx.constraintlayout.widget.ConstraintLayout get() = cachedView(R.id.clVpDot)
val Activity.llDot: android.widget.LinearLayout get() = cachedView(R.id.llDot)
val Activity.llRules: android.widget.LinearLayout get() = cachedView(R.id.llRules)
val Activity.nestedScrollViewContainer: androidx.core.widget.NestedScrollView get() = cachedView(R.id.nestedScrollViewContainer)
val Activity.rvRentInfo: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvRentInfo)
val Activity.rvService: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvService)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = cachedView(R.id.toolbar)
val Activity.tvTitleVipService: android.widget.TextView get() = cachedView(R.id.tvTitleVipService)
val Activity.vp: androidx.viewpager.widget.ViewPager get() = cachedView(R.id.vp)
