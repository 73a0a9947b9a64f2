package com.bradevik.landlord.contract;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.bradevik.basic.R;
import com.bradevik.basic.altertdialog.AlterDialogFragment;

import org.robolectric.Robolectric;

/**
 * What the lease tests share beside the server stand-in (componentservice.StandIn): a screen to start others from,
 * and the app's confirm dialog (AlterDialogBuilder) answered as a user would.
 */
public final class LeaseKit {

    private LeaseKit() {
    }

    /** A plain activity that starts the screen under test, as its caller would. */
    public static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The confirm dialog the screen shows (AlterDialogFragment), or fails. */
    public static Dialog alert(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        AlterDialogFragment fragment = (AlterDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AlterDialogFragment");
        assertNotNull("a confirm dialog is shown", fragment);
        return fragment.getDialog();
    }

    /** Taps the confirm dialog's positive (confirm) button. */
    public static void confirm(FragmentActivity screen) {
        View button = alert(screen).findViewById(R.id.blt_tv_positive);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with this id under root; "" while the view is not in the window (a loading page). */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
