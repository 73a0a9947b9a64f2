// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_platform_fee_bill_list: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityPlatformFeeBillList")

package kotlinx.android.synthetic.main.activity_platform_fee_bill_list

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.rvBillList: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvBillList)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = cachedView(R.id.toolbar)
val Activity.tvCharge: com.bradevik.basic.widgets.BltTextView get() = cachedView(R.id.tvCharge)
val Activity.tvTitleAmount: android.widget.TextView get() = cachedView(R.id.tvTitleAmount)
val Activity.tvTitleBill: android.widget.TextView get() = cachedView(R.id.tvTitleBill)
val Activity.tvTitleDate: android.widget.TextView get() = cachedView(R.id.tvTitleDate)
