/*
 * Shows the list of unpaid bills and also acts as the presenter for its list view. In onCreate,
 * BillInjector fills the public billApi and billView fields first. Then the launch extras are
 * turned into a first loadBillList call, and only after that is initView given the view. Loading
 * pages goes through billApi and a refresh-aware observer: page 1 replaces the list and sets the
 * tab state, and later pages append. Only one list request is in flight at a time. The offline-pay
 * and refuse-apply posts each remove one row once they succeed.
 */
package com.bradevik.bill.ui.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.bill.entity.BillListEntity;
import com.bradevik.bill.entity.BillListRequestEntity;
import com.bradevik.bill.ui.BillContract;

import java.util.Arrays;

import api.MeterSocket;
import di.BillInjector;

/**
 * 未收账单页
 */
@Route(path = "/billModule/unreceiveBillList")
public class UnpaidBillListActivity extends BltBaseActivity implements BillContract.NotReceivedBillListPresenter {

    /**
     * Public so that BillInjector.inject can assign it; it is null until onCreate has run the
     * injector.
     */
    public MeterSocket billApi;

    /**
     * Read from the launch intent in initData, defaulting to 1, and sent with every bill-list
     * request.
     */
    private int unpaidEntrance;// 入口

    /**
     * A null context makes this a silent no-op instead of a crash.
     */
    public static void start(Context context, int dateRange, int unpaidBillEntrance) {
        if (context == null) {
            return;
        }
        Intent i = new Intent(context, UnpaidBillListActivity.class);
        i.putExtra("date_range", dateRange);
        i.putExtra("UnpaidBillListEntrance", unpaidBillEntrance);
        context.startActivity(i);
    }

    /**
     * Set by the injector; initData calls it before initView, so injection must come first.
     */
    public BillContract.BillListView billView;

    /**
     * Picks the first load from "date_range". A positive value loads that date range: 5 or 3 add
     * the types "1" and "2", and any other positive value sends no types. Passing -1, or leaving
     * the extra out, reads route-style string extras instead. Passing -2 loads range 5 with a
     * fixed type list, and 0 or other negatives load nothing.
     */
    private void initData() {
        if (getIntent() == null) {
            return;
        }
        int dateRange = getIntent().getIntExtra("date_range", -1);
        unpaidEntrance = getIntent().getIntExtra("UnpaidBillListEntrance", 1);// 默认为1
        if (dateRange > 0) {
            if (dateRange == 5) {
                billView.loadBillList(dateRange, Arrays.asList("1", "2"));
            } else if (dateRange == 3) {
                billView.loadBillList(dateRange, Arrays.asList("1", "2"));
            } else {
                billView.loadBillList(dateRange, null);
            }
        } else if (dateRange == -1) {
            // Route extras come as strings; for example type "3" with costType "2" loads range 3
            // with types "1" and "2".
            String type = getIntent().getStringExtra("type");
            String costType = getIntent().getStringExtra("costType");
            int dateType = 0;
            // A null or non-numeric type leaves dateType at 0 instead of failing.
            try {
                dateType = Integer.parseInt(type);
            } catch (Throwable ignored) {
            }
            if ("2".equals(costType)) {
                billView.loadBillList(dateType, Arrays.asList("1", "2"));
            } else {
                billView.loadBillList(dateType, null);
            }
        } else if (dateRange == -2) {
            // Same range as the positive value 5, but filtered by the fixed list of type codes
            // below.
            billView.loadBillList(5, Arrays.asList("100", "103", "110", "111", "112", "115", "120", "140", "141", "180", "160", "170", "190", "5"));
        }


    }

    private BltRequest billRequest;

    @Override
    public void httpBillList(final BillListRequestEntity requestEntity, final int loadType, final boolean showLoading) {
        // Cancels the earlier request so that a slow older response cannot overwrite or append to
        // newer results.
        if (billRequest != null) {
            billRequest.cancel();
        }
        final int currentMode = loadType;
        billRequest = billApi.requestBillList(this, requestEntity, loadType, unpaidEntrance)
                .execute(new RefreshHttpObserver<BillListEntity>(billView, billView.getRefreshLayout(), loadType) {
                    @Override
                    public void onStart() {
                        // A first-page refresh shows the loading indicator only when asked for,
                        // leaving pull-to-refresh to show its own progress; later pages always
                        // show it.
                        if (currentMode != 1 || showLoading) {
                            super.onStart();
                        }
                    }

                    @Override
                    public void onResultOk(BillListEntity billListEntity) {
                        super.onResultOk(billListEntity);
                        if (currentMode == 1) {
                            billView.showBillList(billListEntity);
                            // Date type 3 shows the tab, selected only if the urge-rent preference
                            // is set. The preference is then cleared, so the tab starts selected
                            // just once.
                            if (requestEntity.getDateType() == 3) {
                                boolean urgeRent = AppPreferences.isUrgeRent();
                                billView.setTabVisibility(true, urgeRent);
                                if (urgeRent) {
                                    AppPreferences.setUrgeRent(false);
                                }
                            } else {
                                billView.setTabVisibility(false, false);
                            }
                        } else {
                            billView.appendBillList(billListEntity);
                        }
                    }
                });
    }

    public BltStatusBarManager statusBarManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because initData and initView both use billView.
        BillInjector.inject(this);
        initData();
        initView(billView);
    }

    @Override
    public void httpOffLinePay(BillListEntity.ListBean item, final int position) {
        // Posts the bill's id; the LoadingObserver ties the request's progress to this activity.
        new BltRequest.RequestStarter(this)
                .post("Bill/offLinePay")
                .addParam("bill_all_id", item.getBillAllId())
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String entity) {
                        // Only the row at the given position is removed; the list is not
                        // reloaded.
                        billView.removeBillItem(position);
                    }
                });
    }

    @Override
    public void httpRefuseApply(BillListEntity.ListBean item, final int position) {
        new BltRequest.RequestStarter(this)
                .post("Bill/refuseRenterLinePayApply")
                .addParam("bill_all_id", item.getBillAllId())
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String entity) {
                        // As with offline pay, a successful refusal removes only that row.
                        billView.removeBillItem(position);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only forwarded once the view exists, so a result that arrives before
        // injection is dropped.
        if (billView != null)
            billView.onActivityResult(requestCode, resultCode, data);
    }
}
