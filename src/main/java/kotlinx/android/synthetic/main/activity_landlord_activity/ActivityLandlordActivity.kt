// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_landlord_activity: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityLandlordActivity")

package kotlinx.android.synthetic.main.activity_landlord_activity

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.bltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = cachedView(R.id.bltRefreshLayout)
val Activity.rvActivities: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvActivities)
