// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_deal_building_list: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityDealBuildingList")

package kotlinx.android.synthetic.main.activity_deal_building_list

import android.app.Activity
import com.bradevik.landlord.R

val Activity.rvDealList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvDealList)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvBuilding: android.widget.TextView get() = findViewById(R.id.tvBuilding)
val Activity.tvDealNum: android.widget.TextView get() = findViewById(R.id.tvDealNum)
