// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_choose_payment_company: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityChoosePaymentCompany")

package kotlinx.android.synthetic.main.activity_choose_payment_company

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = findViewById(R.id.bltRefreshLayout)
val Activity.clearEditText: com.bradevik.basic.widgets.ClearEditText get() = findViewById(R.id.clearEditText)
val Activity.rvCompanies: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvCompanies)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvCancel: android.widget.TextView get() = findViewById(R.id.tvCancel)
