/*
 * Looks up the views of a ManageRentStatusActivity layout by id, stores them in the activity's
 * fields, and sends clicks on eight of them to the activity's single onClick(View) method. The
 * constructor does all lookups and listener wiring in one pass. unbind() reverses that work: it
 * nulls the activity fields and detaches the listeners through the views this object keeps in its
 * own fields. unbind() may run only once per binding, and the activity fields it clears hold null
 * afterwards.
 */
package com.bradevik.house.ui.manage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class ManageRentStatusActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind() sets it to null, which also marks this
     * binding as cleared.
     */
    private ManageRentStatusActivity target;

    /**
     * Each of the eight View fields keeps one clickable view so that unbind() can still remove its
     * listener after the matching activity field has been nulled.
     */
    private View notRentView;

    private View hasRentView;

    private View emptyHousesView;

    private View decoratingHousesView;

    private View completeDecoratingView;

    private View setAsNotRentView;

    private View setAsDecoratingView;

    private View setAsRentView;

    /**
     * Binds against the window's decor view, so ids are searched across the whole activity window;
     * call this only after the content view is set, or the required lookups below fail.
     */
    @UiThread
    public ManageRentStatusActivity_ViewBinding(ManageRentStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given root view; every lookup and click wiring happens once, in this
     * constructor.
     */
    @UiThread
    public ManageRentStatusActivity_ViewBinding(final ManageRentStatusActivity target,
            View source) {
        this.target = target;

        View view;
        // The required lookups throw IllegalStateException, quoting the given field description,
        // when the id is not under source, so a layout missing any of these ids fails at bind
        // time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        // One lookup serves both the field and the click binding, which is why the description
        // names both; the same view is cast for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.bltTvNotRent, "field 'bltTvNotRent' and method 'onClick'");
        target.tabUnrented = Utils.castView(view, R.id.bltTvNotRent, "field 'bltTvNotRent'", BltTextView.class);
        notRentView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled; every clickable view here calls the same target.onClick, which gets the clicked
        // view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bltTvHasRent, "field 'bltTvHasRent' and method 'onClick'");
        target.tabRented = Utils.castView(view, R.id.bltTvHasRent, "field 'bltTvHasRent'", BltTextView.class);
        hasRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bltTvEmptyHouses, "field 'bltTvEmptyHouses' and method 'onClick'");
        target.tabVacant = Utils.castView(view, R.id.bltTvEmptyHouses, "field 'bltTvEmptyHouses'", BltTextView.class);
        emptyHousesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bltTvDecoratingHouses, "field 'bltTvDecoratingHouses' and method 'onClick'");
        target.tabRenovating = Utils.castView(view, R.id.bltTvDecoratingHouses, "field 'bltTvDecoratingHouses'", BltTextView.class);
        decoratingHousesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llSecondMenu is stored as a plain View in viewDivider and gets no click listener.
        target.viewDivider = Utils.findRequiredView(source, R.id.llSecondMenu, "field 'llSecondMenu'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvHouses, "field 'rvHouses'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
        view = Utils.findRequiredView(source, R.id.bltTvCompleteDecorating, "field 'bltTvCompleteDecorating' and method 'onClick'");
        // Field names differ from id names here: bltTvCompleteDecorating fills btnSetVacant, so
        // trace clicks by id rather than by field name.
        target.btnSetVacant = Utils.castView(view, R.id.bltTvCompleteDecorating, "field 'bltTvCompleteDecorating'", BltTextView.class);
        completeDecoratingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutRenovating = Utils.findRequiredViewAsType(source, R.id.flDecorating, "field 'flDecorating'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.bltTvSetAsNotRent, "field 'bltTvSetAsNotRent' and method 'onClick'");
        target.btnSetUnrented = Utils.castView(view, R.id.bltTvSetAsNotRent, "field 'bltTvSetAsNotRent'", BltTextView.class);
        setAsNotRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutRented = Utils.findRequiredViewAsType(source, R.id.flHasRent, "field 'flHasRent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.bltTvSetAsDecorating, "field 'bltTvSetAsDecorating' and method 'onClick'");
        // bltTvSetAsDecorating is bound to the btnSetRentDate field.
        target.btnSetRentDate = Utils.castView(view, R.id.bltTvSetAsDecorating, "field 'bltTvSetAsDecorating'", BltTextView.class);
        setAsDecoratingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bltTvSetAsRent, "field 'bltTvSetAsRent' and method 'onClick'");
        target.btnSetRented = Utils.castView(view, R.id.bltTvSetAsRent, "field 'bltTvSetAsRent'", BltTextView.class);
        setAsRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llBottomNotRent is looked up last and, like the other layouts, gets no listener.
        target.layoutSubFilter = Utils.findRequiredViewAsType(source, R.id.llBottomNotRent, "field 'llBottomNotRent'", LinearLayout.class);
    }

    /**
     * Clears every reference this binding set up, so neither the activity fields nor the views
     * keep the other side alive through it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ManageRentStatusActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the cleanup below, so the binding counts as cleared even if a
        // later step throws.
        this.target = null;

        target.toolbar = null;
        target.tabUnrented = null;
        target.tabRented = null;
        target.tabVacant = null;
        target.tabRenovating = null;
        target.viewDivider = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.btnSetVacant = null;
        target.layoutRenovating = null;
        target.btnSetUnrented = null;
        target.layoutRented = null;
        target.btnSetRentDate = null;
        target.btnSetRented = null;
        target.layoutSubFilter = null;

        // Listeners are detached through the kept views, because the target fields were nulled
        // just above; each anonymous listener captures the activity, so a listener left attached
        // would keep the activity reachable from its view.
        notRentView.setOnClickListener(null);
        notRentView = null;
        hasRentView.setOnClickListener(null);
        hasRentView = null;
        emptyHousesView.setOnClickListener(null);
        emptyHousesView = null;
        decoratingHousesView.setOnClickListener(null);
        decoratingHousesView = null;
        completeDecoratingView.setOnClickListener(null);
        completeDecoratingView = null;
        setAsNotRentView.setOnClickListener(null);
        setAsNotRentView = null;
        setAsDecoratingView.setOnClickListener(null);
        setAsDecoratingView = null;
        setAsRentView.setOnClickListener(null);
        setAsRentView = null;
    }
}
