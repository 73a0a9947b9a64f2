/*
 * Lets the user edit the fixed fees of one contract and submit them through the presenter. The
 * caller passes the current fixed fees, which fill the list. It also passes a pool of other fees,
 * which feed a picker opened from the toolbar menu; fees whose name is already listed are left out
 * of the picker. On submit each row's amount is written back into its fee, the list is converted
 * to FeeDetail objects and sent with the contract id, and a success sets RESULT_OK and closes the
 * page.
 */
package com.bradevik.landlord.contract.fixedfee.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.KeyboardChangeListener;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.singlepicker.picker.SinglePicker;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.add.AddOtherFeeAdapter;
import com.bradevik.landlord.contract.fixedfee.presenter.EditFixedFeePresenter;
import com.bradevik.landlord.contract.fixedfee.presenter.EditFixedFeePresenterImpl;
import com.bradevik.landlord.entity.FeeDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own Runnable, so the delayed restore of the submit button can be posted and
 * later cancelled through the same reference.
 */
public class EditFixedFeeActivity extends BaseActivity<EditFixedFeePresenter> implements EditFixedFeeView, Runnable {
    @BindView(R.id.toolbar)
    public BltToolbar toolbar;
    @BindView(R.id.rv_fixed_fees)
    public RecyclerView rvFixedFees;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    private AddOtherFeeAdapter feeAdapter;
    /**
     * Pool of fees offered by the toolbar picker; it stays empty when no "fees" extra was passed,
     * and the picker then shows a toast instead of opening.
     */
    private ArrayList<CreateContractInfoEntity.Fee> fees = new ArrayList<>();
    /**
     * Read from the launch intent and sent with every submit.
     */
    private String contractId;
    
    /**
     * Each list is put only when non-empty, so the receiving side checks hasExtra before reading
     * it; the contract id and the entrance value are always put.
     */
    public static void startActivityForResult(@NonNull Activity activity, int code, String contractId, ArrayList<ContractDetailEntity.Fee> others, List<ContractDetailEntity.BillDetail> fixFees, int entrance) {
        Intent intent = new Intent(activity, EditFixedFeeActivity.class);
        intent.putExtra("contractId", contractId);
        if (AppUtils.isNotEmpty(fixFees)) {
            intent.putParcelableArrayListExtra("fixedCost", (ArrayList<? extends Parcelable>) fixFees);
        }
        if (AppUtils.isNotEmpty(others)) {
            intent.putParcelableArrayListExtra("fees", others);
        }
        intent.putExtra("last_entrance", entrance);
        activity.startActivityForResult(intent, code);
    }
    
    @Override
    public EditFixedFeePresenter createPresenter() {
        return new EditFixedFeePresenterImpl(this);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_fixed_fee;
    }
    
