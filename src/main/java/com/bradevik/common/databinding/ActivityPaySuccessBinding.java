/*
 * Typed view binding for the pay-success layout, whose root is a LinearLayout holding a toolbar
 * and a back text view. Both inflate overloads create the layout and hand it to bind. bind looks
 * up each required child by id and returns a binding that holds them, or throws an exception
 * naming the first id it could not find.
 */
package com.bradevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BltToolbar toolbar;

    @NonNull
    public final BLTextView tvBack;

    private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull BltToolbar toolbar,
                                      @NonNull BLTextView tvBack) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id that was
        // not found, so a single throw can report it. For example, if the toolbar is found but
        // tvBack is not, id is R.id.tvBack when the block exits.
        missingId:
        {
            id = R.id.toolbar;
            BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBack;
            BLTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPaySuccessBinding((LinearLayout) rootView, toolbar, tvBack);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
