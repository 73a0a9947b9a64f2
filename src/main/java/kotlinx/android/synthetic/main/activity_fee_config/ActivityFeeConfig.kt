// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_fee_config: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityFeeConfig")

package kotlinx.android.synthetic.main.activity_fee_config

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltTvAddNewFeeGroup: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvAddNewFeeGroup)
val Activity.bltTvSubmit: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvSubmit)
val Activity.flContainer: android.widget.FrameLayout get() = findViewById(R.id.flContainer)
val Activity.rvPackages: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvPackages)
val Activity.spaceLoading: android.widget.Space get() = findViewById(R.id.spaceLoading)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
