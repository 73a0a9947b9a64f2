/*
 * Binds the toolbar and status TextView of ConversationActivity from a root view and routes clicks
 * on the status text to onIMStatusViewClick. unbind reverses these bindings and may be called only
 * once.
 */
package com.bradevik.basic.utils.rongcloud.conversation.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.R;
import com.bradevik.basic.widgets.BltToolbar;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity activity;

    private View imStatusView;

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        activity = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        View view;
        // Required lookups throw if the id is missing from the layout. The view is kept so unbind
        // can detach its click listener.
        view = Utils.findRequiredView(source, R.id.tv_im_status, "field 'tvImStatus' and method 'onIMStatusViewClick'");
        target.tvImStatus = Utils.castView(view, R.id.tv_im_status, "field 'tvImStatus'", TextView.class);
        imStatusView = view;
        // The debouncing listener drops rapid repeat taps, so a burst of taps triggers a single
        // reconnect check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onIMStatusViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationActivity target = activity;
        // A second call throws, because activity is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.toolbar = null;
        target.tvImStatus = null;

        // Detaching the listener stops the view from holding the activity through the anonymous
        // class.
        imStatusView.setOnClickListener(null);
        imStatusView = null;

    }

}
