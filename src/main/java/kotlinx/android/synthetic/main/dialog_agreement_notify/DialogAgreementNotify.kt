// Stand-in for the Kotlin Android Extensions synthetic properties of layout dialog_agreement_notify: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("DialogAgreementNotify")

package kotlinx.android.synthetic.main.dialog_agreement_notify

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bradevik.landlord.R

val Activity.tvAgree: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.tvAgree)
val Fragment.tvAgree: com.bradevik.basic.widgets.BltTextView get() = requireView().findViewById(R.id.tvAgree)
val Activity.tvDisagree: android.widget.TextView get() = findViewById(R.id.tvDisagree)
val Fragment.tvDisagree: android.widget.TextView get() = requireView().findViewById(R.id.tvDisagree)
val Activity.webView: android.webkit.WebView get() = findViewById(R.id.webView)
val Fragment.webView: android.webkit.WebView get() = requireView().findViewById(R.id.webView)
