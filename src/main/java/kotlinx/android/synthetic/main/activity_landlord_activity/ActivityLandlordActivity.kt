// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_landlord_activity: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityLandlordActivity")

package kotlinx.android.synthetic.main.activity_landlord_activity

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = findViewById(R.id.bltRefreshLayout)
val Activity.rvActivities: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvActivities)
