// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_message_confirmed: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityMessageConfirmed")

package kotlinx.android.synthetic.main.activity_message_confirmed

import android.app.Activity
import com.bradevik.landlord.R

val Activity.ivTipIcon: android.widget.ImageView get() = findViewById(R.id.ivTipIcon)
val Activity.llContainer: android.widget.LinearLayout get() = findViewById(R.id.llContainer)
val Activity.tvConfirm: android.widget.TextView get() = findViewById(R.id.tvConfirm)
val Activity.tvProtocol: android.widget.TextView get() = findViewById(R.id.tvProtocol)
