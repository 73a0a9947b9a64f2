// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_xinyu_meter_config: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityXinyuMeterConfig")

package kotlinx.android.synthetic.main.activity_xinyu_meter_config

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltTvRegetSsid: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvRegetSsid)
val Activity.etDeivceId: android.widget.EditText get() = findViewById(R.id.etDeivceId)
val Activity.etWifiPassword: android.widget.EditText get() = findViewById(R.id.etWifiPassword)
val Activity.ivScan: android.widget.ImageView get() = findViewById(R.id.ivScan)
val Activity.tvConfig: com.noober.background.view.BLTextView get() = findViewById(R.id.tvConfig)
val Activity.tvMeterName: android.widget.TextView get() = findViewById(R.id.tvMeterName)
val Activity.tvSsid: android.widget.TextView get() = findViewById(R.id.tvSsid)
