/*
 * Binds the views of HouseDetailActivity's layout to the activity's fields and sends clicks on a
 * set of them to the activity's single onClick(View) method, under ButterKnife's Unbinder
 * contract. The constructor does all lookups at once, on the UI thread, by id against a root view.
 * A required view that is missing, or of the wrong type, makes ButterKnife throw at bind time
 * rather than later. Clickable views are also kept in private fields of this object so that
 * unbind() can detach their listeners. unbind() nulls every bound field on the activity, then
 * clears each listener, and may run only once.
 */
package com.bradevik.house.ui.detail.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.banner.BltBannerView;
import com.bradevik.house.R;

/**
 * Holds the bound activity and one reference per clickable view; the activity's view fields are
 * written directly on target and are not stored here.
 */
public class HouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here as the sign that the bindings
   * were already cleared.
   */
  private HouseDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener, and the same holds for every View field
   * below; some, such as useEditView, are the only reference this class has to that view, because
   * no activity field receives it.
   */
  private View btnAddView;

  private View houseStatusEditView;

  private View monthEditView;

  private View fixedPriceStatusView;

  private View houseKeyEditView;

  private View remarkView;

  private View editBaseInfoView;

  private View useEditView;

  private View usePrivateEditView;

  private View leaseHistoryView;

  private View editPhotoView;

  private View startLookValueView;

  private View playTheVideoView;

  private View shareEmptyHousesView;

  private View newOrLookContractView;

  private View houseTitleView;

  private View houseDescView;

  private View rentBetterCheckView;

  private View displayPriceView;

  private View rentMaxDiffTipsView;

  private View editFeesView;

  private View shortRentView;

  private View startLookView;

  private View housePropertiesEditView;

  /**
   * Binds against the whole window, so the activity's content view must already be set; otherwise
   * the required lookups find nothing and throw.
   */
  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // getDecorView() is the window's root, so any id anywhere in the window can be matched, not
    // only ids inside the content frame.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup in one pass, top to bottom. If one lookup throws, the fields assigned before
   * it stay set on target, and no Unbinder is returned to clear them.
   */
  @UiThread
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that also gets a click listener, so that one View
    // object goes into both the typed activity field and the private holder.
    View view;
    // Throws IllegalStateException when R.id.toolbar is absent from source or is not a BltToolbar;
    // the quoted text is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    btnAddView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread. That enabled flag is shared by every such listener, so quick taps on two
    // different bound views can drop the second. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to this one method, so
        // HouseDetailActivity.onClick must tell the sources apart, for example by v.getId().
        // Adding a clickable view means handling its id there.
        target.onClick(v);
      }
    });
    // Field names and ids differ in many bindings: here llUploadPhoto is filled from
    // R.id.llNoBanner, and the error text names 'llNoBanner'. When a lookup fails, search the
    // layout by the id, not by the Java field name.
    target.llUploadPhoto = Utils.findRequiredViewAsType(source, R.id.llNoBanner, "field 'llNoBanner'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.blt_banner_view_display_photos, "field 'mBltBannerViewDisplayPhotos'", BltBannerView.class);
    view = Utils.findRequiredView(source, R.id.tvHouseStatusEdit, "field 'tvHouseStatusEdit' and method 'onClick'");
    // castView checks the type of the view already found and throws if R.id.tvHouseStatusEdit is
    // not a TextView. Splitting find and cast lets this one object serve as both the field and the
    // listener holder.
    target.tvHouseStatus = Utils.castView(view, R.id.tvHouseStatusEdit, "field 'tvHouseStatusEdit'", TextView.class);
    houseStatusEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field receives the ViewStub itself. Inflating a stub replaces it in the hierarchy with
    // its layout, and that inflated view is not bound here.
    target.vsValidateStatus = Utils.findRequiredViewAsType(source, R.id.vsShelves, "field 'vsShelves'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tvMonthEdit, "field 'tvMonthEdit' and method 'onClick'");
    // tvDisplayPrice comes from R.id.tvMonthEdit, while tvMonthRent further down comes from
    // R.id.bltTvDisplayPrice; keep these pairings as written when editing either one.
    target.tvDisplayPrice = Utils.castView(view, R.id.tvMonthEdit, "field 'tvMonthEdit'", TextView.class);
    monthEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFixedPriceStatus, "field 'tvFixedPriceStatus' and method 'onClick'");
    target.tvFixedPriceStatus = Utils.castView(view, R.id.tvFixedPriceStatus, "field 'tvFixedPriceStatus'", TextView.class);
    fixedPriceStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vsRoomName = Utils.findRequiredViewAsType(source, R.id.vsRoomName, "field 'vsRoomName'", ViewStub.class);
    // Typed only as ViewGroup, so the concrete container class behind clRoomNameAlias can change
    // in the layout without breaking this cast.
    target.llRoomNameAlias = Utils.findRequiredViewAsType(source, R.id.clRoomNameAlias, "field 'flRoomNameAlias'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tvHouseKeyEdit, "field 'tvHouseKeyEdit' and method 'onClick'");
    target.tvHouseKeyEdit = Utils.castView(view, R.id.tvHouseKeyEdit, "field 'tvHouseKeyEdit'", TextView.class);
    houseKeyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNoHouseKey = Utils.findRequiredViewAsType(source, R.id.tvNoKeyList, "field 'tvNoKeyList'", TextView.class);
    // The house-key list is found under the id mRecyclerView; if source holds a second view with
    // that id, the lookup returns whichever one findViewById reaches first.
    target.rvHouseKey = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRemark, "field 'llRemark' and method 'onClick'");
    target.llRemark = Utils.castView(view, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_base_info, "field 'tvEditBaseInfo' and method 'onClick'");
    target.tvEditBaseInfo = Utils.castView(view, R.id.tv_edit_base_info, "field 'tvEditBaseInfo'", TextView.class);
    editBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSubdistrictName = Utils.findRequiredViewAsType(source, R.id.tvSubdistrictName, "field 'tvSubdistrictName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvSubdistrictAddress, "field 'tvSubdistrictAddress'", TextView.class);
    target.tvRoomDetail = Utils.findRequiredViewAsType(source, R.id.tvRoomDetail, "field 'tvRoomDetail'", TextView.class);
    target.tvRoommateCount = Utils.findRequiredViewAsType(source, R.id.tvRoommateCount, "field 'tvRoommateCount'", TextView.class);
    target.tvAreaLabel = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.vsOrientation = Utils.findRequiredViewAsType(source, R.id.vsDirection, "field 'vsDirection'", ViewStub.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvHouseFloor, "field 'tvHouseFloor'", TextView.class);
    target.tvPublicFacilityLabel = Utils.findRequiredViewAsType(source, R.id.tvUseName, "field 'tvUseName'", TextView.class);
    target.tvPublicFacilities = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
    // tvUseEdit and tvUsePrivateEdit below are bound for clicks only. No activity field receives
    // them, so their private holders are the only references to them here.
    view = Utils.findRequiredView(source, R.id.tvUseEdit, "field 'tvUseEdit' and method 'onClick'");
    useEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrivateFacilityLabel = Utils.findRequiredViewAsType(source, R.id.tvUsePrivateName, "field 'tvUsePrivateName'", TextView.class);
    target.tvPrivateFacilities = Utils.findRequiredViewAsType(source, R.id.tvUsePrivate, "field 'tvUsePrivate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUsePrivateEdit, "field 'tvUsePrivateEdit' and method 'onClick'");
    usePrivateEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vsLeaseHistory, "field 'vsLeaseHistory' and method 'onClick'");
    target.vsContractHistory = Utils.castView(view, R.id.vsLeaseHistory, "field 'vsLeaseHistory'", ViewStub.class);
    leaseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_photo, "field 'ivEditPhoto' and method 'onClick'");
    // Assigned without a cast, so the declared type of target.ivEditPhoto must accept a plain
    // View. The same holds for ivPlayVideo, videoSpace, llRentBetter, vRentBetterCheck,
    // llFixedPrice, llBargain and llCustomFees.
    target.ivEditPhoto = view;
    editPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivFalsePhoto is filled from R.id.iv_photo_status and typed as ImageView, so that id must
    // stay an ImageView or a subclass of it.
    target.ivFalsePhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_status, "field 'ivPhotoStatus'", ImageView.class);
    target.llTripTime = Utils.findRequiredViewAsType(source, R.id.ll_start_look, "field 'mLlStartLook'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_look_value, "field 'mTvStartLookValue' and method 'onClick'");
    target.tvTripTime = Utils.castView(view, R.id.tv_start_look_value, "field 'mTvStartLookValue'", TextView.class);
    startLookValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llViewRoom = Utils.findRequiredViewAsType(source, R.id.ll_indicator_container, "field 'mLlIndicatorContainer'", LinearLayout.class);
    target.videoSpace = Utils.findRequiredView(source, R.id.iv_indicator_videos, "field 'mIvIndicatorVideos'");
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_indicator_text, "field 'mTvIndicatorText'", TextView.class);
    target.tvHouseProperties = Utils.findRequiredViewAsType(source, R.id.tvHouseProperties, "field 'mTvHouseProperties'", TextView.class);
    // ivPlayVideo and playTheVideoView end up holding the same object: the first is for the
    // activity, the second only for unbind().
    view = Utils.findRequiredView(source, R.id.iv_play_the_video, "field 'ivPlayTheVideo' and method 'onClick'");
    target.ivPlayVideo = view;
    playTheVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvConnectPeople = Utils.findRequiredViewAsType(source, R.id.tvLinkman, "field 'tvLinkman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bltTvShareEmptyHouses, "field 'bltTvShareEmptyHouses' and method 'onClick'");
    shareEmptyHousesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvNewOrLookContract, "field 'bltTvNewOrLookContract' and method 'onClick'");
    newOrLookContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHouseTitleLabel = Utils.findRequiredViewAsType(source, R.id.tvHouseTitleText, "field 'tvHouseTitleText'", TextView.class);
    // The title and description text views are clickable, while the label views beside them are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.tvHouseTitle, "field 'tvHouseTitle' and method 'onClick'");
    target.tvHouseTitle = Utils.castView(view, R.id.tvHouseTitle, "field 'tvHouseTitle'", TextView.class);
    houseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHouseDescLabel = Utils.findRequiredViewAsType(source, R.id.tvHouseDescText, "field 'tvHouseDescText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHouseDesc, "field 'tvHouseDesc' and method 'onClick'");
    target.tvHouseDesc = Utils.castView(view, R.id.tvHouseDesc, "field 'tvHouseDesc'", TextView.class);
    houseDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llRentBetter is bound from R.id.tvRentBetterCheckedTips with no type check, so any view type
    // at that id satisfies it.
    target.llRentBetter = Utils.findRequiredView(source, R.id.tvRentBetterCheckedTips, "field 'tvRentBetterCheckedTips'");
    view = Utils.findRequiredView(source, R.id.bltTvRentBetterCheck, "field 'bltTvRentBetterCheck' and method 'onClick'");
    target.vRentBetterCheck = view;
    rentBetterCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tvCheckTime, "field 'tvCheckTime'", TextView.class);
    target.tvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tvCheckUserName, "field 'tvCheckUserName'", TextView.class);
    target.tvCheckLocation = Utils.findRequiredViewAsType(source, R.id.tvCheckLonAndLat, "field 'tvCheckLonAndLat'", TextView.class);
    // tvMonthRent is the clickable view at bltTvDisplayPrice; compare tvDisplayPrice above, which
    // comes from tvMonthEdit.
    view = Utils.findRequiredView(source, R.id.bltTvDisplayPrice, "field 'bltTvDisplayPrice' and method 'onClick'");
    target.tvMonthRent = Utils.castView(view, R.id.bltTvDisplayPrice, "field 'bltTvDisplayPrice'", TextView.class);
    displayPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFixedPrice = Utils.findRequiredView(source, R.id.llOnePrice, "field 'llOnePrice'");
    target.tvBargainTop = Utils.findRequiredViewAsType(source, R.id.tvRentMaxDiff, "field 'tvRentMaxDiff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRentMaxDiffTips, "field 'tvRentMaxDiffTips' and method 'onClick'");
    target.tvBargainTips = Utils.castView(view, R.id.tvRentMaxDiffTips, "field 'tvRentMaxDiffTips'", TextView.class);
    rentMaxDiffTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvEditFees, "field 'bltTvEditFees' and method 'onClick'");
    editFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvFees = Utils.findRequiredViewAsType(source, R.id.rvFixedFees, "field 'rvFixedFees'", RecyclerView.class);
    target.llBargain = Utils.findRequiredView(source, R.id.clRentMaxDiff, "field 'clRentMaxDiff'");
    target.llCustomFees = Utils.findRequiredView(source, R.id.clFixedFees, "field 'clFixedFees'");
    view = Utils.findRequiredView(source, R.id.bltTvShortRent, "field 'bltTvShortRent' and method 'onClick'");
    target.tvShortRent = Utils.castView(view, R.id.bltTvShortRent, "field 'bltTvShortRent'", TextView.class);
    shortRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, because this view is bound for its click and is never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_start_look, "method 'onClick'");
    startLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHousePropertiesEdit, "method 'onClick'");
    housePropertiesEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view at clRatio must be a ConstraintLayout or a subclass of it, or the cast throws at
    // bind time.
    target.clCommission = Utils.findRequiredViewAsType(source, R.id.clRatio, "field 'clRatio'", ConstraintLayout.class);
    target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvRatioTitle, "field 'tvRatioTitle'", TextView.class);
    target.tvCommissionLeft = Utils.findRequiredViewAsType(source, R.id.tvRatioDesc, "field 'tvRatioDesc'", TextView.class);
    target.tvCommissionRight = Utils.findRequiredViewAsType(source, R.id.bltRatio, "field 'bltRatio'", TextView.class);
    // Last lookup; reaching the end means every required id was present with a compatible type.
    target.llBottomAction = Utils.findRequiredViewAsType(source, R.id.llBottomButtons, "field 'llBottomButtons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the activity fields stay reachable
    // through it.
    HouseDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still runs, such as a late callback, sees
    // null for these fields and must not use them.
    target.toolbar = null;
    target.llUploadPhoto = null;
    target.bannerView = null;
    target.tvHouseStatus = null;
    target.vsValidateStatus = null;
    target.tvDisplayPrice = null;
    target.tvFixedPriceStatus = null;
    target.vsRoomName = null;
    target.llRoomNameAlias = null;
    target.tvHouseKeyEdit = null;
    target.tvNoHouseKey = null;
    target.rvHouseKey = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvEditBaseInfo = null;
    target.tvSubdistrictName = null;
    target.tvAddress = null;
    target.tvRoomDetail = null;
    target.tvRoommateCount = null;
    target.tvAreaLabel = null;
    target.tvArea = null;
    target.vsOrientation = null;
    target.tvFloor = null;
    target.tvPublicFacilityLabel = null;
    target.tvPublicFacilities = null;
    target.tvPrivateFacilityLabel = null;
    target.tvPrivateFacilities = null;
    target.vsContractHistory = null;
    target.svContainer = null;
    target.ivEditPhoto = null;
    target.ivFalsePhoto = null;
    target.llTripTime = null;
    target.tvTripTime = null;
    target.llViewRoom = null;
    target.videoSpace = null;
    target.tvPhotoCount = null;
    target.tvHouseProperties = null;
    target.ivPlayVideo = null;
    target.tvConnectPeople = null;
    target.tvHouseTitleLabel = null;
    target.tvHouseTitle = null;
    target.tvHouseDescLabel = null;
    target.tvHouseDesc = null;
    target.llRentBetter = null;
    target.vRentBetterCheck = null;
    target.tvCheckTime = null;
    target.tvCheckPerson = null;
    target.tvCheckLocation = null;
    target.tvMonthRent = null;
    target.llFixedPrice = null;
    target.tvBargainTop = null;
    target.tvBargainTips = null;
    target.rvFees = null;
    target.llBargain = null;
    target.llCustomFees = null;
    target.tvShortRent = null;
    target.clCommission = null;
    target.tvCommissionTitle = null;
    target.tvCommissionLeft = null;
    target.tvCommissionRight = null;
    target.llBottomAction = null;

    // Clearing the listener drops the anonymous DebouncingOnClickListener that captured the
    // activity, so the view no longer keeps it reachable. This must come before nulling the
    // holder, because the holder is the only way to reach the view here.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    houseStatusEditView.setOnClickListener(null);
    houseStatusEditView = null;
    monthEditView.setOnClickListener(null);
    monthEditView = null;
    fixedPriceStatusView.setOnClickListener(null);
    fixedPriceStatusView = null;
    houseKeyEditView.setOnClickListener(null);
    houseKeyEditView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    editBaseInfoView.setOnClickListener(null);
    editBaseInfoView = null;
    useEditView.setOnClickListener(null);
    useEditView = null;
    usePrivateEditView.setOnClickListener(null);
    usePrivateEditView = null;
    leaseHistoryView.setOnClickListener(null);
    leaseHistoryView = null;
    editPhotoView.setOnClickListener(null);
    editPhotoView = null;
    startLookValueView.setOnClickListener(null);
    startLookValueView = null;
    playTheVideoView.setOnClickListener(null);
    playTheVideoView = null;
    shareEmptyHousesView.setOnClickListener(null);
    shareEmptyHousesView = null;
    newOrLookContractView.setOnClickListener(null);
    newOrLookContractView = null;
    houseTitleView.setOnClickListener(null);
    houseTitleView = null;
    houseDescView.setOnClickListener(null);
    houseDescView = null;
    rentBetterCheckView.setOnClickListener(null);
    rentBetterCheckView = null;
    displayPriceView.setOnClickListener(null);
    displayPriceView = null;
    rentMaxDiffTipsView.setOnClickListener(null);
    rentMaxDiffTipsView = null;
    editFeesView.setOnClickListener(null);
    editFeesView = null;
    shortRentView.setOnClickListener(null);
    shortRentView = null;
    startLookView.setOnClickListener(null);
    startLookView = null;
    housePropertiesEditView.setOnClickListener(null);
    // Every holder field ends null, matching the one listener set for each in the constructor.
    housePropertiesEditView = null;
  }
}
