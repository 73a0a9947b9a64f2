package com.bradevik.bill;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bradevik.componentservice.StandIn;

import java.io.IOException;

/**
 * What the bill part's tests read back: a form field of a logged request, a dialog the screen shows, and waiting for
 * a view that a loading page stands in for.
 */
public final class BillTests {

    private BillTests() {
    }

    /**
     * Points the app at the server stand-in (clearing its log) and lets taps through again: ButterKnife's click
     * guard stays shut when a test ends before the main looper reopens it, which would swallow the next test's
     * taps.
     */
    public static void prepare() throws Exception {
        StandIn.pointAppAtServer();
        openClickGuard();
    }

    /** Leaves the click guard open for the tests that follow. */
    public static void release() throws Exception {
        openClickGuard();
    }

    private static void openClickGuard() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A field of the last request to path (query or form), or null. */
    public static String param(String path, String name) throws IOException {
        String line = StandIn.request(path);
        return line == null ? null : field(line, name);
    }

    /**
     * The logged line of the first request to path whose field name has this value, or null (requests in flight
     * together may be logged in either order).
     */
    public static String sent(String path, String name, String value) throws IOException {
        for (String line : StandIn.log()) {
            if (line.split("\t")[2].equals("/" + path) && value.equals(field(line, name))) {
                return line;
            }
        }
        return null;
    }

    /** A field of a logged request line (query or form), or null. */
    public static String field(String line, String name) {
        // time, method, path, query, status, body: a GET carries its fields in the query, a POST in the body
        String[] columns = line.split("\t");
        for (String part : new String[]{columns[3], columns[columns.length - 1]}) {
            for (String field : part.split("&")) {
                if (field.startsWith(name + "=")) {
                    return java.net.URLDecoder.decode(field.substring(name.length() + 1), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** The fragment of this type that activity shows (a dialog, a sheet), or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    /** The activity the app starts next, once it has started it (after an answer, say), created and resumed. */
    public static <T extends android.app.Activity> T started(Class<T> type) {
        StandIn.waitFor("start of " + type.getSimpleName(), () -> org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return StandIn.startedActivity(type);
    }

    /**
     * Runs the main looper a task at a time until the list with this id holds rows (set from the first page's answer,
     * before they are laid out), then has the stand-in answer path with emptyPage: the list asks for the next page
     * once a page shows and stops at an empty one, while the stand-in answers every page alike.
     */
    public static void firstPageThenEnd(android.app.Activity activity, int listId, String path, String emptyPage)
            throws Exception {
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        long end = System.currentTimeMillis() + 60_000;
        while (!holdsRows(activity.findViewById(listId))) {
            org.junit.Assert.assertTrue("rows in " + activity.getResources().getResourceEntryName(listId),
                    System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        StandIn.ok(path, emptyPage);
    }

    private static boolean holdsRows(View list) {
        return list instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) list).getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) list)
                .getAdapter()).getData().isEmpty();
    }

    /**
     * Runs the main looper, moving its clock 50 ms a round so that frames (layout passes) and posted work run too, and
     * waits for the network until the condition holds, for up to 60 s (a slow machine or a slow reply).
     */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        StandIn.waitAsTimePasses(what, 60, condition);
    }

    /**
     * Waits until a shown row of the list with this id under root shows text in its view textId, and gives that row:
     * until the reply is handled the list holds no rows, or stays out of the window behind its loading page, and its
     * rows are laid out a frame later.
     */
    public static View row(View root, int listId, int textId, String text) {
        View[] found = new View[1];
        waitFor("a row of " + root.getResources().getResourceEntryName(listId) + " shows \"" + text + "\"", () -> {
            View list = root.findViewById(listId);
            if (list instanceof androidx.recyclerview.widget.RecyclerView) {
                for (int i = 0; i < ((androidx.recyclerview.widget.RecyclerView) list).getChildCount(); i++) {
                    View row = ((androidx.recyclerview.widget.RecyclerView) list).getChildAt(i);
                    View shows = row.findViewById(textId);
                    if (row.isShown() && shows instanceof android.widget.TextView
                            && text.equals(((android.widget.TextView) shows).getText().toString())) {
                        found[0] = row;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Taps the middle of a view as a person does, once it shows with a size and is scrolled into the window: a touch
     * down and up there, which the window hands to whichever view takes it (a row, a group holding the view, or none).
     */
    public static void tap(View shown) {
        waitFor("\"" + shown.getResources().getResourceEntryName(shown.getId()) + "\" shows",
                () -> shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        // a person first scrolls the view into sight, where the screen scrolls
        shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        View window = shown.getRootView();
        org.junit.Assert.assertTrue("the middle of " + shown.getResources().getResourceEntryName(shown.getId())
                + " (" + x + ", " + y + ") is inside the window (" + window.getWidth() + " x " + window.getHeight() + ")",
                x < window.getWidth() && y < window.getHeight());
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            window.dispatchTouchEvent(touch);
            touch.recycle();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the view with this id is in the activity's window (a loading page may stand in for it). */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(FragmentActivity activity, int id) {
        StandIn.waitFor("view " + activity.getResources().getResourceEntryName(id), () -> activity.findViewById(id) != null);
        return (V) activity.findViewById(id);
    }
}
