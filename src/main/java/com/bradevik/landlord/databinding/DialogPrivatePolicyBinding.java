/*
 * Binds the privacy-policy dialog layout's LinearLayout root to its agree and not-agree texts, its
 * content text and a vertical divider. inflate produces the root and hands it to bind. bind
 * resolves the four ids in order and returns a binding only when all four exist, otherwise
 * throwing with the name of the first missing one.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.landlord.R;

public final class DialogPrivatePolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNotAgree;

    @NonNull
    public final View verticalDivider;

    /**
     * Reached only from bind, so every field is non-null once an instance exists.
     */
    private DialogPrivatePolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
            @NonNull TextView tvContent, @NonNull TextView tvNotAgree, @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvNotAgree = tvNotAgree;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only shapes the layout params; attaching is done by hand so that bind
        // receives the dialog root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_private_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivatePolicyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the last id tried names the missing view.
        int id;
        missingId: {
            // If tv_agree and tv_content are both absent, tv_agree is reported, because the block
            // is left at the first failed lookup.
            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_not_agree;
            TextView tvNotAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvNotAgree == null) {
                break missingId;
            }

            id = R.id.vertical_divider;
            // Typed as plain View, so any view class carrying this id passes.
            View verticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new DialogPrivatePolicyBinding((LinearLayout) rootView, tvAgree, tvContent, tvNotAgree,
                    verticalDivider);
        }
        // id still holds the id of the view that was not found, and getResourceName turns it into
        // its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
