// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_deal_building_list: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityDealBuildingList")

package kotlinx.android.synthetic.main.activity_deal_building_list

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.rvDealList: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvDealList)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = cachedView(R.id.toolbar)
val Activity.tvBuilding: android.widget.TextView get() = cachedView(R.id.tvBuilding)
val Activity.tvDealNum: android.widget.TextView get() = cachedView(R.id.tvDealNum)
