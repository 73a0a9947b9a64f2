// Stand-in for the Kotlin Android Extensions synthetic properties of layout recycle_item_device_manage_list (on its views): each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("RecycleItemDeviceManageListView")

package kotlinx.android.synthetic.main.recycle_item_device_manage_list.view

import android.view.View
import com.bradevik.landlord.R

val View.bltTvAssociate: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvAssociate)
val View.rvAccountInfo: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvAccountInfo)
