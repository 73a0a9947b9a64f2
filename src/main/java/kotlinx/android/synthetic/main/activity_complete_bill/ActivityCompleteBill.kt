// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_complete_bill: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityCompleteBill")

package kotlinx.android.synthetic.main.activity_complete_bill

import android.app.Activity
import com.bradevik.landlord.R

/**
 * Each getter runs findViewById again on every read, with no cache like cachedView, so it returns
 * whatever view holds this id in the activity's current layout; reading a property inside a loop
 * repeats the search each time.
 */
val Activity.cl_hire_rent: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_hire_rent)
val Activity.cl_invoice: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_invoice)
/**
 * The type handed to findViewById comes from the declared property type, so if the layout gives
 * this id to a view of another class, reading the property throws ClassCastException.
 */
val Activity.mChargeDetailRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mChargeDetailRecyclerView)
val Activity.mPaymentDetailRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mPaymentDetailRecyclerView)
val Activity.mToolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.mToolbar)
val Activity.rvBillDetail: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvBillDetail)
val Activity.rv_hire_rent_record: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_hire_rent_record)
val Activity.rv_invoice: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_invoice)
/**
 * The declared types are non-null, so reading a property whose id is not in the content view
 * throws instead of yielding null; read them only after setContentView.
 */
val Activity.tvBillRemarks: android.widget.TextView get() = findViewById(R.id.tvBillRemarks)
val Activity.tvBillStartToEnd: android.widget.TextView get() = findViewById(R.id.tvBillStartToEnd)
val Activity.tvChannelValue: android.widget.TextView get() = findViewById(R.id.tvChannelValue)
val Activity.tvChargeDetail: android.widget.TextView get() = findViewById(R.id.tvChargeDetail)
val Activity.tvHouseSourceName: android.widget.TextView get() = findViewById(R.id.tvHouseSourceName)
val Activity.tvPayeeLabel: android.widget.TextView get() = findViewById(R.id.tvPayeeLabel)
val Activity.tvPayeeValue: android.widget.TextView get() = findViewById(R.id.tvPayeeValue)
val Activity.tvPaymentDetail: android.widget.TextView get() = findViewById(R.id.tvPaymentDetail)
/**
 * Each property name must match its layout id exactly, snake_case ones included, because the
 * getter reads the R.id field of the same name.
 */
val Activity.tvReceiptVoucher: android.widget.TextView get() = findViewById(R.id.tvReceiptVoucher)
val Activity.tvTenantName: android.widget.TextView get() = findViewById(R.id.tvTenantName)
val Activity.tvTenantPhone: android.widget.TextView get() = findViewById(R.id.tvTenantPhone)
val Activity.tvTotalMoneyValue: android.widget.TextView get() = findViewById(R.id.tvTotalMoneyValue)
val Activity.tv_amount_tips: android.widget.TextView get() = findViewById(R.id.tv_amount_tips)
val Activity.tv_hire_rent_record: android.widget.TextView get() = findViewById(R.id.tv_hire_rent_record)
val Activity.tv_seven_days_checkout: android.widget.TextView get() = findViewById(R.id.tv_seven_days_checkout)
val Activity.tv_seven_days_desc: android.widget.TextView get() = findViewById(R.id.tv_seven_days_desc)
val Activity.tv_seven_days_earnest: android.widget.TextView get() = findViewById(R.id.tv_seven_days_earnest)
val Activity.tv_seven_days_earnest_amount: android.widget.TextView get() = findViewById(R.id.tv_seven_days_earnest_amount)
val Activity.tv_seven_days_replenish: android.widget.TextView get() = findViewById(R.id.tv_seven_days_replenish)
val Activity.tv_seven_days_replenish_amount: android.widget.TextView get() = findViewById(R.id.tv_seven_days_replenish_amount)
/**
 * root is declared as LinearLayout, so if the layout's element with this id changes class, this
 * type must change with it.
 */
val Activity.root: android.widget.LinearLayout get() = findViewById(R.id.root)
/**
 * background002 and background003 are declared as plain View, so any view class under those ids
 * passes the cast.
 */
val Activity.background002: android.view.View get() = findViewById(R.id.background002)
val Activity.background003: android.view.View get() = findViewById(R.id.background003)
