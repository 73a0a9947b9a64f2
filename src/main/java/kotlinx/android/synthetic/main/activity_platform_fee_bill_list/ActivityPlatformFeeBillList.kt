// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_platform_fee_bill_list: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityPlatformFeeBillList")

package kotlinx.android.synthetic.main.activity_platform_fee_bill_list

import android.app.Activity
import com.bradevik.landlord.R

val Activity.rvBillList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvBillList)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvCharge: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.tvCharge)
val Activity.tvTitleAmount: android.widget.TextView get() = findViewById(R.id.tvTitleAmount)
val Activity.tvTitleBill: android.widget.TextView get() = findViewById(R.id.tvTitleBill)
val Activity.tvTitleDate: android.widget.TextView get() = findViewById(R.id.tvTitleDate)
