// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_renew_apply: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityRenewApply")

package kotlinx.android.synthetic.main.activity_renew_apply

import android.app.Activity
import com.bradevik.landlord.R

val Activity.tvAddress: android.widget.TextView get() = findViewById(R.id.tvAddress)
val Activity.tvCommunityName: android.widget.TextView get() = findViewById(R.id.tvCommunityName)
val Activity.tvRefuse: android.widget.TextView get() = findViewById(R.id.tvRefuse)
val Activity.tvRenew: android.widget.TextView get() = findViewById(R.id.tvRenew)
val Activity.tvStartAndEndDateValue: android.widget.TextView get() = findViewById(R.id.tvStartAndEndDateValue)
val Activity.tvTenancyTermValue: android.widget.TextView get() = findViewById(R.id.tvTenancyTermValue)
val Activity.tvTenantNameValue: android.widget.TextView get() = findViewById(R.id.tvTenantNameValue)
val Activity.tvTenantPhoneValue: android.widget.TextView get() = findViewById(R.id.tvTenantPhoneValue)
