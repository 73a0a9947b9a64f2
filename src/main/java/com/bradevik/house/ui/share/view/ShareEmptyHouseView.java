/*
 * View callback that receives share text from the presenter; implementations must accept null.
 */
package com.bradevik.house.ui.share.view;

import com.bradevik.basic.ui.mvp2.BaseView;

public interface ShareEmptyHouseView extends BaseView {
    void showShareContent(String content);
}
