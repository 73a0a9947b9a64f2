// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_device_manage_list: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityDeviceManageList")

package kotlinx.android.synthetic.main.activity_device_manage_list

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltTvAddAuth: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvAddAuth)
val Activity.refreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = findViewById(R.id.refreshLayout)
val Activity.rvAccounts: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvAccounts)
