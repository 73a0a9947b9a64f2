// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_pay_success_monthly_payment: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityPaySuccessMonthlyPayment")

package kotlinx.android.synthetic.main.activity_pay_success_monthly_payment

import android.app.Activity
import com.bradevik.landlord.R

val Activity.flContainer: android.widget.FrameLayout get() = findViewById(R.id.flContainer)
val Activity.rvOutContent: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvOutContent)
val Activity.rvPayDetail: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvPayDetail)
val Activity.tvAmount: android.widget.TextView get() = findViewById(R.id.tvAmount)
