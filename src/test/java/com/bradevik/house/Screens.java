package com.bradevik.house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;

import com.bradevik.componentservice.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import start.AppRun;

/**
 * What the house screens show, for the house tests: the texts under a view, the last popup, the
 * dialog a screen put up.
 */
public final class Screens {

    private static final List<Activity> launched = new ArrayList<>();

    private Screens() {
    }

    /**
     * The start of each house test: the server stand-in and, since ButterKnife keeps its "one click
     * at a time" flag in a static that a test ending mid-click leaves off, clicks enabled again.
     */
    public static void start() throws Exception {
        for (Activity activity : launched) {
            activity.finish();
        }
        launched.clear();
        StandIn.pointAppAtServer();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Creates and resumes the screen that intent starts, as the host would; it is closed at the
     * next start, so that the app's Router does not keep it as its current screen.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = AppRun.setUp(Robolectric.buildActivity(type, intent)).get();
        launched.add(activity);
        return activity;
    }

    /** Lets the main looper run what is queued, frames (layout passes) included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Lets the main looper run, frames and animations included, and waits for the network until the
     * condition holds, for up to 30 s (a slow machine may need many seconds for a first request).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        StandIn.waitAsTimePasses(what, 30, condition);
    }

    /** Waits until path has been requested. */
    public static void waitForRequest(String path) {
        waitFor("request " + path, () -> {
            try {
                return StandIn.request(path) != null;
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** True when one shown text under view contains part. */
    public static boolean shows(View view, String part) {
        for (String text : texts(view)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The first shown view under root whose text equals text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under root (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a person would: once laid out, it must be shown and take room on the screen. */
    public static void tap(View view) {
        idle();
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a person can't tap " + view);
        }
        view.performClick();
        idle();
    }

    /** Taps the list row (the item view of a RecyclerView) that shows text. */
    public static void tapRow(View root, String text) {
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** What a dialog fragment shows: its dialog's window. */
    public static View shown(DialogFragment dialog) {
        idle();
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        idle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? null : window.getContentView();
    }

    /** The fragment (a dialog) of this type that the manager holds, or null. */
    public static <T extends Fragment> T dialog(FragmentManager manager, Class<T> type) {
        idle();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
