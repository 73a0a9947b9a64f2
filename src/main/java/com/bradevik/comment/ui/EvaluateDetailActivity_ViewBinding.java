/*
 * Connects EvaluateDetailActivity's public view fields to the views in its layout and sends taps
 * on five of them to onViewClicked. The constructor looks up each view by id under the given root,
 * which defaults to the activity's decor view. A missing view or one of the wrong type throws an
 * exception whose message uses the quoted description. The five clickable views get debouncing
 * listeners and are also kept here. unbind, allowed only once, sets every field it filled back to
 * null and removes those listeners.
 */
package com.bradevik.comment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.comment.R;

/**
 * One instance serves one activity instance, because unbind clears target and refuses a second
 * call.
 */
public class EvaluateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind checks it to reject a repeated call.
   */
  private EvaluateDetailActivity target;

  /**
   * This and the four fields below keep the views that got listeners, so unbind can remove the
   * listeners after the activity's own fields are null.
   */
  private View isShowEvaView;

  private View llReplyContentView;

  private View tvReplyView;

  private View contractRenterView;

  private View lookEvaluateView;

  @UiThread
  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity activity) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.tvHouseEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_house_evaluate, "field 'mTvHouseEvaluate'", TextView.class);
    target.rvHouseStar = Utils.findRequiredViewAsType(source, R.id.rv_house_star, "field 'mRvHouseStar'", RecyclerView.class);
    target.tvStarValue = Utils.findRequiredViewAsType(source, R.id.tv_star_value, "field 'mTvStarValue'", TextView.class);
    target.tvHouseService = Utils.findRequiredViewAsType(source, R.id.tv_house_service, "field 'mTvHouseService'", TextView.class);
    target.rvHouseService = Utils.findRequiredViewAsType(source, R.id.rv_house_service, "field 'mRvHouseService'", RecyclerView.class);
    target.rvHistoryEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_history_evaluate, "field 'mRvHistoryEvaluate'", RecyclerView.class);
    target.tvHouseValue = Utils.findRequiredViewAsType(source, R.id.tv_house_value, "field 'mTvHouseValue'", TextView.class);
    target.tvEvaluateDetail = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail, "field 'mTvEvaluateDetail'", TextView.class);
    target.rvEvaluatePhoto = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_photo, "field 'mRvEvaluatePhoto'", RecyclerView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'mTvEvaluateTime'", TextView.class);
    target.tvCoName = Utils.findRequiredViewAsType(source, R.id.tv_co_name, "field 'mTvCoName'", TextView.class);
    View view;
    // Clickable views are looked up as plain views and then cast, so the error text can name both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_is_show_eva, "field 'mTvIsShowEva' and method 'onViewClicked'");
    target.tvIsShowEva = Utils.castView(view, R.id.tv_is_show_eva, "field 'mTvIsShowEva'", TextView.class);
    isShowEvaView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked tells the views apart by comparing the view with the activity's fields.
        // Those fields are therefore set by the cast above before any click can arrive.
        target.onViewClicked(v);
      }
    });
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'mTvHouseAddress'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'mTvReplyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reply_content, "field 'mLlReplyContent' and method 'onViewClicked'");
    target.llReplyContent = Utils.castView(view, R.id.ll_reply_content, "field 'mLlReplyContent'", LinearLayout.class);
    llReplyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onViewClicked'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_renter, "field 'mTvContractRenter' and method 'onViewClicked'");
    target.tvContractRenter = Utils.castView(view, R.id.tv_contract_renter, "field 'mTvContractRenter'", TextView.class);
    contractRenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_evaluate, "field 'mTvLookEvaluate' and method 'onViewClicked'");
    target.tvLookEvaluate = Utils.castView(view, R.id.tv_look_evaluate, "field 'mTvLookEvaluate'", TextView.class);
    lookEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity uses this view's id as the anchor for its loading and error page.
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space_view, "field 'mSpace'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    // Reading target and clearing it first makes a second unbind fail with IllegalStateException
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field of the activity is null, so code that runs later
    // and reads them finds null.
    target.toolbar = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvHouseEvaluate = null;
    target.rvHouseStar = null;
    target.tvStarValue = null;
    target.tvHouseService = null;
    target.rvHouseService = null;
    target.rvHistoryEvaluate = null;
    target.tvHouseValue = null;
    target.tvEvaluateDetail = null;
    target.rvEvaluatePhoto = null;
    target.tvEvaluateTime = null;
    target.tvCoName = null;
    target.tvIsShowEva = null;
    target.tvHouseAddress = null;
    target.tvReplyContent = null;
    target.tvReplyTime = null;
    target.llReplyContent = null;
    target.tvReply = null;
    target.tvContractRenter = null;
    target.tvLookEvaluate = null;
    target.mSpace = null;

    // Listeners are removed through the saved references, because the activity's matching fields
    // were already set to null above.
    isShowEvaView.setOnClickListener(null);
    isShowEvaView = null;
    llReplyContentView.setOnClickListener(null);
    llReplyContentView = null;
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    contractRenterView.setOnClickListener(null);
    contractRenterView = null;
    lookEvaluateView.setOnClickListener(null);
    lookEvaluateView = null;
  }
}
