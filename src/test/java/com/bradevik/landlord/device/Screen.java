package com.bradevik.landlord.device;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * For the devices tests, beside the server stand-in (StandIn) and the house part's Screens: opening a screen by its
 * route, the texts of a screen, of the latest dialog and of the latest toast.
 */
public final class Screen {

    private Screen() {
    }

    /** Opens the screen routed at path with these string extras (key, value, ...), the way the app's Router does. */
    public static <T extends Activity> T open(Class<T> type, String path, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        Router.getInstance().navigate(path, bundle);
        return StandIn.startedActivity(type);
    }

    /** The texts shown in the activity's window, after the queued work and the next layout. */
    public static List<String> texts(Activity activity) {
        Screens.idle();
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** Taps the list row (the RecyclerView's child) that shows this text. */
    public static void tapRow(Activity activity, String text) {
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the view that holds this shown text, as a person does: the nearest clickable one, the text's own view or a row around it. */
    public static void tapText(View root, String text) {
        Screens.idle();
        View view = Screens.withText(root, text);
        assertNotNull("no shown text " + text, view);
        while (!view.isClickable()) {
            assertTrue("nothing to tap around " + text, view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    /** Taps view as a person does: it is shown and takes room on the laid-out screen. */
    public static void tap(View view) {
        Screens.idle();
        assertTrue(view + " can't be seen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        Screens.idle();
    }

    /** The text of the latest toast, the app's styled ones (a layout with a text) included, or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<String> texts = Screens.texts(toast.getView());
            return texts.isEmpty() ? null : String.join(" ", texts);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest dialog shown, or null. */
    public static Dialog dialog() {
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The texts shown in the latest dialog (none when no dialog was shown). */
    public static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null || dialog.getWindow() == null ? new ArrayList<>() : Screens.texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the view with this id in the latest dialog. */
    public static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        Screens.idle();
    }
}
