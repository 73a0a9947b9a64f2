package com.bradevik.promotion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import start.AppRun;

/** What the promotion, member-centre and rent-better tests look at: list rows, sent requests, started screens. */
public final class Screens {

    private static final List<Activity> built = new ArrayList<>();

    private Screens() {
    }

    /**
     * Runs the main looper, moving its clock 50 ms a round so that frames and posted work run too (StandIn.waitFor runs
     * only what is due, and a screen whose reply came late stays behind its loading page), and waits for the network
     * until the condition holds, for up to 60 s: a slow machine may take many seconds over a JVM's first request.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        StandIn.waitAsTimePasses(what, 60, condition);
    }

    /** Waits until the view with this id is in the screen (a loading page stands in its place until the data came). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity activity, int id) {
        waitFor("view " + id + " shown", () -> activity.findViewById(id) != null);
        return (T) activity.findViewById(id);
    }

    /** Waits until the view shows the text: the server's reply has been handled, not only the request logged. */
    public static void waitForText(TextView view, String text) {
        waitFor("\"" + text + "\" shown", () -> text.equals(view.getText().toString()));
    }

    /**
     * Waits until the row at position shows the text in its view with this id, and gives the row: until the data came
     * a list shows no row or an empty-data row, and a list that asks for its next page may add more.
     */
    public static View waitForRow(RecyclerView list, int position, int id, String text) {
        waitFor("row " + position + " shows \"" + text + "\"", () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            TextView view = holder == null ? null : holder.itemView.findViewById(id);
            return view != null && text.equals(view.getText().toString());
        });
        return row(list, position);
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

    /**
     * Waits until a request to path carries the text (a parameter such as "a=1"); not only the last, since a list may
     * ask for its next page meanwhile.
     */
    public static void waitForSent(String path, String text) {
        waitFor(path + " with " + text, () -> anySent(path, text));
    }

    /** Waits for the app to start this screen (not necessarily as the next one), and creates it from its intent. */
    public static <T extends Activity> T started(Class<T> type) {
        T activity = AppRun.setUp(Robolectric.buildActivity(type, waitForStarted(type.getName()))).get();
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
        waitFor("started " + actionOrClass, () -> (found[0] = found[0] != null ? found[0] : nextStarted(actionOrClass)) != null);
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
