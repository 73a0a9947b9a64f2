// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_express_checkout: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityExpressCheckout")

package kotlinx.android.synthetic.main.activity_express_checkout

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bktTvHouseInfoTitle: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bktTvHouseInfoTitle)
val Activity.bltTvConfirm: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvConfirm)
val Activity.bltTvSelectRenterLeaveDate: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvSelectRenterLeaveDate)
val Activity.cbAgree: android.widget.CheckBox get() = findViewById(R.id.cbAgree)
val Activity.llDataContainer: android.widget.LinearLayout get() = findViewById(R.id.llDataContainer)
