// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_device_associate_platform_house_list: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityDeviceAssociatePlatformHouseList")

package kotlinx.android.synthetic.main.activity_device_associate_platform_house_list

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltTvAssociated: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvAssociated)
val Activity.bltTvNotAssociate: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvNotAssociate)
val Activity.etSearch: com.noober.background.view.BLEditText get() = findViewById(R.id.etSearch)
val Activity.refreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = findViewById(R.id.refreshLayout)
val Activity.rvHouses: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvHouses)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
