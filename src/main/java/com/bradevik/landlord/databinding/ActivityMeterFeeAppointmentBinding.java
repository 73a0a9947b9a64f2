/*
 * Binds the meter-fee layout's LinearLayout root and four required children to typed fields: a
 * save text, a fee list, a toolbar and an add text. Both inflate overloads end in bind. bind looks
 * up each child by id and either builds the binding or throws, naming the first child it could not
 * find. Instances come only from bind, so once a binding exists every field holds a non-null view.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

public final class ActivityMeterFeeAppointmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BltTextView bltTvSave;

    @NonNull
    public final RecyclerView rvFees;

    @NonNull
    public final BltToolbar toolbar;

    @NonNull
    public final BltTextView tvAdd;

    /**
     * Private, so bind is the only caller, and it has already found all four views before calling.
     */
    private ActivityMeterFeeAppointmentBinding(@NonNull LinearLayout rootView, @NonNull BltTextView bltTvSave,
            @NonNull RecyclerView rvFees, @NonNull BltToolbar toolbar, @NonNull BltTextView tvAdd) {
        this.rootView = rootView;
        this.bltTvSave = bltTvSave;
        this.rvFees = rvFees;
        this.toolbar = toolbar;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeterFeeAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeterFeeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // keeps the attach step here. Inflating attached would return the parent instead, and bind
        // needs the layout root itself. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_meter_fee_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeterFeeAppointmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the last id tried names the missing view.
        int id;
        missingId: {
            id = R.id.blt_tv_save;
            BltTextView bltTvSave = ViewBindings.findChildViewById(rootView, id);
            if (bltTvSave == null) {
                break missingId;
            }

            id = R.id.rv_fees;
            RecyclerView rvFees = ViewBindings.findChildViewById(rootView, id);
            if (rvFees == null) {
                break missingId;
            }

            // This toolbar id comes from the caldavan module's R, so the toolbar in this layout
            // must keep that id.
            id = com.bradevik.caldavan.R.id.toolbar;
            // The generic lookup result is cast to BltToolbar on assignment, so a view of another
            // class with this id throws ClassCastException here instead of taking the missing-id
            // path.
            BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add;
            BltTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root class
            // throws ClassCastException here.
            return new ActivityMeterFeeAppointmentBinding((LinearLayout) rootView, bltTvSave, rvFees, toolbar,
                    tvAdd);
        }
        // getResourceName gives the full package:type/name form, so a missing tv_add produces a
        // message ending in "id/tv_add".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
