// Stand-in for the Kotlin Android Extensions synthetic properties of layout monthly_payment_pay_detail: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("MonthlyPaymentPayDetail")

package kotlinx.android.synthetic.main.monthly_payment_pay_detail

import android.app.Activity
import com.bradevik.landlord.R

val Activity.rvPayDetail: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvPayDetail)
