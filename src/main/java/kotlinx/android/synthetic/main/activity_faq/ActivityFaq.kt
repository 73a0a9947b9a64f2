// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_faq: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityFaq")

package kotlinx.android.synthetic.main.activity_faq

import android.app.Activity
import com.bradevik.landlord.R

val Activity.mRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecyclerView)
