/*
 * Binds the photo-preview layout's LinearLayout root to a photo RecyclerView, a toolbar, a confirm
 * text and a ViewPager. inflate hands the new root to bind, which checks the four children in a
 * fixed order and throws on the first missing one, so a returned binding has every field set. Ids
 * come from three sources: this module's R for the layout, the imported caldavan R for the
 * toolbar, and integer literals for the other three children.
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
import androidx.viewpager.widget.ViewPager;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public final class ActivityPreviewPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final BltToolbar toolbar;

    @NonNull
    public final BltTextView tvConfirm;

    @NonNull
    public final ViewPager vpPhoto;

    private ActivityPreviewPhotoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhoto,
            @NonNull BltToolbar toolbar, @NonNull BltTextView tvConfirm, @NonNull ViewPager vpPhoto) {
        this.rootView = rootView;
        this.rvPhoto = rvPhoto;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.vpPhoto = vpPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fully qualified because the imported R here is caldavan, which supplies only the toolbar
        // id.
        View root = inflater.inflate(com.bradevik.landlord.R.layout.activity_preview_photo, parent, false);
        // Adding after inflation, rather than inflating attached, keeps the inflated root as the
        // value passed to bind; an attached inflate would return the parent. A true attachToParent
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewPhotoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the last id tried names the missing view.
        int id;
        missingId: {
            // A literal id rather than an R field: the lookup matches only a descendant whose id
            // equals exactly this value, and otherwise returns null and reports this id.
            id = 2131365562;
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131366543;
            BltTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = 2131368175;
            // The lookup result is cast to ViewPager on assignment; a different class carrying
            // this id throws ClassCastException rather than reaching the missing-id message.
            ViewPager vpPhoto = ViewBindings.findChildViewById(rootView, id);
            if (vpPhoto == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new ActivityPreviewPhotoBinding((LinearLayout) rootView, rvPhoto, toolbar, tvConfirm,
                    vpPhoto);
        }
        // The message uses the resource's full name, found from whichever of the four ids was
        // being tried when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
