/*
 * Opens the hidden environment screen the way a user reaches it: by the login route, a set phone
 * text, and a tap on the entry view that then exists in the login window. One test picks a base
 * URL from the bottom-sheet list and checks every place the app reads it. The other checks that a
 * read-only row refuses switching, and that the fast switch stores 0 for the per-service flags.
 */
package com.bradevik.componentservice.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.net.BltRetrofit;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.activity.login.LoginActivity;
import com.bradevik.common.activity.login.LoginViewImpl;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.environment.adapter.EnvironmentConfigAdapter;

import envconfig.ConfigItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hidden environment screen, opened from the login screen's phone field: the base URL picked there is saved where
 * the app reads it and moves the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentConfigActivityTest {

    /**
     * Both fields are set by openFromLogin before each test.
     */
    private EnvironmentConfigActivity screen;
    private RecyclerView rows;

    @Before
    public void openFromLogin() throws Exception {
        // Run first, so the baseUrl row starts out showing the server's URL.
        StandIn.pointAppAtServer();
        Router.getInstance().navigateTo("/common/login");
        LoginActivity login = StandIn.startedActivity(LoginActivity.class);
        ((LoginViewImpl) login.view).phoneEditText.setText("2253888378");
        // Looked up by a fixed numeric id after the phone text is set; the assertion fails early
        // if the entry did not appear.
        View entry = login.getWindow().getDecorView().findViewById(4132);
        assertNotNull("the switch entry", entry);
        entry.performClick();
        screen = StandIn.startedActivity(EnvironmentConfigActivity.class);
        rows = screen.findViewById(R.id.rv_configs);
    }

    /** The row whose name starts with namePrefix, scrolled into view. */
    private View row(String namePrefix) {
        // Data may mix ConfigItems with other entries, so only ConfigItems are matched and the
        // first prefix match wins; scrolling and idling bind that row so its view holder is not
        // null.
        EnvironmentConfigAdapter adapter = (EnvironmentConfigAdapter) rows.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) instanceof ConfigItem
                    && ((ConfigItem) adapter.getData().get(i)).getName().startsWith(namePrefix)) {
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + namePrefix);
    }

    @Test
    public void thePickedBaseUrlIsSavedAndUsedByTheApp() {
        String before = StandIn.url();
        // The row's name text reads "baseUrl = " followed by the current value.
        assertEquals("baseUrl = " + before, ((TextView) row("baseUrl").findViewById(R.id.tv_config_name)).getText().toString());

        row("baseUrl").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is the last fragment in the screen's manager, the one the row click just
        // added.
        BottomSheetListDialogFragment picker = (BottomSheetListDialogFragment) screen.getSupportFragmentManager()
                .getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
        RecyclerView items = picker.getDialog().findViewById(R.id.rv_list);
        // The fourth item of the list is the test environment whose URL is asserted below.
        items.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String test = "http://landlordtest.rental-test.example/";
        // One pick must reach both stored settings and both Retrofit instances, so the app's
        // requests move as well.
        assertEquals(test, new AppEnvironment(RuntimeEnvironment.getApplication()).getBaseUrl());
        assertEquals(test, AppPreferences.getBaseUrl(RuntimeEnvironment.getApplication()));
        assertEquals(test, BltRetrofit.getRetrofit().baseUrl().toString());
        assertEquals(test, RetrofitUtil.getRetrofit().baseUrl().toString());
        assertEquals("baseUrl = " + test, ((TextView) row("baseUrl").findViewById(R.id.tv_config_name)).getText().toString());
    }

    @Test
    public void readOnlyRowsRefuseASwitchAndTheFastSwitchStoresTheTestEnvironments() {
        // On a read-only row the test button changes nothing and only toasts.
        row("融云").findViewById(R.id.blt_tv_test).performClick();
        assertEquals("融云（修改后重启并重新登录生效）配置无法直接修改", StandIn.toast());

        AppEnvironment environment = new AppEnvironment(RuntimeEnvironment.getApplication());
        row("智齿").findViewById(R.id.blt_tv_test).performClick();
        // The test button on a switchable row stores 1 for that service and draws itself as
        // chosen.
        assertEquals(1, environment.getSobot());
        // the chosen button is drawn blue behind its white word
        assertEquals(0xFF4E8CEE, ((GradientDrawable) row("智齿").findViewById(R.id.blt_tv_test).getBackground()).getColor().getDefaultColor());
        // The fast-switch button sits on row 0, which is scrolled back and bound before the tap.
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blt_tv_fast_to_product).performClick();
        // The fast switch stores 0 for each of these services.
        assertEquals(0, environment.getSobot());
        assertEquals(0, environment.getWxxcxe());
        assertEquals(0, environment.getRc());
    }
}
