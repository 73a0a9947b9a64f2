/*
 * Connects SmartDoorLockCreateOrEditPasswordActivity's view fields to the views of its inflated
 * layout and sends the clicks of four of those views to the activity's onViewClicked. The
 * constructor runs every lookup at once and stores each view in a public field of the target. It
 * also keeps its own references to the four clickable views so their listeners can be detached
 * later. unbind undoes all of this: it clears the target's fields, removes the listeners and drops
 * the target reference, and it may be called only once per binding instance.
 */
package com.bradevik.landlord.device.doorlock;

import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class SmartDoorLockCreateOrEditPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind reads it to find the fields to clear and then sets it to null,
     * which makes any second unbind throw.
     */
    private SmartDoorLockCreateOrEditPasswordActivity activity;

    /**
     * These View fields keep the click sources apart from the typed fields on the activity, so
     * unbind can still remove their listeners after it has nulled the activity's own references.
     */
    private View bltTvPasswordTypeView;

    private View bltTvValidTimeStartView;

    private View bltTvValidTimeEndView;

    private View bltTvSaveView;

    @UiThread
    public SmartDoorLockCreateOrEditPasswordActivity_ViewBinding(SmartDoorLockCreateOrEditPasswordActivity activity) {
        // Uses the window's decor view as the lookup root, so every id is searched in the whole
        // window hierarchy that setContentView filled; this must therefore run after the layout
        // has been set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SmartDoorLockCreateOrEditPasswordActivity_ViewBinding(
            final SmartDoorLockCreateOrEditPasswordActivity target, View source) {
        // Stored first so that unbind can later reach the same activity whose fields are assigned
        // below.
        this.activity = target;

        // The toolbar id comes from the caldavan R class, while every other id comes from the
        // landlord R class. Each id must exist in the inflated layout, because a required lookup
        // throws when the view is missing.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.addressText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvDeviceAddress,
                "field 'tvDeviceAddress'", TextView.class);
        target.topDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewBg1, "field 'viewBg1'");
        target.addressDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewBg2, "field 'viewBg2'");
        target.guideLineStart = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.guidelineStart,
                "field 'guidelineStart'", Guideline.class);
        target.guideLineEnd = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.guidelineEnd,
                "field 'guidelineEnd'", Guideline.class);
        target.typeLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvPasswordTypeTitle,
                "field 'tvPasswordTypeTitle'", TextView.class);
        // A clickable view is fetched once as a plain View, then cast into the typed field, so the
        // same lookup serves both the field and the click listener; castView fails if the view is
        // not a BltTextView.
        bltTvPasswordTypeView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvPasswordType,
                "field 'bltTvPasswordType' and method 'onViewClicked'");
        target.typeText = Utils.castView(bltTvPasswordTypeView, com.bradevik.landlord.R.id.bltTvPasswordType,
                "field 'bltTvPasswordType'", BltTextView.class);
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast
        // double tap reaches onViewClicked once; the view passed on lets the activity switch on
        // its id.
        bltTvPasswordTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.typeDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDivider1,
                "field 'viewDivider1'");
        target.phoneLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvMobileTitle,
                "field 'tvMobileTitle'", TextView.class);
        target.phoneInput = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.etMobile,
                "field 'etMobile'", EditText.class);
        target.phoneDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDivider2,
                "field 'viewDivider2'");
        target.nameLabel = Utils.findRequiredViewAsType(source,
                com.bradevik.landlord.R.id.tvPasswordUserNameTitle, "field 'tvPasswordUserNameTitle'",
                TextView.class);
        target.nameInput = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.etName, "field 'etName'",
                EditText.class);
        target.validTimeLabel = Utils.findRequiredViewAsType(source,
                com.bradevik.landlord.R.id.tvValidTimeStartTitle, "field 'tvValidTimeStartTitle'", TextView.class);
        bltTvValidTimeStartView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvValidTimeStart,
                "field 'bltTvValidTimeStart' and method 'onViewClicked'");
        target.validStartText = Utils.castView(bltTvValidTimeStartView, com.bradevik.landlord.R.id.bltTvValidTimeStart,
                "field 'bltTvValidTimeStart'"
                , BltTextView.class);
        bltTvValidTimeStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.validTimeDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDivider3,
                "field 'viewDivider3'");
        target.validTimeSeparator = Utils.findRequiredViewAsType(source,
                com.bradevik.landlord.R.id.bltTvValidTimeEndTitle, "field 'bltTvValidTimeEndTitle'", TextView.class);
        bltTvValidTimeEndView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvValidTimeEnd,
                "field 'bltTvValidTimeEnd' and method 'onViewClicked'");
        target.validEndText = Utils.castView(bltTvValidTimeEndView, com.bradevik.landlord.R.id.bltTvValidTimeEnd,
                "field 'bltTvValidTimeEnd'",
                BltTextView.class);
        bltTvValidTimeEndView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four period options are bound by id as written: btnTenMonth gets bltTvOneYear,
        // btnTwoMonth gets bltTvSixMonths, btnThreeMonth gets bltTvThreeMonths and btnOneMonth
        // gets bltTvOneMonth.
        target.btnTenMonth = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvOneYear,
                "field 'bltTvOneYear'", BltTextView.class);
        target.btnTwoMonth = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvSixMonths,
                "field 'bltTvSixMonths'", BltTextView.class);
        target.btnThreeMonth = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvThreeMonths,
                "field 'bltTvThreeMonths'", BltTextView.class);
        target.btnOneMonth = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvOneMonth,
                "field 'bltTvOneMonth'", BltTextView.class);
        target.optionSpace = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.spaceEnd, "field 'spaceEnd'",
                Space.class);
        // bltTvSave is both the btnOtherPeriod field and the fourth click source forwarded to
        // onViewClicked.
        bltTvSaveView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvSave,
                "field 'bltTvSave' and method 'onViewClicked'");
        target.btnOtherPeriod = Utils.castView(bltTvSaveView, com.bradevik.landlord.R.id.bltTvSave, "field 'bltTvSave'",
                BltTextView.class);
        bltTvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // svContainer is bound as an untyped View into optionDivider.
        target.optionDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.svContainer,
                "field 'svContainer'");
        target.permanentCheckBox = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvForever,
                "field 'bltTvForever'", BltTextView.class);

        // optionViews collects five option views again in a fixed order: one year, six months,
        // three months, one month, forever. Each entry is a fresh required lookup, so a missing id
        // throws here rather than leaving a gap, and arrayFilteringNull, which only drops nulls,
        // keeps all five.
        target.optionViews = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvOneYear, "field 'validTimeViews'",
                        BltTextView.class)
                , Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvSixMonths,
                        "field 'validTimeViews'", BltTextView.class)
                , Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvThreeMonths,
                        "field 'validTimeViews'", BltTextView.class)
                , Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvOneMonth,
                        "field 'validTimeViews'", BltTextView.class)
                , Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvForever,
                        "field 'validTimeViews'", BltTextView.class));
    }

    /**
     * CallSuper means an overriding subclass must still call this body, which does all of the
     * clearing.
     */
    @Override
    @CallSuper
    public void unbind() {
        SmartDoorLockCreateOrEditPasswordActivity target = this.activity;
        // Guards against double unbinding. The first call nulls activity before anything else, so
        // any later call fails here without touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling each field releases the views from the activity so the view tree is not held
        // through it; activity code that reads these fields after unbind sees null.
        target.toolbar = null;
        target.addressText = null;
        target.topDivider = null;
        target.addressDivider = null;
        target.guideLineStart = null;
        target.guideLineEnd = null;
        target.typeLabel = null;
        target.typeText = null;
        target.typeDivider = null;
        target.phoneLabel = null;
        target.phoneInput = null;
        target.phoneDivider = null;
        target.nameLabel = null;
        target.nameInput = null;
        target.validTimeLabel = null;
        target.validStartText = null;
        target.validTimeDivider = null;
        target.validTimeSeparator = null;
        target.validEndText = null;
        target.btnTenMonth = null;
        target.btnTwoMonth = null;
        target.btnThreeMonth = null;
        target.btnOneMonth = null;
        target.optionSpace = null;
        target.btnOtherPeriod = null;
        target.optionDivider = null;
        target.permanentCheckBox = null;
        target.optionViews = null;

        // Listeners are removed through the binding's own View references because the matching
        // activity fields were cleared above; each listener holds the target, so leaving one
        // attached would keep the activity reachable from its view.
        bltTvPasswordTypeView.setOnClickListener(null);
        bltTvPasswordTypeView = null;
        bltTvValidTimeStartView.setOnClickListener(null);
        bltTvValidTimeStartView = null;
        bltTvValidTimeEndView.setOnClickListener(null);
        bltTvValidTimeEndView = null;
        bltTvSaveView.setOnClickListener(null);
        bltTvSaveView = null;
    }

}
