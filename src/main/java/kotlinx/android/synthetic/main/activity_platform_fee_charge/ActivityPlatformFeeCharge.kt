// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_platform_fee_charge: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityPlatformFeeCharge")

package kotlinx.android.synthetic.main.activity_platform_fee_charge

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.clContainer: androidx.constraintlayout.widget.ConstraintLayout get() = cachedView(R.id.clContainer)
val Activity.etAmount: com.noober.background.view.BLEditText get() = cachedView(R.id.etAmount)
val Activity.llDiscountLabel: android.widget.LinearLayout get() = cachedView(R.id.llDiscountLabel)
val Activity.rvFee: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvFee)
val Activity.tvChargeTip: android.widget.TextView get() = cachedView(R.id.tvChargeTip)
val Activity.tvNotCharge: com.bradevik.basic.widgets.BltTextView get() = cachedView(R.id.tvNotCharge)
val Activity.tvTitleServiceFee: android.widget.TextView get() = cachedView(R.id.tvTitleServiceFee)
val Activity.tvToPay: com.bradevik.basic.widgets.BltTextView get() = cachedView(R.id.tvToPay)
