/*
 * Shows a paged list of agreements and reloads it whenever the filter changes. One
 * AgreementFilterEntity holds the status, date range, order and page size. Each filter method
 * updates it and restarts from page 1, so criteria set in separate calls combine. loadPage cancels
 * any earlier request, asks the request factory for the page, and on success replaces the list for
 * page 1 or appends to it for later pages. While the screen is alive it is registered in
 * ObjectRegistry, so the detail screen can report a signed agreement, and it listens on EventBus
 * for a RefreshList asking for a reload.
 */
package com.bradevik.application.agreement.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.application.agreement.adapter.AgreementListPopupManageAdapter;
import com.bradevik.application.entity.AgreementEntity;
import com.bradevik.application.entity.AgreementFilterEntity;
import com.bradevik.application.entity.AgreementsContract;
import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.ObjectRegistry;
import com.bradevik.componentservice.entity.RefreshList;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.agreement.AgreementRequestFactory;

/**
 * The route path lets ARouter open this screen by path, as well as through start.
 */
@Route(path = "/applicationModule/protocolList")
public class AgreementListActivity extends BltBaseActivity implements AgreementsContract.AgreementListPresenter, NotifyListAgreementChangeListener {
  public static final String LIST_CHANGE_KEY = "agreement_list_change";

  public AgreementsContract.AgreementListView listView;
  public BltStatusBarManager statusBarManager;
  public AgreementRequestFactory requestFactory;

  private AgreementFilterEntity filter;
  /**
   * The last page loaded successfully. It advances only inside onResultOk, so a failed load leaves
   * it unchanged.
   */
  private int page = 1;
  /**
   * The latest request, kept so that the next load can cancel it first.
   */
  private BltRequest request;
  /**
   * Read from the launch intent, defaulting to 1, and passed to every request the factory builds.
   */
  private int entrance;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AgreementListInitializer.setUp(this);
    setContentView(listView.getContentViewId());
    entrance = getIntent().getIntExtra("AgreeList_Entrance", 1);

    // Each screen starts with no status limit and 10 items per page.
    filter = new AgreementFilterEntity();
    filter.setSignType(AgreementListPopupManageAdapter.STATUS_NO_LIMIT);
    filter.setOnePageCount(10);
    listView.init();
    EventBus.getDefault().register(this);
    loadFirstPageData();

    // Registered last, under the key AgreementDetailActivity looks up, so sign results can reach
    // this list.
    ObjectRegistry.getInstance().put(LIST_CHANGE_KEY, this);
  }

  public static void start(@NonNull Context context, int entrance) {
    Intent starter = new Intent(context, AgreementListActivity.class);
    // Android requires the new-task flag when an activity is started from a context that is not an
    // Activity.
    if (!(context instanceof Activity)) {
      starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    starter.putExtra("AgreeList_Entrance", entrance);
    context.startActivity(starter);
  }

  @Override
  public void loadFirstPageData() {
    loadPage(1);
  }

  @Override
  public void loadNextPageData() {
    // Example: with page 2 loaded this asks for page 3; if that load fails, page stays 2 and the
    // next call asks for 3 again.
    loadPage(page + 1);
  }

  private void loadPage(final int page) {
    // The previous request is cancelled before a new one starts, so only the newest load is held
    // in request.
    if (request != null) {
      request.cancel();
    }

    // The filter is shared, so the page number is written into it just before the request is built
    // from it.
    filter.setPage(page);
    request = requestFactory.buildRequest(this, filter, entrance)
        .execute(new RefreshHttpObserver<BeanWrapper<List<AgreementEntity>>>(listView, listView.provideBltRefreshLayout(), page) {
          @Override
          public void onResultOk(BeanWrapper<List<AgreementEntity>> entityBeanWrapper) {
            super.onResultOk(entityBeanWrapper);
            // Page 1 replaces the shown list, as after a refresh or a filter change, and any later
            // page is appended. A null wrapper passes null on to the view.
            if (page == 1) {
              AgreementListActivity.this.listView.showData(entityBeanWrapper == null ? null : entityBeanWrapper.getData());
            } else {
              AgreementListActivity.this.listView.addData(entityBeanWrapper == null ? null : entityBeanWrapper.getData());
            }
            // Recorded only after the data is shown, so page matches what the list holds.
            AgreementListActivity.this.page = page;
          }
        });
  }

  @Override
  public void refreshData() {
    loadFirstPageData();
  }

  @Override
  public void loadDataByDateRange(Date startDate, Date endDate) {
    // The dates are kept alongside the other filter fields, and the list restarts at page 1.
    filter.setDateStart(startDate);
    filter.setDateEnd(endDate);
    loadFirstPageData();
  }

  @Override
  public void loadDataByOrder(boolean asc) {
    filter.setAsc(asc);
    loadFirstPageData();
  }

  @Override
  public void loadDataByAgreementStatus(int status) {
    filter.setSignType(status);
    loadFirstPageData();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passed on to the view after the base class has handled it.
    listView.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    // Pairs with the registrations in onCreate, so neither EventBus nor the registry keeps this
    // destroyed screen.
    EventBus.getDefault().unregister(this);
    ObjectRegistry.getInstance().remove(LIST_CHANGE_KEY);
    super.onDestroy();
  }

  @Override
  public void onAgreementSign(String agreementId) {
    // Called by AgreementDetailActivity after a successful sign; the list is not reloaded here,
    // only the view is told the id.
    listView.notifyAgreementSigned(agreementId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(Object object) {
    if (object == null) return;

    if (object instanceof RefreshList) {
      RefreshList refreshList = (RefreshList) object;
      if (refreshList.getTarget().equals("refresh_agreement_list")) {
        loadFirstPageData();
      }
    }
  }
}
