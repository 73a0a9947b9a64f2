/*
 * Hosts a contract list screen that supplies only a layout: it creates no presenter and leaves the
 * status bar and data hooks empty. Callers open it through start(), which packs the filter and
 * entrance values into the intent.
 */
package com.bradevik.landlord.contract.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.satistics.StatisticsEnabled;
import com.bradevik.landlord.R;

@Route(path = "/contractModule/contractList")
@StatisticsEnabled
public class ContractListWithFilterActivity extends BaseActivity {

    /**
     * The entrance value goes under "LListEntrance", the same key ContractListPresenterImpl reads.
     * "showBack" is always true here.
     */
    public static void start(Context context, int filterType, int ListEntrance) {
        Intent intent = new Intent(context, ContractListWithFilterActivity.class);
        intent.putExtra("showBack",true);
        intent.putExtra("filterType", filterType);
        intent.putExtra("LListEntrance", ListEntrance);

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initStatusBar() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_list_with_filter;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
