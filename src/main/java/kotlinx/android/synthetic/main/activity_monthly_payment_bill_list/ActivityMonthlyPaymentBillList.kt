// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_monthly_payment_bill_list: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityMonthlyPaymentBillList")

package kotlinx.android.synthetic.main.activity_monthly_payment_bill_list

import android.app.Activity
import com.bradevik.landlord.R

val Activity.clToolbar: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clToolbar)
val Activity.ivBack: android.widget.ImageView get() = findViewById(R.id.ivBack)
val Activity.rbCharteringLease: android.widget.RadioButton get() = findViewById(R.id.rbCharteringLease)
val Activity.rbUnpaidBillList: android.widget.RadioButton get() = findViewById(R.id.rbUnpaidBillList)
val Activity.rgSwitcher: android.widget.RadioGroup get() = findViewById(R.id.rgSwitcher)
