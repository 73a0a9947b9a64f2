// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_add_payment_company: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityAddPaymentCompany")

package kotlinx.android.synthetic.main.activity_add_payment_company

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltTvHouseAddress: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvHouseAddress)
val Activity.bltTvPaymentCompany: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvPaymentCompany)
val Activity.bltTvSave: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvSave)
val Activity.cbChecked: android.widget.CheckBox get() = findViewById(R.id.cbChecked)
val Activity.etHouseNumber: android.widget.EditText get() = findViewById(R.id.etHouseNumber)
val Activity.tvAgreement: android.widget.TextView get() = findViewById(R.id.tvAgreement)
