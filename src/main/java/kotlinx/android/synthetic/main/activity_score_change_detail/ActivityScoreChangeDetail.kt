// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_score_change_detail: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityScoreChangeDetail")

package kotlinx.android.synthetic.main.activity_score_change_detail

import android.app.Activity
import com.bradevik.landlord.R

val Activity.rvScoreChangeDetail: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvScoreChangeDetail)
