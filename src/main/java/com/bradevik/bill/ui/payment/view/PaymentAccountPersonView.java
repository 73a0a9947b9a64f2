package com.bradevik.bill.ui.payment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.bill.R;
import com.bradevik.bill.entity.LandlordInfoResp;
import com.bradevik.bill.entity.PaymentAccountResp;

/**
 * A personal receiving account to verify by SMS: the holder, the card, the phone number
 * (etMobileNumber) and the code field (etVerifyCode) with its send button (tvGetVerifyCode), which
 * the hosting screens look up by id.
 */
public class PaymentAccountPersonView extends LinearLayout {
    private final TextView nameText;
    private final TextView identityText;
    private final TextView bankText;
    private final TextView cardText;
    private final EditText mobileEdit;

    public PaymentAccountPersonView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_payment_account_person, this, true);
        nameText = findViewById(R.id.tvAccountName);
        identityText = findViewById(R.id.tvIdentityNo);
        bankText = findViewById(R.id.tvBankName);
        cardText = findViewById(R.id.tvBankCardNo);
        mobileEdit = findViewById(R.id.etMobileNumber);
    }

    /**
     * The bank card to verify: the phone number is the one the bank holds and may be changed.
     */
    public void bindPaymentAccount(PaymentAccountResp data) {
        nameText.setText(data.getAccountName());
        identityText.setText(data.getIdentityNo());
        bankText.setText(data.getBankName());
        cardText.setText(data.getBankCardNo());
        mobileEdit.setText(data.getMobile());
    }

    /**
     * The landlord's own details to confirm: the code goes to the phone number on file, so it is
     * shown, not edited; there is no card.
     */
    public void bindLandlordInfo(LandlordInfoResp resp) {
        nameText.setText(resp.getName());
        identityText.setText(resp.getIdcard());
        bankText.setVisibility(GONE);
        cardText.setVisibility(GONE);
        mobileEdit.setText(resp.getMobile());
        mobileEdit.setEnabled(false);
    }
}
