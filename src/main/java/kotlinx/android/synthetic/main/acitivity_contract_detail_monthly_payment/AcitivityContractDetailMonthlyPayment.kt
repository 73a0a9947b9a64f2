// Stand-in for the Kotlin Android Extensions synthetic properties of layout acitivity_contract_detail_monthly_payment: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("AcitivityContractDetailMonthlyPayment")

package kotlinx.android.synthetic.main.acitivity_contract_detail_monthly_payment

import android.app.Activity
import com.bradevik.landlord.R

val Activity.llContainer: android.widget.LinearLayout get() = findViewById(R.id.llContainer)
val Activity.llTop: android.widget.LinearLayout get() = findViewById(R.id.llTop)
val Activity.tvAddress: android.widget.TextView get() = findViewById(R.id.tvAddress)
val Activity.tvCurrentMatAmount: android.widget.TextView get() = findViewById(R.id.tvCurrentMatAmount)
val Activity.tvName: android.widget.TextView get() = findViewById(R.id.tvName)
val Activity.tvPaidTerm: android.widget.TextView get() = findViewById(R.id.tvPaidTerm)
val Activity.tvRentOneMonth: android.widget.TextView get() = findViewById(R.id.tvRentOneMonth)
val Activity.tvTotalDuration: android.widget.TextView get() = findViewById(R.id.tvTotalDuration)
val Activity.viewPagerEx: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewPagerEx)
val Activity.xTabLayout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.xTabLayout)
