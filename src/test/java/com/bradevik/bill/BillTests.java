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

    /** A field of the last request to path (query or form), or null. */
    public static String param(String path, String name) throws IOException {
        String line = StandIn.request(path);
        if (line == null) {
            return null;
        }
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

    /** Waits until the view with this id is in the activity's window (a loading page may stand in for it). */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(FragmentActivity activity, int id) {
        StandIn.waitFor("view " + activity.getResources().getResourceEntryName(id), () -> activity.findViewById(id) != null);
        return (V) activity.findViewById(id);
    }
}
