/*
 * A process-wide singleton that tracks the resumed activity through lifecycle callbacks. It builds
 * each toast with the current factory, using that activity as the context or the application
 * otherwise. Each newToast call tells the previous toast to cancel, keeps the new one as
 * lastToast, and returns a builder that writes into it. init must run before newToast, since the
 * application is the fallback context.
 */
package com.elvalio.baseui.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.elvalio.baseui.toast.base.Toasty;
import com.elvalio.baseui.toast.fatory.AbstractToastFactory;
import com.elvalio.baseui.toast.fatory.DefaultToastFactory;

import java.lang.ref.WeakReference;

/**
 * Makes the toasts: through the factory, for the resumed activity when there is one, else for the
 * application. A new toast hides the one before it.
 */
public final class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private Application application;
    private AbstractToastFactory factory = new DefaultToastFactory();
    /**
     * Weak, so holding the last resumed activity does not keep it from being collected; get() may
     * then return null, and the application is used instead.
     */
    private WeakReference<Activity> resumedActivity;
    private Toasty lastToast;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        // A toast is made for this application's resumed activity once one resumes.
        resumedActivity = null;
        lastToast = null;
        // Only the resume and pause callbacks do anything; the rest are required by the interface.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only when the paused activity is the one held, so a reference set by a
                // different activity is left in place.
                if (resumedActivity != null && resumedActivity.get() == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void setToastFactory(AbstractToastFactory factory) {
        // Affects only toasts created after this call.
        this.factory = factory;
    }

    public ToastBuilder newToast() {
        Activity activity = resumedActivity == null ? null : resumedActivity.get();
        // Without init and with no resumed activity, this context is null.
        Context context = activity != null ? activity : application;
        if (lastToast != null) {
            // How the old toast hides is up to its class: BaseToast cancels at once, and
            // BasicToast cancels on its own next show.
            lastToast.cancelOnNextShow();
        }
        lastToast = factory.createToast(context);
        return new ToastBuilder(lastToast);
    }

    /**
     * Sets up one toast; the view goes first, since the text is put into it.
     */
    public static final class ToastBuilder {
        /**
         * The builder writes straight into this toast; nothing is buffered until show.
         */
        private final Toasty toast;

        ToastBuilder(Toasty toast) {
            this.toast = toast;
        }

        public ToastBuilder setView(@LayoutRes int layoutId) {
            toast.setView(layoutId);
            return this;
        }

        public ToastBuilder setGravity(int gravity, int xOffset, int yOffset) {
            toast.setGravity(gravity, xOffset, yOffset);
            return this;
        }

        public ToastBuilder setDuration(int duration) {
            toast.setDuration(duration);
            return this;
        }

        public ToastBuilder setText(CharSequence text) {
            toast.setText(text);
            return this;
        }

        public void show() {
            toast.show();
        }
    }
}
