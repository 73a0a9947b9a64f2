// Stand-in for the Kotlin Android Extensions synthetic properties of layout header_living_payment (on its views): each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("HeaderLivingPaymentView")

package kotlinx.android.synthetic.main.header_living_payment.view

import android.view.View
import com.bradevik.landlord.R

val View.cbCheckedAll: android.widget.CheckBox get() = findViewById(R.id.cbCheckedAll)
val View.cbElectricityFee: android.widget.CheckBox get() = findViewById(R.id.cbElectricityFee)
val View.cbGasFee: android.widget.CheckBox get() = findViewById(R.id.cbGasFee)
val View.cbWaterFee: android.widget.CheckBox get() = findViewById(R.id.cbWaterFee)
val View.tvElectricityFee: android.widget.TextView get() = findViewById(R.id.tvElectricityFee)
val View.tvGasFee: android.widget.TextView get() = findViewById(R.id.tvGasFee)
val View.tvWaterFee: android.widget.TextView get() = findViewById(R.id.tvWaterFee)
val View.viewCheckAll: android.view.View get() = findViewById(R.id.viewCheckAll)
val View.viewElectricityFee: android.view.View get() = findViewById(R.id.viewElectricityFee)
val View.viewGasFee: android.view.View get() = findViewById(R.id.viewGasFee)
val View.viewWaterFee: android.view.View get() = findViewById(R.id.viewWaterFee)
