package com.bradevik.bill.ui.payment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.bill.R;
import com.bradevik.bill.entity.PaymentAccountResp;

/**
 * A company receiving account, verified by a small transfer: the company, the card and the contact
 * phone number (etMobileNumber, which the hosting screen requires before the first application).
 */
public class PaymentAccountCompanyView extends LinearLayout {
    private final TextView nameText;
    private final TextView bankText;
    private final TextView cardText;
    private final EditText mobileEdit;

    public PaymentAccountCompanyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_payment_account_company, this, true);
        nameText = findViewById(R.id.tvAccountName);
        bankText = findViewById(R.id.tvBankName);
        cardText = findViewById(R.id.tvBankCardNo);
        mobileEdit = findViewById(R.id.etMobileNumber);
    }

    public void bindData(PaymentAccountResp data) {
        nameText.setText(data.getAccountName());
        bankText.setText(data.getBankName());
        cardText.setText(data.getBankCardNo());
        mobileEdit.setText(data.getMobile());
    }
}
