/*
 * Lists subdistricts loaded from the API next to the rooms of the selected one. Tapping a room
 * opens InputLeaseActivity with the room id and a combined address, then closes this screen.
 * selectedPosition is the shared state: the subdistrict adapter reads it to check one row, the
 * click handlers set or read it, and the initial load uses it to pick which rooms to show. A
 * toolbar search returns through onActivityResult to the same hand-off, and a cover view hides the
 * lists until loading succeeds.
 */
package com.bradevik.landlord.house.choose.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.bradevik.landlord.R;
import com.bradevik.landlord.api.ApiFactory;
import com.bradevik.landlord.api.ApiService;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.common.search.view.CommonSearchActivity;
import com.bradevik.landlord.contract.input.view.InputLeaseActivity;
import com.bradevik.landlord.entity.RoomDetailEntity;
import com.bradevik.landlord.entity.Subdistrict;
import com.bradevik.landlord.house.choose.presenter.ChooseHousePresenter;
import com.bradevik.landlord.house.choose.presenter.ChooseHousePresenterImpl;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.SimpleToolbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择房间
 */
public class ChooseHouseActivity extends BaseActivity implements ChooseHouseView {

  @BindView(R.id.toolbar) SimpleToolbar toolbar;
  @BindView(R.id.rv_subs) RecyclerView rvSubs;
  @BindView(R.id.rv_houses) RecyclerView rvHouses;
  @BindView(R.id.view_cover) View coverView;

  private List<Subdistrict> subdistricts;
  /**
   * Rows use the platform simple_list_item_1 layout and show only the house address in its text1
   * view.
   */
  private BaseQuickAdapter<Subdistrict.Room, BaseViewHolder> roomAdapter =
          new BaseQuickAdapter<Subdistrict.Room, BaseViewHolder>(
                  android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, Subdistrict.Room item) {
              helper.setText(android.R.id.text1, item.getHouseAddress());
            }
          };

  /**
   * Starts at 0, so the first subdistrict is checked and its rooms are shown after loading.
   */
  private int selectedPosition = 0;
  private BaseQuickAdapter<Subdistrict, BaseViewHolder> subdistrictAdapter =
          new BaseQuickAdapter<Subdistrict, BaseViewHolder>(R.layout.recycle_item_simple_checked_text) {
            @Override
            protected void convert(BaseViewHolder helper, Subdistrict item) {
              // The checked state is recomputed from selectedPosition on every bind, so a row
              // changes only when it is rebound.
              boolean checked = helper.getAdapterPosition() == selectedPosition;
              helper.setText(R.id.ctv_text, item.getSuName())
                      .setChecked(R.id.ctv_text, checked);
            }
          };

  @Override
  protected BasePresenter generatePresenter() {
    return createPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_choose_house;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    rvHouses.setLayoutManager(new LinearLayoutManager(this));
    roomAdapter.bindToRecyclerView(rvHouses);
    rvSubs.setLayoutManager(new LinearLayoutManager(this));
    subdistrictAdapter.bindToRecyclerView(rvSubs);
    subdistrictAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Both the new and the old row are rebound so the check moves. Going from 0 to a click on 2
      // rebinds row 2 checked and row 0 unchecked; clicking the current row just rebinds it twice.
      int oldPosition = this.selectedPosition;
      this.selectedPosition = position;
      adapter.notifyItemChanged(this.selectedPosition);
      adapter.notifyItemChanged(oldPosition);
      Subdistrict subdistrict = subdistrictAdapter.getItem(position);
      if (subdistrict == null) return;
      ArrayList<Subdistrict.Room> rooms = subdistrict.getHouseList();

      roomAdapter.setNewData(rooms);
    });

    roomAdapter.setOnItemClickListener((adapter, view, position) -> {
      Subdistrict.Room room = roomAdapter.getData().get(position);
      String address = room.getHouseAddress();
      String subName = "";
      // Falls back to an empty prefix when selectedPosition is past the end or the item is null.
      // With subName "A" and address "3-101", the passed address is "A3-101".
      if (subdistrictAdapter.getItemCount() > selectedPosition) {
        Subdistrict item = subdistrictAdapter.getItem(selectedPosition);
        subName = item != null ? item.getSuName() : subName;
      }
      String totalAddress = String.format("%s%s", subName, address);
      InputLeaseActivity.start(this, room.getHouseId(), totalAddress);
      finish();
    });
    // Request code 273 here must match the check in onActivityResult.
    toolbar.setMenuClickListener((view, menuAction) ->
            CommonSearchActivity.startSearch(this, 273, 1, null));

    loadSubdistricts();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any OK search result closes this screen. If a room extra is present, InputLeaseActivity
    // receives the room's own address with no subdistrict prefix.
    if (requestCode == 273
            && resultCode == RESULT_OK) {
      // 搜索页面返回
      if (data.hasExtra("room")) {
        RoomDetailEntity room = data.getParcelableExtra("room");
        InputLeaseActivity.start(this, room.getHouseId(), room.getHouseAddress());
      }
      finish();
    }
  }

  private void loadSubdistricts() {
    showLoadingPage();

    // The request runs on an io thread and delivers on the main thread. bindUntilEvent disposes it
    // on DESTROY, so no callback touches views after the activity is destroyed.
    ApiFactory.create(ApiService.class)
            .getSubdistricts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(common -> {
              subdistricts = common.getResult();
              subdistrictAdapter.setNewData(subdistricts);
              // The room list is filled only when the result has items, using selectedPosition to
              // choose the subdistrict.
              if (CommonUtils.isNotEmpty(subdistricts)) {
                roomAdapter.setNewData(subdistricts.get(selectedPosition).getHouseList());
              }
              showDataPage();
            }, e -> {
              e.printStackTrace();
              if (mLoadIngViewHelper != null) {
                mLoadIngViewHelper.showError();
              }
            });
  }

  @Override public void showLoadingPage() {
    // The first call creates the loading layout over coverView's id; later calls reuse the
    // existing helper.
    if (mLoadIngViewHelper == null) {
      initLoadingLayout(coverView.getId());
    } else {
      mLoadIngViewHelper.showLoading();
    }
  }

  @Override public void showDataPage() {
    // Hides the cover after the base class switches to the data state, revealing the lists.
    super.showDataPage();
    coverView.setVisibility(View.GONE);
  }

  protected ChooseHousePresenter createPresenter() {
    return new ChooseHousePresenterImpl(this, this);
  }

}
