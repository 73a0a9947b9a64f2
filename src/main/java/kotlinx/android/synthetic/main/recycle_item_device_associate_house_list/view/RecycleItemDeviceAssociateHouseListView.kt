// Stand-in for the Kotlin Android Extensions synthetic properties of layout recycle_item_device_associate_house_list (on its views): each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("RecycleItemDeviceAssociateHouseListView")

package kotlinx.android.synthetic.main.recycle_item_device_associate_house_list.view

import android.view.View
import com.bradevik.landlord.R

val View.bltTvHouseNumber: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvHouseNumber)
val View.ivArrowUpOrDown: android.widget.ImageView get() = findViewById(R.id.ivArrowUpOrDown)
val View.llSubdistriceName: android.widget.LinearLayout get() = findViewById(R.id.llSubdistriceName)
val View.rvRooms: com.bradevik.basic.widgets.recyclerview.NoRecyclerView get() = findViewById(R.id.rvRooms)
