// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_violation_warning: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityViolationWarning")

package kotlinx.android.synthetic.main.activity_violation_warning

import android.app.Activity
import com.bradevik.landlord.R

val Activity.rv_violation_warning: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_violation_warning)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
