// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_payment_set: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityPaymentSet")

package kotlinx.android.synthetic.main.activity_payment_set

import android.app.Activity
import com.bradevik.landlord.R

val Activity.tab: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tab)
val Activity.viewpager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewpager)
