// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_payment_account: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityPaymentAccount")

package kotlinx.android.synthetic.main.activity_payment_account

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltTvVerify: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvVerify)
val Activity.llContainer: android.widget.LinearLayout get() = findViewById(R.id.llContainer)
val Activity.tvBankName: android.widget.TextView get() = findViewById(R.id.tvBankName)
val Activity.tvCardNo1: android.widget.TextView get() = findViewById(R.id.tvCardNo1)
val Activity.tvCardNo2: android.widget.TextView get() = findViewById(R.id.tvCardNo2)
val Activity.tvCardNo3: android.widget.TextView get() = findViewById(R.id.tvCardNo3)
val Activity.tvCardNo4: android.widget.TextView get() = findViewById(R.id.tvCardNo4)
val Activity.tvCustomerService: android.widget.TextView get() = findViewById(R.id.tvCustomerService)
