// Stand-in for the Kotlin Android Extensions synthetic properties of layout recycle_item_device_associate_elvalio_house_list_sub_item (on its views): each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("RecycleItemDeviceAssociateElvalioHouseListSubItemView")

package kotlinx.android.synthetic.main.recycle_item_device_associate_elvalio_house_list_sub_item.view

import android.view.View
import com.bradevik.landlord.R

val View.cbChecked: android.widget.CheckBox get() = findViewById(R.id.cbChecked)
