// Stand-in for the Kotlin Android Extensions synthetic properties of layout recycle_item_living_payment_subitem (on its views): each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("RecycleItemLivingPaymentSubitemView")

package kotlinx.android.synthetic.main.recycle_item_living_payment_subitem.view

import android.view.View
import com.bradevik.landlord.R

val View.bltTvBillInfo: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvBillInfo)
val View.bltTvDoorNumber: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvDoorNumber)
val View.checkboxFeeName: android.widget.CheckBox get() = findViewById(R.id.checkboxFeeName)
val View.viewCheck: android.view.View get() = findViewById(R.id.viewCheck)
