// Stand-in for the Kotlin Android Extensions synthetic properties of layout recycle_item_living_payment_head (on its views): each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("RecycleItemLivingPaymentHeadView")

package kotlinx.android.synthetic.main.recycle_item_living_payment_head.view

import android.view.View
import com.bradevik.landlord.R

val View.checkboxHouseNumber: android.widget.CheckBox get() = findViewById(R.id.checkboxHouseNumber)
val View.checkedView: android.view.View get() = findViewById(R.id.checkedView)
val View.expandView: android.view.View get() = findViewById(R.id.expandView)
val View.rvSub: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvSub)
val View.swipeMeneLayout: swipemenu.SwipeMenuLayout get() = findViewById(R.id.swipeMeneLayout)
