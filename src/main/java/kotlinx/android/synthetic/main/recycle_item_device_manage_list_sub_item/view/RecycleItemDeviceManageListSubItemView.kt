// Stand-in for the Kotlin Android Extensions synthetic properties of layout recycle_item_device_manage_list_sub_item (on its views): each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("RecycleItemDeviceManageListSubItemView")

package kotlinx.android.synthetic.main.recycle_item_device_manage_list_sub_item.view

import android.view.View
import com.bradevik.landlord.R

val View.tvContent: android.widget.TextView get() = findViewById(R.id.tvContent)
val View.tvHead: android.widget.TextView get() = findViewById(R.id.tvHead)
