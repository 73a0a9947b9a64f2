package com.bradevik.promotion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** What the promotion, member-centre and rent-better tests look at: list rows, sent requests, started screens. */
public final class Screens {

    private static final List<Activity> built = new ArrayList<>();

    private Screens() {
    }

    /** Waits until the view with this id is in the screen (a loading page stands in its place until the data came). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity activity, int id) {
        StandIn.waitFor("view " + id + " shown", () -> activity.findViewById(id) != null);
        return (T) activity.findViewById(id);
    }

    /** The laid-out row view at an adapter position. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is shown", holder != null);
        return holder.itemView;
    }

    /** The logged line of the last request to path, or "" if there was none. */
    public static String sent(String path) {
        try {
            String line = StandIn.request(path);
            return line == null ? "" : line;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether any request to path carried the text. */
    public static boolean anySent(String path, String text) {
        try {
            for (String line : StandIn.log()) {
                if (line.split("\t")[2].equals("/" + path) && line.contains(text)) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Waits until the last request to path carries the text (a parameter such as "a=1"). */
    public static void waitForSent(String path, String text) {
        StandIn.waitFor(path + " with " + text, () -> sent(path).contains(text));
    }

    /** Waits for the app to start this screen (not necessarily as the next one), and creates it from its intent. */
    public static <T extends Activity> T started(Class<T> type) {
        T activity = Robolectric.buildActivity(type, waitForStarted(type.getName())).setup().get();
        built.add(activity);
        return activity;
    }

    /** Finishes the screens that started() created, so that the app's Router does not start from them next time. */
    public static void finishStarted() {
        for (Activity activity : built) {
            activity.finish();
        }
        built.clear();
    }

    /** Waits for the app to start a screen with this action or class, and gives its intent. */
    public static Intent waitForStarted(String actionOrClass) {
        Intent[] found = new Intent[1];
        StandIn.waitFor("started " + actionOrClass, () -> (found[0] = found[0] != null ? found[0] : nextStarted(actionOrClass)) != null);
        return found[0];
    }

    /** The intent of the next screen the app started whose action or class is the given one, or null. */
    public static Intent nextStarted(String actionOrClass) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (actionOrClass.equals(intent.getAction())
                    || intent.getComponent() != null && actionOrClass.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
