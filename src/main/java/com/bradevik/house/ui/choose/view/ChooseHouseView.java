package com.bradevik.house.ui.choose.view;

import com.bradevik.basic.ui.mvp2.BaseView;

/**
 * fileName   : ChooseHouseView
 * description: 房源选择
 */
public interface ChooseHouseView extends BaseView {
}
