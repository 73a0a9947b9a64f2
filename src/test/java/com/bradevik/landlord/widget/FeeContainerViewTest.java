/*
 * Builds a FeeContainerView in code with no attributes and adds one titled group with a single
 * rent fee. It then checks the defaults: the title and the fee name at 14 dp in 0xff9c9c9c, and
 * the amount behind a ¥ sign in 0xff5b5c5d.
 */
package com.bradevik.landlord.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FeeContainerViewTest {

    /** Made in code, with no attributes, the title and the fee rows are shown in the stated default sizes and colours. */
    @Test
    public void madeInCodeShowsFeesInTheDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        FeeContainerView fees = new FeeContainerView(app);
        ContractDetailEntity.BillDetail rent = new ContractDetailEntity.BillDetail();
        rent.setFeeName("租金");
        rent.setAmount("350.00");
        // The title becomes child 0 and the fee row follows it, so child 1 is the rent row.
        fees.addFeeList("每月固定费用", Collections.singletonList(rent));
        TextView title = (TextView) fees.getChildAt(0);
        TextView name = fees.getChildAt(1).findViewById(R.id.tv_fee_name);
        TextView amount = fees.getChildAt(1).findViewById(R.id.tv_fee);
        // Sizes are compared in pixels: 14 dp converted through dp2px, with half a pixel allowed
        // for rounding.
        float size = AppUtils.dp2px(app, 14.0F);
        assertEquals(size, title.getTextSize(), 0.5f);
        assertEquals(0xff9c9c9c, title.getCurrentTextColor());
        assertEquals(size, name.getTextSize(), 0.5f);
        assertEquals(0xff9c9c9c, name.getCurrentTextColor());
        // The amount 350.00 is shown unchanged behind the ¥ sign.
        assertEquals("¥350.00", amount.getText().toString());
        assertEquals(0xff5b5c5d, amount.getCurrentTextColor());
    }
}
