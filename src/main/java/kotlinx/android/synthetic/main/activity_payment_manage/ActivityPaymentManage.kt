// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_payment_manage: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityPaymentManage")

package kotlinx.android.synthetic.main.activity_payment_manage

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltTvChangePaymentMethod: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvChangePaymentMethod)
val Activity.bltTvMyAccount: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvMyAccount)
val Activity.nsv: androidx.core.widget.NestedScrollView get() = findViewById(R.id.nsv)
