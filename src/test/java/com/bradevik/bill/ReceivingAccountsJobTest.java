package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.bill.ui.payment.PaymentManageActivity;
import com.bradevik.bill.ui.payment.accounts.PaymentAccountActivityNew;
import com.bradevik.bill.ui.receiving.manage.ReceivingAccountsManageActivity;
import com.bradevik.bill.ui.receiving.qrcode.ReceivingQrCodeActivity;
import com.bradevik.componentservice.StandIn;
import com.elvalio.baseui.widget.BltSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 48: the receiving accounts (from the settlement manager), an account's QR code page and the bank card accounts,
 * each opened the way the account list opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivingAccountsJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
        AppPreferences.setBltUserId("7");
    }

    private static ReceivingAccountsManageActivity openAccounts() throws Exception {
        StandIn.ok("Outmoneystyle/getIsShowChange", "{\"is_show_settle_style\":\"0\"}");
        StandIn.ok("Receiptaccount/getReceiptAccountList", "{\"list\":["
                + "{\"title\":\"银行卡\",\"upload_status\":\"已验证\",\"type\":\"3\",\"url_shceme\":\"landlord://billModule/receiveAccount\"},"
                + "{\"title\":\"支付宝收款码\",\"upload_status\":\"未上传\",\"type\":\"1\",\"url_shceme\":\"landlord://billModule/uploadReceiveAccountNewPage?type=1\"}]}");
        Router.getInstance().navigateTo("/billModule/settleWayManager");
        PaymentManageActivity manage = StandIn.startedActivity(PaymentManageActivity.class);
        BillTests.view(manage, R.id.bltTvMyAccount).performClick();
        ReceivingAccountsManageActivity accounts = StandIn.startedActivity(ReceivingAccountsManageActivity.class);
        StandIn.waitFor("the accounts", () -> {
            RecyclerView rows = accounts.findViewById(R.id.rvAccounts);
            return rows != null && rows.getChildCount() == 2;
        });
        return accounts;
    }

    @Test
    public void listsTheAccountsAndOpensTheQrCodePage() throws Exception {
        StandIn.ok("Receiptaccount/getReceiptAccountDetail", "{\"title\":\"收款支付宝\",\"describe\":\"请上传支付宝收款码\",\"has_upload\":\"0\"}");
        ReceivingAccountsManageActivity accounts = openAccounts();
        RecyclerView rows = accounts.findViewById(R.id.rvAccounts);
        assertEquals("支付宝收款码", ((TextView) rows.getChildAt(1).findViewById(R.id.tvText)).getText().toString());
        assertEquals("未上传", ((TextView) rows.getChildAt(1).findViewById(R.id.tvUploadStatus)).getText().toString());

        rows.getChildAt(1).performClick();
        ReceivingQrCodeActivity qr = StandIn.startedActivity(ReceivingQrCodeActivity.class);
        StandIn.waitForRequest("Receiptaccount/getReceiptAccountDetail");
        assertEquals("1", BillTests.param("Receiptaccount/getReceiptAccountDetail", "type"));
        StandIn.waitFor("the tips", () -> {
            TextView tips = qr.findViewById(R.id.tvTips);
            return tips != null && "请上传支付宝收款码".equals(tips.getText().toString());
        });
    }

    @Test
    public void showsTheBankCardsAndHidesThemFromTenants() throws Exception {
        StandIn.ok("Lakala/bankDetailNew", "{\"is_hide\":\"0\",\"bankList\":[{\"bankName\":\"招商银行\",\"bankCardNo\":\"6225 **** 1234\","
                + "\"type\":\"1\",\"go_change\":\"1\",\"accountName\":\"Li\"}]}");
        StandIn.ok("Receiptaccount/changeReceiptAccountHideStatus", "\"\"");
        ReceivingAccountsManageActivity accounts = openAccounts();
        ((RecyclerView) accounts.findViewById(R.id.rvAccounts)).getChildAt(0).performClick();
        PaymentAccountActivityNew cards = StandIn.startedActivity(PaymentAccountActivityNew.class);
        StandIn.waitFor("the cards", () -> {
            RecyclerView rows = cards.findViewById(R.id.rv_accounts);
            return rows != null && rows.getChildCount() == 1;
        });
        RecyclerView rows = cards.findViewById(R.id.rv_accounts);
        assertEquals("招商银行", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_bank_name)).getText().toString());
        assertEquals("去更换", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_verify)).getText().toString());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.flBankStatus).getVisibility());

        BltSwitch hide = cards.findViewById(R.id.bltSwitch);
        assertTrue(!hide.isChecked());
        hide.performClick();
        StandIn.waitForRequest("Receiptaccount/changeReceiptAccountHideStatus");
        assertEquals("1", BillTests.param("Receiptaccount/changeReceiptAccountHideStatus", "is_hide"));
        assertEquals("3", BillTests.param("Receiptaccount/changeReceiptAccountHideStatus", "type"));
    }
}
