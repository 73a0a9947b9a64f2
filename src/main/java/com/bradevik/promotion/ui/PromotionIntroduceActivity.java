/*
 * Activity exposing a toolbar field that PromotionIntroduceActivity_ViewBinding assigns.
 */
package com.bradevik.promotion.ui;

import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.widgets.BltToolbar;

public class PromotionIntroduceActivity extends BltBaseActivity {

    public BltToolbar toolbar;

}
