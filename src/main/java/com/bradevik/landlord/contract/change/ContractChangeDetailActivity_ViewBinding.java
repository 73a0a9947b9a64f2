/*
 * Binds the views of ContractChangeDetailActivity's layout to its fields, using ButterKnife's
 * helpers. Clicks on eight of those views go to the activity's single onViewClicked handler. The
 * constructor looks up each view by id under the given root, and a lookup fails at once when a
 * required id is absent or has the wrong type. The binder keeps the clickable views in its own
 * fields so unbind can detach their listeners later. unbind clears every bound field and listener
 * once, and a second call throws.
 */
package com.bradevik.landlord.contract.change;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ContractPhotosView;
import com.bradevik.caldavan.R;

public class ContractChangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how unbind detects a repeated call.
   */
  private ContractChangeDetailActivity target;

  /**
   * Kept apart from target.houseDescView so unbind can still reach this view after it has nulled
   * the activity's field.
   */
  private View tvAddressView;

  private View tvRenterNameView;

  private View bltTvEContractView;

  private View bltTvLinkRenterView;

  private View bltTvCancelView;

  private View bltTvRefuseView;

  private View bltTvSignView;

  private View blTvConfirmChangeView;

  @UiThread
  public ContractChangeDetailActivity_ViewBinding(ContractChangeDetailActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // window by the time this runs, usually after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractChangeDetailActivity_ViewBinding(final ContractChangeDetailActivity target,
      View source) {
    this.target = target;

    // Ids come from three R classes (caldavan, landlord, bill). Moving a view id to another module
    // means changing its reference here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    // Reused for each clickable view. Its value is copied into the matching binder field before
    // the next lookup overwrites it.
    View view;
    // The id tvAddress is stored in houseDescView. Field names here do not follow the ids, so
    // trace a view by its id, not by its field name.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    // castView fails with an exception if the view found is not a TextView, rather than returning
    // null.
    target.houseDescView = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows an accepted one before
    // its posted re-enable runs. The flag is shared by every such listener, so quick taps on two
    // different buttons here reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so onViewClicked must tell them apart by the
        // view passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRenterName, "field 'tvRenterName' and method 'onViewClicked'");
    target.renterNameView = Utils.castView(view, R.id.tvRenterName, "field 'tvRenterName'", TextView.class);
    tvRenterNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvEContract, "field 'bltTvEContract' and method 'onViewClicked'");
    target.eContractView = Utils.castView(view, com.bradevik.landlord.R.id.bltTvEContract, "field 'bltTvEContract'", BltTextView.class);
    bltTvEContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvLinkRenter, "field 'bltTvLinkRenter' and method 'onViewClicked'");
    target.linkRenterButton = Utils.castView(view, com.bradevik.landlord.R.id.bltTvLinkRenter, "field 'bltTvLinkRenter'", BltTextView.class);
    bltTvLinkRenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to svContainer the views get no listeners. The three viewDivider ids are bound
    // into statusContainer, actionContainer and changeContainer.
    target.barrier = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.barrierTop, "field 'barrierTop'", Barrier.class);
    // findRequiredView returns a plain View with no type check, so the viewDivider1 view can be
    // any view class in the layout.
    target.statusContainer = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDivider1, "field 'viewDivider1'");
    target.statusText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.statusDescText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvValidTimeTips, "field 'tvValidTimeTips'", TextView.class);
    target.actionContainer = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDivider2, "field 'viewDivider2'");
    target.changeTitleView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvChangeItem, "field 'tvChangeItem'", TextView.class);
    target.oldLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvOriginalTitle, "field 'tvOriginalTitle'", TextView.class);
    target.oldListRecycler = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvOriginal, "field 'rvOriginal'", RecyclerView.class);
    target.oldFeeRecycler = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvOriginalFee, "field 'rvOriginalFee'", RecyclerView.class);
    target.changeContainer = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDivider3, "field 'viewDivider3'");
    target.newLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvNewTitle, "field 'tvNewTitle'", TextView.class);
    target.newListRecycler = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvNew, "field 'rvNew'", RecyclerView.class);
    target.newFeeRecycler = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvNewFee, "field 'rvNewFee'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    target.oldPhotosView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.contractPhotoViewOldPhotos, "field 'contractPhotoViewOldPhotos'", ContractPhotosView.class);
    target.newPhotosView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.contractPhotoViewNewPhotos, "field 'contractPhotoViewNewPhotos'", ContractPhotosView.class);
    // bltTvCancel's id comes from the bill module's R, unlike its neighbours, but the view must
    // still be inside this activity's layout.
    view = Utils.findRequiredView(source, com.bradevik.bill.R.id.bltTvCancel, "field 'bltTvCancel' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, com.bradevik.bill.R.id.bltTvCancel, "field 'bltTvCancel'", BltTextView.class);
    bltTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvRefuse, "field 'bltTvRefuse' and method 'onViewClicked'");
    target.refuseButton = Utils.castView(view, com.bradevik.landlord.R.id.bltTvRefuse, "field 'bltTvRefuse'", BltTextView.class);
    bltTvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvSign, "field 'bltTvSign' and method 'onViewClicked'");
    target.signButton = Utils.castView(view, com.bradevik.landlord.R.id.bltTvSign, "field 'bltTvSign'", BltTextView.class);
    bltTvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blTvConfirmChange, "field 'blTvConfirmChange' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, com.bradevik.landlord.R.id.blTvConfirmChange, "field 'blTvConfirmChange'", BltTextView.class);
    blTvConfirmChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field. A second call then sees null and throws,
    // instead of touching views that were already cleared.
    ContractChangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.houseDescView = null;
    target.renterNameView = null;
    target.eContractView = null;
    target.linkRenterButton = null;
    target.barrier = null;
    target.statusContainer = null;
    target.statusText = null;
    target.statusDescText = null;
    target.actionContainer = null;
    target.changeTitleView = null;
    target.oldLabel = null;
    target.oldListRecycler = null;
    target.oldFeeRecycler = null;
    target.changeContainer = null;
    target.newLabel = null;
    target.newListRecycler = null;
    target.newFeeRecycler = null;
    target.scrollView = null;
    target.oldPhotosView = null;
    target.newPhotosView = null;
    target.cancelButton = null;
    target.refuseButton = null;
    target.signButton = null;
    target.confirmButton = null;

    // Listeners are removed through the binder's own references because the activity fields were
    // nulled above. Each reference was set in the constructor, so none is null on the first
    // unbind.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvRenterNameView.setOnClickListener(null);
    tvRenterNameView = null;
    bltTvEContractView.setOnClickListener(null);
    bltTvEContractView = null;
    bltTvLinkRenterView.setOnClickListener(null);
    bltTvLinkRenterView = null;
    bltTvCancelView.setOnClickListener(null);
    bltTvCancelView = null;
    bltTvRefuseView.setOnClickListener(null);
    bltTvRefuseView = null;
    bltTvSignView.setOnClickListener(null);
    bltTvSignView = null;
    blTvConfirmChangeView.setOnClickListener(null);
    blTvConfirmChangeView = null;
  }
}
