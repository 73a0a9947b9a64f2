// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_platform_fee_charge: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityPlatformFeeCharge")

package kotlinx.android.synthetic.main.activity_platform_fee_charge

import android.app.Activity
import com.bradevik.landlord.R

val Activity.clContainer: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clContainer)
val Activity.etAmount: com.noober.background.view.BLEditText get() = findViewById(R.id.etAmount)
val Activity.llDiscountLabel: android.widget.LinearLayout get() = findViewById(R.id.llDiscountLabel)
val Activity.rvFee: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvFee)
val Activity.tvChargeTip: android.widget.TextView get() = findViewById(R.id.tvChargeTip)
val Activity.tvNotCharge: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.tvNotCharge)
val Activity.tvTitleServiceFee: android.widget.TextView get() = findViewById(R.id.tvTitleServiceFee)
val Activity.tvToPay: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.tvToPay)
