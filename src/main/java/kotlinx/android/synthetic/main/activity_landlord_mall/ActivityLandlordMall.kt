// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_landlord_mall: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityLandlordMall")

package kotlinx.android.synthetic.main.activity_landlord_mall

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.bltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = cachedView(R.id.bltRefreshLayout)
val Activity.ivBanner: androidx.viewpager2.widget.ViewPager2 get() = cachedView(R.id.ivBanner)
val Activity.llContainer: android.widget.LinearLayout get() = cachedView(R.id.llContainer)
val Activity.rvBrands: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvBrands)
val Activity.rvMenus: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvMenus)
val Activity.viewDivider: android.view.View get() = cachedView(R.id.viewDivider)
