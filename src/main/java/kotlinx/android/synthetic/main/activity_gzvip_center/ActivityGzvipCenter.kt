// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_gzvip_center: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityGzvipCenter")

package kotlinx.android.synthetic.main.activity_gzvip_center

import android.app.Activity
import com.bradevik.landlord.R

val Activity.clVpDot: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clVpDot)
val Activity.llDot: android.widget.LinearLayout get() = findViewById(R.id.llDot)
val Activity.llRules: android.widget.LinearLayout get() = findViewById(R.id.llRules)
val Activity.nestedScrollViewContainer: androidx.core.widget.NestedScrollView get() = findViewById(R.id.nestedScrollViewContainer)
val Activity.rvRentInfo: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvRentInfo)
val Activity.rvService: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvService)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvTitleVipService: android.widget.TextView get() = findViewById(R.id.tvTitleVipService)
val Activity.vp: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp)
