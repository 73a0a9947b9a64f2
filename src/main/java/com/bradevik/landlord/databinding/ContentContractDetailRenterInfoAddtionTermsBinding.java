/*
 * Binds a contract-detail content section made of a checkbox, a check-line LinearLayout, three
 * text views and a divider. Unlike a self-rooted binding, it has no root of its own. inflate adds
 * the layout's views straight into a caller-supplied parent and then binds that parent. bind
 * searches whatever view it is given for the six ids and throws naming the first one absent. The
 * stored root is that container, typed only as View, and no cast is applied.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.landlord.R;

import java.util.Objects;

public final class ContentContractDetailRenterInfoAddtionTermsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckBox cbAdditionalCheck;

    @NonNull
    public final LinearLayout tvAdditionalCheckLine;

    @NonNull
    public final TextView tvAdditionalTerms;

    @NonNull
    public final TextView tvAdditionalTermsTips;

    @NonNull
    public final TextView tvAdditionalTermsTitle;

    @NonNull
    public final View viewDivider3;

    /**
     * Called only from bind, after all six lookups have succeeded.
     */
    private ContentContractDetailRenterInfoAddtionTermsBinding(@NonNull View rootView,
            @NonNull CheckBox cbAdditionalCheck, @NonNull LinearLayout tvAdditionalCheckLine,
            @NonNull TextView tvAdditionalTerms, @NonNull TextView tvAdditionalTermsTips,
            @NonNull TextView tvAdditionalTermsTitle, @NonNull View viewDivider3) {
        this.rootView = rootView;
        this.cbAdditionalCheck = cbAdditionalCheck;
        this.tvAdditionalCheckLine = tvAdditionalCheckLine;
        this.tvAdditionalTerms = tvAdditionalTerms;
        this.tvAdditionalTermsTips = tvAdditionalTermsTips;
        this.tvAdditionalTermsTitle = tvAdditionalTermsTitle;
        this.viewDivider3 = viewDivider3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentContractDetailRenterInfoAddtionTermsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is mandatory because the views are added into it. A null parent fails at once
        // with a NullPointerException whose message is "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to the given non-null parent, so the layout's views
        // become the parent's children; the returned value is not needed.
        inflater.inflate(R.layout.content_contract_detail_renter_info_addtion_terms, parent);
        // The parent itself becomes the binding root, so lookups run over all of its descendants,
        // including any views it held before this call.
        return bind(parent);
    }

    @NonNull
    public static ContentContractDetailRenterInfoAddtionTermsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the last id tried names the missing view.
        int id;
        missingId: {
            // Literal ids and R fields are mixed in this block; both are plain ints to
            // findChildViewById, and each literal matches only a view with exactly that value.
            id = 2131362809;
            CheckBox cbAdditionalCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbAdditionalCheck == null) {
                break missingId;
            }

            id = 2131366447;
            LinearLayout tvAdditionalCheckLine = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalCheckLine == null) {
                break missingId;
            }

            id = 2131366448;
            TextView tvAdditionalTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalTerms == null) {
                break missingId;
            }

            id = 2131366449;
            TextView tvAdditionalTermsTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalTermsTips == null) {
                break missingId;
            }

            id = R.id.tvAdditionalTermsTitle;
            TextView tvAdditionalTermsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalTermsTitle == null) {
                break missingId;
            }

            id = R.id.view_divider3;
            View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider3 == null) {
                break missingId;
            }

            // rootView is stored without a cast, so bind accepts a root of any View class.
            return new ContentContractDetailRenterInfoAddtionTermsBinding(rootView, cbAdditionalCheck,
                    tvAdditionalCheckLine, tvAdditionalTerms, tvAdditionalTermsTips, tvAdditionalTermsTitle,
                    viewDivider3);
        }
        // If cbAdditionalCheck is absent, id still holds its literal and the message shows that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
