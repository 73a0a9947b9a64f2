package com.bradevik.landlord.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import event.WechatPayEvent;

/**
 * WeChat's pay result, as its SDK hands it to the app's result screen (the WeChat app itself is not rebuilt): a paid
 * order is announced to the paying screens with its prepay id, a cancelled one only says so; the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private final List<String> paid = new ArrayList<>();

    @Subscribe
    public void onPaid(WechatPayEvent event) {
        paid.add(event.getPrepayId());
    }

    private void result(int errCode) {
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        EventBus.getDefault().register(this);
        try {
            page.onResp(resp);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue("the result screen closes", page.isFinishing());
    }

    @Test
    public void aPaidOrderIsAnnouncedWithItsPrepayId() {
        result(0);
        assertEquals(List.of("wx-prepay-1"), paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledPaymentOnlySaysSo() {
        result(-2);
        assertTrue(paid.isEmpty());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }
}
