// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_violation_appeal: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityViolationAppeal")

package kotlinx.android.synthetic.main.activity_violation_appeal

import android.app.Activity
import com.bradevik.landlord.R

val Activity.etAppealDesc: android.widget.EditText get() = findViewById(R.id.etAppealDesc)
val Activity.photoGridView: com.elvalio.baseui.widget.PhotoGridView get() = findViewById(R.id.photoGridView)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
