/*
 * Binds the receiving-accounts management layout, a LinearLayout root with an accounts
 * RecyclerView and a BltToolbar, to typed fields. The inflate overloads inflate the layout and
 * pass it to bind. bind resolves the two children and either returns the binding or throws for the
 * first absent id.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public final class ActivityReceivingAccountsManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.rvAccounts. That id differs from the rv_accounts id used by the
   * payment-account layout.
   */
  @NonNull
  public final RecyclerView accountsRecycler;

  @NonNull
  public final BltToolbar toolbar;

  private ActivityReceivingAccountsManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountsRecycler, @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.accountsRecycler = accountsRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivingAccountsManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivingAccountsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receiving_accounts_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivingAccountsManageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the exception if it is missing.
    int id;
    // Example: if rvAccounts is found but toolbar is not, id is R.id.toolbar when the break
    // happens, and the message names the toolbar.
    missingId: {
      id = R.id.rvAccounts;
      RecyclerView accountsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with both views found. The cast requires a LinearLayout root.
      return new ActivityReceivingAccountsManageBinding((LinearLayout) rootView, accountsRecycler,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
