/*
 * Binds the payment-account screen layout to typed fields: a LinearLayout root holding a refresh
 * layout, a switch, a bank-status frame, an accounts list, a toolbar and a customer-service text.
 * inflate creates the view tree and hands it to bind. bind looks up the six children in a fixed
 * order and either builds the binding or throws naming the first missing id. The views are final
 * fields set once in the private constructor.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.widget.BltSwitch;
import com.noober.background.view.BLFrameLayout;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public final class ActivityPaymentAccountNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.blt_refresh_layout.
   */
  @NonNull
  public final BltRefreshLayoutX refreshLayout;

  /**
   * Resolved from R.id.bltSwitch.
   */
  @NonNull
  public final BltSwitch accountSwitch;

  /**
   * Resolved from R.id.flBankStatus.
   */
  @NonNull
  public final BLFrameLayout bankStatusLayout;

  /**
   * Resolved from R.id.rv_accounts. Ids here mix snake_case and camelCase, so field names cannot
   * be derived from them mechanically.
   */
  @NonNull
  public final RecyclerView accountsRecycler;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Resolved from R.id.tvCustomerService.
   */
  @NonNull
  public final TextView customerServiceText;

  private ActivityPaymentAccountNewBinding(@NonNull LinearLayout rootView,
      @NonNull BltRefreshLayoutX refreshLayout, @NonNull BltSwitch accountSwitch,
      @NonNull BLFrameLayout bankStatusLayout, @NonNull RecyclerView accountsRecycler,
      @NonNull BltToolbar toolbar, @NonNull TextView customerServiceText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.accountSwitch = accountSwitch;
    this.bankStatusLayout = bankStatusLayout;
    this.accountsRecycler = accountsRecycler;
    this.toolbar = toolbar;
    this.customerServiceText = customerServiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. The
    // optional addView below then attaches it once, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_account_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentAccountNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the exception if it is missing.
    int id;
    // Order matters for the error. If both rv_accounts and toolbar were missing, the break at
    // rv_accounts fires first, so only that id is reported.
    missingId: {
      id = R.id.blt_refresh_layout;
      BltRefreshLayoutX refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bltSwitch;
      BltSwitch accountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (accountSwitch == null) {
        break missingId;
      }

      id = R.id.flBankStatus;
      BLFrameLayout bankStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankStatusLayout == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView accountsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView customerServiceText = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceText == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, so every constructor argument is non-null as
      // annotated.
      return new ActivityPaymentAccountNewBinding((LinearLayout) rootView, refreshLayout,
          accountSwitch, bankStatusLayout, accountsRecycler, toolbar, customerServiceText);
    }
    // id still holds the failed lookup's value, and getResourceName makes it readable for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
