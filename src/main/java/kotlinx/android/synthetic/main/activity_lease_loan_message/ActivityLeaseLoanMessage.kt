// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_lease_loan_message: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityLeaseLoanMessage")

package kotlinx.android.synthetic.main.activity_lease_loan_message

import android.app.Activity
import com.bradevik.landlord.R

val Activity.rvLeaseLoanMessage: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvLeaseLoanMessage)
