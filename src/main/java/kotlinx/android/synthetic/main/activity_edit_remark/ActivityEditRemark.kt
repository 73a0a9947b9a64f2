// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_edit_remark: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityEditRemark")

package kotlinx.android.synthetic.main.activity_edit_remark

import android.app.Activity
import com.bradevik.landlord.R

val Activity.mRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecyclerView)
val Activity.textView002: android.widget.TextView get() = findViewById(R.id.textView002)
val Activity.mEtRemark: android.widget.EditText get() = findViewById(R.id.mEtRemark)
