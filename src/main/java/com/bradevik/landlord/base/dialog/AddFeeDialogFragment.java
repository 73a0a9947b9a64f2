/*
 * Collects a new fee for a contract from three inputs: a fee category picked from a two-entry
 * popup, a fee picked from the supplied fee list, and a typed amount. Changing the category clears
 * the picked fee. The fee popup offers only entries from allFeeList whose id is absent from that
 * category's existing list. The caller must supply the lists and the confirm listener before the
 * name popup or the confirm button is used. Confirming passes the raw values to the listener, and
 * the dialog does not dismiss itself.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CreateContractInfoEntity;
import com.bradevik.landlord.utils.PopupWindowsUtils;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class AddFeeDialogFragment extends CommonDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_fee_type_label)
    TextView tvFeeTypeLabel;
    @BindView(R.id.tv_fee_type)
    TextView tvFeeType;
    @BindView(R.id.tv_fee_name_label)
    TextView tvFeeNameLabel;
    @BindView(R.id.tv_fee_name)
    TextView tvFeeName;
    @BindView(R.id.et_fee_amount_label)
    TextView tvFeeAmountLabel;
    @BindView(R.id.et_fee_amount)
    EditText etFeeAmount;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    /**
     * Kept in a field so a value set before the dialog's views exist can still be applied in
     * setupDialog. The category is selectable by default.
     */
    private boolean feeTypeEnabled = true;
    /**
     * allFeeList is the full catalogue. The other two lists hold the fees already present in each
     * category, and filterFees keeps those out of the name popup.
     */
    private List<CreateContractInfoEntity.Fee> allFeeList, monthlyFeeList, oneTimeFeeList;
    private AddFeeDialogFragment.FeeConfirmListener confirmListener;

    @Override
    protected void setupDialog(Dialog dialog) {
        unbinder = ButterKnife.bind(this, dialog);
        setCancelable(false);
        titleView.setText("添加费用");
        // Any text change on the category, even picking the same one again, drops the chosen fee
        // name and its Fee tag. This way a Fee from the other category never survives a switch.
        tvFeeType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                    tvFeeName.setText(null);
                    tvFeeName.setTag(null);

            }
        });
        // Replaces the confirm listener that the base class's bindViews installed, since bindViews
        // runs before setupDialog. The Fee comes from the view's tag and is null when no name was
        // picked. The amount is trimmed but not parsed, and the dialog stays open.
        confirmButton.setOnClickListener(v -> {
            if (confirmListener!=null){
                String type = tvFeeType.getText().toString();
                CreateContractInfoEntity.Fee feeName = (CreateContractInfoEntity.Fee) tvFeeName.getTag();
                String amount = etFeeAmount.getText().toString().trim();
                confirmListener.onConfirm(this, type, feeName, amount);
            }
        });
        // Also replaces the base cancel listener. The keyboard is hidden first so it does not stay
        // up after the dialog goes.
        cancelButton.setOnClickListener(v -> {
            CommonUtils.hideKeyboard(etFeeAmount);
            dismiss();

        });
        // Applies a setFeeTypeEnabled call that was made before the views were bound.
        tvFeeType.setEnabled(feeTypeEnabled);
    }

    @OnClick(R.id.tv_fee_type)
    void showFixedFeePopup(View v) {
        CommonUtils.hideKeyboard(etFeeAmount);
        String[] feeTypes = new String[]{"每月固定费用", "一次性费用"};
        PopupWindowsUtils.showListPopup(v, v.getMeasuredWidth(), 3.3f, feeTypes, tvFeeType.getText().toString()
                , (adapter, view1, position) -> {
                    String type = feeTypes[position];
                    tvFeeType.setText(type);

                }, null);

    }

    @OnClick(R.id.tv_fee_name)
    void showFeeNames(View view) {
        CommonUtils.hideKeyboard(etFeeAmount);
        List<CreateContractInfoEntity.Fee> validFees;
        // Any category text other than the monthly label, including empty text, is treated as
        // one-time.
        if ("每月固定费用".equals(tvFeeType.getText().toString())) {
            validFees = filterFees(allFeeList, monthlyFeeList);
        }
        else {
            validFees = filterFees(allFeeList, oneTimeFeeList);
        }

        // An empty result shows a toast and opens no popup.
        if (!CommonUtils.isNotEmpty(validFees)) {
            CommonUtils.showToast(getContext(), "无可选费用");
            return;
        }

        // names runs parallel to validFees, so one popup position gives both the label and the Fee
        // stored as the tag.
        String[] names = new String[validFees.size()];
        for (int i = 0; i < validFees.size(); i++) {
            names[i] = validFees.get(i).getName();
        }

        PopupWindowsUtils.showListPopup(view, view.getMeasuredWidth(), 3.3f, names, tvFeeName.getText().toString()
                , (adapter, view1, position) -> {
                    String name = names[position];
                    tvFeeName.setText(name);
                    tvFeeName.setTag(validFees.get(position));

                }, null);
    }

    /**
     * Returns allFees itself when there is nothing to exclude, and otherwise a new list in the
     * same order. Ids are compared with equals, so each existing Fee needs a non-null id. Example:
     * all ids 1, 2, 3 with existing id 2 gives 1, 3.
     */
    private List<CreateContractInfoEntity.Fee> filterFees(List<CreateContractInfoEntity.Fee> allFees, List<CreateContractInfoEntity.Fee> existFees) {
        if (!CommonUtils.isNotEmpty(existFees)) {
            return allFees;
        }

        List<CreateContractInfoEntity.Fee> list = new ArrayList<>();
        for (CreateContractInfoEntity.Fee item : allFees) {
            boolean ok = false;

            for (CreateContractInfoEntity.Fee fee : existFees) {
                if (fee.getId().equals(item.getId())) {
                    ok = true;
                    break;
                }
            }

            if (!ok) {
                list.add(item);
            }
        }

        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_fee;
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while etFeeAmount is still bound, because unbind afterwards sets
        // it to null.
        CommonUtils.hideKeyboard(etFeeAmount);
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setFeeTypeEnabled(boolean feeTypeEnabled) {
        this.feeTypeEnabled = feeTypeEnabled;
        if (tvFeeType!=null){
            tvFeeType.setEnabled(feeTypeEnabled);
        }
    }

    public EditText getFeeAmountView() {
        return etFeeAmount;
    }

    public void setAllFees(List<CreateContractInfoEntity.Fee> allFees) {
        allFeeList = allFees;
    }

    public void setOnConfirmListener(AddFeeDialogFragment.FeeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface FeeConfirmListener {
        void onConfirm(AddFeeDialogFragment dialog, String type, CreateContractInfoEntity.Fee feeName, String amount);
    }

    public void setMonthlyFees(List<CreateContractInfoEntity.Fee> monthlyFees) {
        this.monthlyFeeList = monthlyFees;
    }

    public void setOneTimeFees(List<CreateContractInfoEntity.Fee> oneTimeFees) {
        this.oneTimeFeeList = oneTimeFees;
    }
}
