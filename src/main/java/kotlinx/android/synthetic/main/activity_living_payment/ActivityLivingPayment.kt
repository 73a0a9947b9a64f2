// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_living_payment: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityLivingPayment")

package kotlinx.android.synthetic.main.activity_living_payment

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = findViewById(R.id.bltRefreshLayout)
val Activity.bltTvPay: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvPay)
val Activity.flBottom: android.widget.FrameLayout get() = findViewById(R.id.flBottom)
val Activity.rvData: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvData)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
