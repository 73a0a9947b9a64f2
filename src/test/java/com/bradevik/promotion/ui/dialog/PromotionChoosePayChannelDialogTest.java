/*
 * Tests the pay-channel dialog on its own, inside a bare AppCompatActivity. It builds a response
 * with two channels, shows the dialog, reads its views and fields directly and confirms the
 * clicked channel through the listener.
 */
package com.bradevik.promotion.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.promotion.R;
import com.bradevik.promotion.entity.PromotionBuyPayChannelResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The pay-channel dialog gets its data through its arguments (Parceler fills the @Arg field), lists the channels
 * (a BaseQuickAdapter), moves the selection on a row click and confirms the selected channel.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionChoosePayChannelDialogTest {

    /**
     * Builds a channel with only a name and a default flag set, which is all the dialog test
     * reads.
     */
    private static PromotionBuyPayChannelResp.PayChannelListResp channel(String name, int isDefault) {
        PromotionBuyPayChannelResp.PayChannelListResp channel = new PromotionBuyPayChannelResp.PayChannelListResp();
        channel.setChannelName(name);
        channel.setIsDefault(isDefault);
        return channel;
    }

    @Test
    public void showsTheChannelsFromItsArgumentsAndConfirmsTheClickedOne() {
        // Amount 99.00, with WeChat as the default channel and Alipay as the other.
        PromotionBuyPayChannelResp data = new PromotionBuyPayChannelResp();
        data.setAmount("99.00");
        ArrayList<PromotionBuyPayChannelResp.PayChannelListResp> channels = new ArrayList<>();
        channels.add(channel("WeChat", 1));
        channels.add(channel("Alipay", 0));
        data.setPayChannelList(channels);
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda store the confirmed channel, since a captured local
        // variable must be effectively final.
        PromotionBuyPayChannelResp.PayChannelListResp[] confirmed = new PromotionBuyPayChannelResp.PayChannelListResp[1];

        PromotionChoosePayChannelDialog dialog = PromotionChoosePayChannelDialog.newInstance(data);
        dialog.setOnConfirmListener((d, payChannel) -> confirmed[0] = payChannel);
        dialog.show(activity.getSupportFragmentManager());
        // Idling the main looper runs the fragment transaction, so the dialog's views exist and
        // its list is bound.
        shadowOf(Looper.getMainLooper()).idle();

        // assertSame shows the dialog holds the very response object it was created with.
        assertSame(data, dialog.payChannelData);
        // The amount is shown with a yen sign in front.
        assertEquals("¥99.00", dialog.amountText.getText().toString());
        RecyclerView list = dialog.payChannelsView;
        // One row per channel, in the order of the list.
        assertEquals(2, list.getChildCount());
        assertEquals("Alipay", ((TextView) list.getChildAt(1).findViewById(R.id.tvPayChannelName)).getText().toString());

        list.getChildAt(1).performClick();
        // The pay button confirms whichever channel is selected at that moment.
        dialog.payButton.performClick();

        // The confirmed channel is the clicked Alipay object itself.
        assertSame(channels.get(1), confirmed[0]);
        // Moving the selection to the clicked row clears the default flag of the previously
        // selected first channel.
        assertEquals(0, channels.get(0).getIsDefault());
    }
}
