// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_house_score_main: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityHouseScoreMain")

package kotlinx.android.synthetic.main.activity_house_score_main

import android.app.Activity
import com.bradevik.landlord.R

val Activity.nestedScrollViewContainer: com.bradevik.basic.widgets.BltNestedScrollView get() = findViewById(R.id.nestedScrollViewContainer)
val Activity.rvImproveWays: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvImproveWays)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvScoreModifyDetail: android.widget.TextView get() = findViewById(R.id.tvScoreModifyDetail)
