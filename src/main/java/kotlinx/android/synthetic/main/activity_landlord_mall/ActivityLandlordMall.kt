// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_landlord_mall: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityLandlordMall")

package kotlinx.android.synthetic.main.activity_landlord_mall

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = findViewById(R.id.bltRefreshLayout)
val Activity.ivBanner: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.ivBanner)
val Activity.llContainer: android.widget.LinearLayout get() = findViewById(R.id.llContainer)
val Activity.rvBrands: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvBrands)
val Activity.rvMenus: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvMenus)
val Activity.viewDivider: android.view.View get() = findViewById(R.id.viewDivider)
