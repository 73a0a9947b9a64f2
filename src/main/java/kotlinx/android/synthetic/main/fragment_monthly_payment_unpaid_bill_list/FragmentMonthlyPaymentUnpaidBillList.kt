// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_monthly_payment_unpaid_bill_list: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("FragmentMonthlyPaymentUnpaidBillList")

package kotlinx.android.synthetic.main.fragment_monthly_payment_unpaid_bill_list

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bradevik.landlord.R

val Activity.bltTvFilter: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvFilter)
val Fragment.bltTvFilter: com.bradevik.basic.widgets.BltTextView get() = requireView().findViewById(R.id.bltTvFilter)
val Activity.rvBillList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvBillList)
val Fragment.rvBillList: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rvBillList)
val Activity.swipeRefreshLayoutBillList: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayoutBillList)
val Fragment.swipeRefreshLayoutBillList: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayoutBillList)
