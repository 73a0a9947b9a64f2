/*
 * Wires the dialog fragment's five buttons. Each is found by id in the source view, stored both in
 * the fragment's field and in a private view field, and given a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this: it clears the fragment's fields, removes each
 * listener and drops the private references.
 */
package com.bradevik.house.ui.share.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

public class ShareEmptyHouseDialogFragment_ViewBinding implements Unbinder {
  private ShareEmptyHouseDialogFragment target;

  /**
   * Private copies of the clicked views, kept so unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View viewWechatFriends;

  private View viewCircleOfFriends;

  private View viewQQ;

  private View viewTextMessage;

  private View viewCancel;

  @UiThread
  public ShareEmptyHouseDialogFragment_ViewBinding(final ShareEmptyHouseDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView checks that the view is a
    // BltTextView. DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a quick double tap reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.bltTvWechatFriends, "field 'bltTvWechatFriends' and method 'onViewClicked'");
    target.bltTvWechatFriends = Utils.castView(view, R.id.bltTvWechatFriends, "field 'bltTvWechatFriends'", BltTextView.class);
    viewWechatFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvCircleOfFriends, "field 'bltTvCircleOfFriends' and method 'onViewClicked'");
    target.bltTvCircleOfFriends = Utils.castView(view, R.id.bltTvCircleOfFriends, "field 'bltTvCircleOfFriends'", BltTextView.class);
    viewCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvQQ, "field 'bltTvQQ' and method 'onViewClicked'");
    target.bltTvQQ = Utils.castView(view, R.id.bltTvQQ, "field 'bltTvQQ'", BltTextView.class);
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvTextMessage, "field 'bltTvTextMessage' and method 'onViewClicked'");
    target.bltTvTextMessage = Utils.castView(view, R.id.bltTvTextMessage, "field 'bltTvTextMessage'", BltTextView.class);
    viewTextMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvCancel, "field 'bltTvCancel' and method 'onViewClicked'");
    target.bltTvCancel = Utils.castView(view, R.id.bltTvCancel, "field 'bltTvCancel'", BltTextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Throws on a second call, since target is nulled the first time.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareEmptyHouseDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bltTvWechatFriends = null;
    target.bltTvCircleOfFriends = null;
    target.bltTvQQ = null;
    target.bltTvTextMessage = null;
    target.bltTvCancel = null;

    // Listeners are removed through the private copies, because the fragment's fields are already
    // null here; nulling the copies then releases the views.
    viewWechatFriends.setOnClickListener(null);
    viewWechatFriends = null;
    viewCircleOfFriends.setOnClickListener(null);
    viewCircleOfFriends = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewTextMessage.setOnClickListener(null);
    viewTextMessage = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