    @Override
    public void initData2(Bundle savedInstanceState) {
        rvFixedFees.setLayoutManager(new LinearLayoutManager(this));
        feeAdapter = new AddOtherFeeAdapter(getString(R.string.fixed_fee_per_month),true);
        feeAdapter.bindToRecyclerView(rvFixedFees);
        // Any toolbar menu click opens the picker of other fees.
        toolbar.setMenuClickListener((view,position)->{
            onAddFeeClick(view, position);
        });
        Intent intent = getIntent();
        if (intent.hasExtra("fixedCost")) {
            ArrayList<ContractDetailEntity.BillDetail> fixFees = intent.getParcelableArrayListExtra("fixedCost");
            if (AppUtils.isNotEmpty(fixFees)) {
                // Each bill becomes an editable fee carrying its fee name, its amount and its fee
                // type as the id; the result replaces the adapter data.
                List<CreateContractInfoEntity.Fee> collectFixFees = new ArrayList<>(fixFees.size());
                for (ContractDetailEntity.BillDetail bill : fixFees) {
                    CreateContractInfoEntity.Fee fee = new CreateContractInfoEntity.Fee();
                    fee.setName(bill.getFeeName());
                    fee.setFeeAmount(bill.getAmount());
                    fee.setId(bill.getFeeType());
                    collectFixFees.add(fee);
                }
                feeAdapter.setNewData(collectFixFees);
            }
        }
        if (intent.hasExtra("fees")) {
            ArrayList<ContractDetailEntity.Fee> others = intent.getParcelableArrayListExtra("fees");
            if (AppUtils.isNotEmpty(others)) {
                // Replaces the empty pool with the passed other fees, mapped the same way as the
                // fixed fees.
                fees = new ArrayList<>(others.size());
                for (ContractDetailEntity.Fee fee : others) {
                    CreateContractInfoEntity.Fee other = new CreateContractInfoEntity.Fee();
                    other.setName(fee.getFeeName());
                    other.setId(fee.getFeeType());
                    other.setFeeAmount(fee.getAmount());
                    fees.add(other);
                }
            }
        }
        contractId = intent.getStringExtra("contractId");
        // Watches the keyboard over the fee list; each show or hide is handed to
        // setLoadingVisible.
        new KeyboardChangeListener(this, rvFixedFees)
                .setKeyboardListener((isShow, keyboardHeightInPx) -> setLoadingVisible(isShow, keyboardHeightInPx));
    }
    
    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }
    
    /**
     * pickFees and tempFees are filled together, so a picker index selects the same fee in both.
     * Example: with a pool of Water, Internet and Parking and with Water already listed, the
     * choices are Internet and Parking, and picking index 1 adds Parking. Duplicate names in the
     * pool are offered twice.
     */
    private void onAddFeeClick(View view, int position) {
        List<CreateContractInfoEntity.Fee> pickFees = new ArrayList<>(fees.size());
        List<String> tempFees = new ArrayList<>(fees.size());
        for (CreateContractInfoEntity.Fee curFee : fees) {
            if (AppUtils.isNotEmpty(feeAdapter.getData())) {
                if (!hasFeeNamed(curFee)) {
                    pickFees.add(curFee);
                    tempFees.add(curFee.getName());
                }
            } else {
                pickFees.add(curFee);
                tempFees.add(curFee.getName());
            }
        }
        
        // With nothing to offer, because the pool is empty or every name is already listed, a
        // toast replaces the picker.
        if (!AppUtils.isNotEmpty(tempFees)) {
            AppUtils.toast(getString(R.string.tips_no_fee_can_add));
            return;
        }
        
        SinglePicker<String> picker = new SinglePicker<>(this, tempFees);
        picker.show();
        // The listener captures this call's pickFees, so the picked index is resolved against the
        // choices that were actually shown.
        picker.setOnItemPickListener((index, item)->addPickedFee(pickFees, index, item));
    }
    
    /**
     * Exact, case-sensitive name match against the adapter's current data; ids and amounts are not
     * compared.
     */
    private boolean hasFeeNamed(CreateContractInfoEntity.Fee fee) {
        for (CreateContractInfoEntity.Fee existFee : feeAdapter.getData()) {
            if (existFee.getName().equals(fee.getName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The position alone identifies the pool entry to add; the picked label is not read.
     */
    private void addPickedFee(List<CreateContractInfoEntity.Fee> curFees, int position, String item) {
        CreateContractInfoEntity.Fee newF = curFees.get(position);
        feeAdapter.addData(newF);
    }
    
    // Hides the submit button while the keyboard is shown, restores it shortly after it closes
    private void setLoadingVisible(boolean visible, int distance) {
        // Cancels a restore still pending from an earlier keyboard close, so reopening the
        // keyboard quickly does not bring the button back over it.
        tvSubmit.removeCallbacks(this);
        if (visible) {
            tvSubmit.setVisibility(View.GONE);
        } else {
            // After a close the button returns 100 ms later through run().
            tvSubmit.postDelayed(this, 100);
        }
    }
    
    @Override
    public void run() {
        // The delayed call can fire after the views were unbound, when tvSubmit has been set to
        // null.
        if (tvSubmit != null) {
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }
    
    @OnClick(R.id.tv_submit)
    public void submit() {
        // Amounts are read from the bound row of each fee; rows not bound give the amount held in
        // the data. The first empty amount stops the submit with a toast naming that fee.
        List<CreateContractInfoEntity.Fee> data = feeAdapter.getData();
        if (AppUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); ++i) {
                CreateContractInfoEntity.Fee fee = data.get(i);
                // Adapter positions count header rows, so the fee index is shifted: with one
                // header, the fee at index 0 sits at adapter position 1. A null holder means the
                // row is not currently laid out.
                RecyclerView.ViewHolder holder = rvFixedFees.findViewHolderForAdapterPosition(i + feeAdapter.getHeaderLayoutCount());
                String amount;
                if (holder == null) {
                    // An unbound row shows its typed amount when bound again, else the stored one.
                    amount = TextUtils.isEmpty(fee.getInputFee()) ? fee.getFeeAmount() : fee.getInputFee();
                } else {
                    EditText etAmount = holder.itemView.findViewById(R.id.et_fee_amount);
                    amount = etAmount.getText().toString().trim();
                }
                if (TextUtils.isEmpty(amount)) {
                    AppUtils.toast(String.format(getString(R.string.tips_input_something), fee.getName()));
                    return;
                }
                // The amount is stored back so convertList below sees what the user entered.
                fee.setFeeAmount(amount);
            }
        }
        
        // An empty list skips the checks and still submits an empty detail list.
        List<FeeDetail> details = FeeDetail.convertList(data, true);
        presenter.submitFixedFees(contractId, details);
    }
    
    @Override
    public void submitSuccess(String message) {
        AppUtils.showToast(this, message);
        // RESULT_OK with no data tells the caller the submit succeeded.
        setResult(RESULT_OK);
        finish();
    }
    
    @Override
    public void submitError(String message) {
        // On failure the page stays open with the entered amounts, so the user can submit again.
        AppUtils.toast(message);
    }
}
