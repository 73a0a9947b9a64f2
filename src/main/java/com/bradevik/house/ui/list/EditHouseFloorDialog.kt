/*
 * Collects a floor number, a total floor count and a stairs-or-elevator choice, and passes them to
 * onConfirmListener. The two numbers are joined as "floor/total" and the choice is sent as a type
 * code that the radio group keeps updated. Save only reports the values, while cancel dismisses
 * the dialog.
 */
package com.bradevik.house.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.lzh.compiler.parceler.h_2
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.house.R

class EditHouseFloorDialog : BltBaseDialog(), View.OnClickListener {
    /**
     * 1 stands for elevator and 2 for stairs; it stays 1 until the radio group reports a change.
     */
    private var floorType = 1

    var onConfirmListener: ((String, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_edit_house_floor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        h_2.j(this, arguments)
        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(::onFloorTypeChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    private fun onFloorTypeChanged(group: RadioGroup, checkedId: Int) {
        // Any other checked id leaves floorType unchanged.
        when (checkedId) {
            R.id.rbStairs -> floorType = 2
            R.id.rbElevator -> floorType = 1
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Each branch looks up the view again and matches the clicked view against it.
        when (v) {
            requireView().findViewById<TextView>(R.id.tvSave) -> {
                val floor = requireView().findViewById<EditText>(R.id.etFloor).text.toString()
                val totalFloor = requireView().findViewById<EditText>(R.id.etTotalFloor).text.toString()
                // Floor "3", total "18" with stairs gives ("3/18", 2); the text is not validated,
                // so empty fields give "/", and the dialog stays open here.
                onConfirmListener?.invoke("$floor/$totalFloor", floorType)
            }
            requireView().findViewById<TextView>(R.id.tvCancel) -> {
                dismissSafely()
            }
        }
    }
}
