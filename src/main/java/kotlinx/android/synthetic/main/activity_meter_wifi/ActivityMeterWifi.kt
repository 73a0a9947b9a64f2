// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_meter_wifi: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityMeterWifi")

package kotlinx.android.synthetic.main.activity_meter_wifi

import android.app.Activity
import com.bradevik.landlord.R

val Activity.et_wifi_password: android.widget.EditText get() = findViewById(R.id.et_wifi_password)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvVideoOffline: android.widget.TextView get() = findViewById(R.id.tvVideoOffline)
val Activity.tvVideoOnline: android.widget.TextView get() = findViewById(R.id.tvVideoOnline)
val Activity.tv_wifi_next: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.tv_wifi_next)
