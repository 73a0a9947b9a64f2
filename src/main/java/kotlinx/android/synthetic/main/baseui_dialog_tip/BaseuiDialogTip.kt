// Stand-in for the Kotlin Android Extensions synthetic properties of layout baseui_dialog_tip: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("BaseuiDialogTip")

package kotlinx.android.synthetic.main.baseui_dialog_tip

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bradevik.landlord.R

/**
 * Declares each view of the baseui_dialog_tip layout twice under one name: once on Activity
 * through findViewById, and once on Fragment through requireView().findViewById. The same names
 * therefore work in whichever host inflated the dialog. Each read searches the view tree again, so
 * a caller that uses a view many times can keep it in a local.
 */
val Activity.baseui_dialog_iv_close: android.widget.ImageView get() = findViewById(R.id.baseui_dialog_iv_close)
/**
 * requireView throws IllegalStateException when the Fragment has no view, either before
 * onCreateView returns or after onDestroyView.
 */
val Fragment.baseui_dialog_iv_close: android.widget.ImageView get() = requireView().findViewById(R.id.baseui_dialog_iv_close)
val Activity.baseui_dialog_tv_message: android.widget.TextView get() = findViewById(R.id.baseui_dialog_tv_message)
val Fragment.baseui_dialog_tv_message: android.widget.TextView get() = requireView().findViewById(R.id.baseui_dialog_tv_message)
/**
 * Only operator1 is typed as BltTextView; operator2 and operator3 below are plain TextViews.
 */
val Activity.baseui_dialog_tv_operator1: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.baseui_dialog_tv_operator1)
val Fragment.baseui_dialog_tv_operator1: com.bradevik.basic.widgets.BltTextView get() = requireView().findViewById(R.id.baseui_dialog_tv_operator1)
val Activity.baseui_dialog_tv_operator2: android.widget.TextView get() = findViewById(R.id.baseui_dialog_tv_operator2)
val Fragment.baseui_dialog_tv_operator2: android.widget.TextView get() = requireView().findViewById(R.id.baseui_dialog_tv_operator2)
val Activity.baseui_dialog_tv_operator3: android.widget.TextView get() = findViewById(R.id.baseui_dialog_tv_operator3)
val Fragment.baseui_dialog_tv_operator3: android.widget.TextView get() = requireView().findViewById(R.id.baseui_dialog_tv_operator3)
val Activity.baseui_dialog_tv_title: android.widget.TextView get() = findViewById(R.id.baseui_dialog_tv_title)
val Fragment.baseui_dialog_tv_title: android.widget.TextView get() = requireView().findViewById(R.id.baseui_dialog_tv_title)
/**
 * ll_double_buttons is a LinearLayout, found by id like the text views above.
 */
val Activity.ll_double_buttons: android.widget.LinearLayout get() = findViewById(R.id.ll_double_buttons)
val Fragment.ll_double_buttons: android.widget.LinearLayout get() = requireView().findViewById(R.id.ll_double_buttons)
