/*
 * Builds a radio group from the strings in items, with one button per entry. When the confirm
 * button from CommonDialogFragment is pressed, it reports the chosen index to the listener. Each
 * button's view id is its list index, so an id doubles as a position. The preselected index from
 * setCheckedId must be set before setupDialog runs.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradevik.landlord.R;
import com.bradevik.landlord.utils.CommonUtils;

import java.util.List;

/**
 * 单选对话框
 */
public class SingleChoiceDialogFragment extends CommonDialogFragment {

    private List<String> items;
    /**
     * -1 means nothing is preselected; findViewById(-1) returns no button because -1 is
     * View.NO_ID.
     */
    private int checkedId = -1;
    private OnSingleChoiceConfirmListener confirmListener;
    private RadioGroup radioGroup;
    private String title;
    private EditText markEdit;

    public interface OnSingleChoiceConfirmListener {
        /**
         * @param checkedId 选中项索引
         */
        void onConfirm(SingleChoiceDialogFragment dialog, int checkedId);
    }

    public void setOnConfirmListener(OnSingleChoiceConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        radioGroup = dialog.findViewById(R.id.rg_container);
        markEdit =  dialog.findViewById(R.id.etMark);
        if (title != null) {
            titleView.setText(title);
        }
        if (CommonUtils.hasItems(items)) {

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < items.size(); i++) {
                String item = items.get(i);
                RadioButton radioButton = (RadioButton)inflater.inflate(R.layout.item_dialog_choice, radioGroup, false);
                radioButton.setText(item);
                // Using the index as the id lets getCheckedRadioButtonId return the position
                // directly, and index 0 is a valid id here.
                radioButton.setId(i);
                radioGroup.addView(radioButton);

            }

            RadioButton radioButton = radioGroup.findViewById(checkedId);
            if (radioButton != null) {
                radioButton.setChecked(true);
                setCheckedId(radioButton.getId());
            }
        }

        confirmButton.setOnClickListener(view -> {
            if (confirmListener != null) {
                // RadioGroup returns -1 when no button is checked, and the listener receives that
                // value unchanged.
                int id = radioGroup.getCheckedRadioButtonId();
                confirmListener.onConfirm(SingleChoiceDialogFragment.this, id);
            }
        });

    }



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_single_choice;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;

        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
