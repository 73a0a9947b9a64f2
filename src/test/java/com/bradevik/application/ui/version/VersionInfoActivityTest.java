/*
 * Tests the version info screen and its update log under Robolectric. The first test stores what
 * the home screen would save about the latest version, checks the screen's prompt, opens the log,
 * and downloads the update through an UpdateService bound by hand. The paging tests serve the log
 * per page number: ten entries on page 1, one on page 2 and none on page 3. They check that
 * scrolling to the footer loads each page, that an empty page ends the list, and that a failed
 * page can be retried from its footer without losing its place.
 */
package com.bradevik.application.ui.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.application.R;
import com.bradevik.application.ui.version.adapter.VersionRecordAdapter;
import com.bradevik.application.ui.version.view.VersionInfoActivity;
import com.bradevik.application.ui.version.view.VersionRecordActivity;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.update.UpdateDialogFragment;
import com.bradevik.componentservice.update.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The version screen: the installed and the latest version, the update log from the server, and the update download.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void showsTheUpdateLogAndDownloadsTheUpdate() throws Exception {
        // what the home screen stores from Home/index
        AppPreferences.setUpdateForce(1);
        // The prompt names this stored version, shown as V2.5.0.
        AppPreferences.setVersionNumber("2.5.0");
        AppPreferences.setUpdateTips("修复问题");
        AppPreferences.setUpdateUrl(StandIn.url() + "download/landlord-2.5.0.apk");
        // The download URL is served a small body, so the service has a file to write.
        StandIn.file("download/landlord-2.5.0.apk", "APK".getBytes());
        StandIn.ok("Home/getAppUpdateLogs", "[{\"create_time\":\"2026-01-02\",\"version_number\":\"2.4.0\",\"tip\":\"新功能\"}]");
        // Granted before the screen opens, ahead of the download that writes under the external
        // cache directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Router.getInstance().navigateTo("/applicationModule/appInfo");
        VersionInfoActivity info = StandIn.startedActivity(VersionInfoActivity.class);
        // The prompt is built from the stored latest version, not from the log.
        assertEquals("可更新至最新版本V2.5.0", info.tvUpdateVersion.getText().toString());

        info.tvVersionRecord.performClick();
        VersionRecordActivity record = StandIn.startedActivity(VersionRecordActivity.class);
        // The log is requested when the record page opens, and the row is read only after the
        // adapter holds data.
        StandIn.waitForRequest("Home/getAppUpdateLogs");
        RecyclerView list = record.findViewById(R.id.rv_version_info);
        StandIn.waitFor("the log row", () -> !((VersionRecordAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals("2.4.0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_version_number)).getText().toString());

        // the host's part: the download service that the screen binds, created with what the screen hands it
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .putExtra("url", AppPreferences.getUpdateUrl());
        // The service is created with the same intent the screen will bind, which carries the
        // update URL.
        UpdateService service = Robolectric.buildService(UpdateService.class, bind).create().get();
        // Robolectric hands this service's binder to any bindService call for that intent, so the
        // screen connects to this instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(RuntimeEnvironment.getApplication(), UpdateService.class), service.onBind(bind));

        info.tvUpdateVersion.performClick();
        // Idling the main looper lets the dialog fragment be added before it is read as the first
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDialogFragment dialog = (UpdateDialogFragment) info.getSupportFragmentManager().getFragments().get(0);
        // The update button starts downloading the stored URL.
        dialog.requireView().findViewById(R.id.bt_update).performClick();
        StandIn.waitForRequest("download/landlord-2.5.0.apk");
        // The package is written to the apk folder of the external cache, under the URL's file
        // name.
        StandIn.waitFor("the downloaded package", () -> new java.io.File(
                RuntimeEnvironment.getApplication().getExternalCacheDir(), "apk/landlord-2.5.0.apk").exists());
        assertTrue(StandIn.request("download/landlord-2.5.0.apk").contains("GET"));
    }

    @Test
    public void loadMoreAsksTheNextPagesOnceEachAndAnEmptyPageEndsIt() throws Exception {
        // The plain path answers page 1, while the keys with @P=2 and @P=3 answer those page
        // numbers.
        StandIn.ok("Home/getAppUpdateLogs", firstPage());
        StandIn.ok("Home/getAppUpdateLogs@P=2", "[{\"version_number\":\"1.9.0\",\"tip\":\"修复问题\"}]");
        StandIn.ok("Home/getAppUpdateLogs@P=3", "[]");

        RecyclerView list = openRecords();
        VersionRecordAdapter adapter = (VersionRecordAdapter) list.getAdapter();
        StandIn.waitFor("the first page", () -> adapter.getData().size() == 10);
        // Scrolling to the last position, which is the footer, makes the list ask for the next
        // page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        StandIn.waitFor("the second page", () -> adapter.getData().size() == 11);
        // The entry from page 2 lands at index 10, after the ten entries of page 1.
        assertEquals("1.9.0", adapter.getData().get(10).getVersionNumber());
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Page 3 is empty, so the footer shows the end text and no rows are added.
        waitForFooter("the end of the list", list, "没有更多了");
        assertEquals(11, adapter.getData().size());
        // The recorded request is for page 3, so nothing was asked beyond the empty page.
        assertTrue(StandIn.request("Home/getAppUpdateLogs").contains("P=3"));
    }

    @Test
    public void aFailedLoadMoreCanBeRetriedAndPagingGoesOnFromIt() throws Exception {
        StandIn.ok("Home/getAppUpdateLogs", firstPage());
        // Page 2 first answers with a nonzero code, which the response observer treats as an
        // error.
        StandIn.reply("Home/getAppUpdateLogs@P=2", "{\"code\":1,\"msg\":\"稍后再试\"}");

        RecyclerView list = openRecords();
        VersionRecordAdapter adapter = (VersionRecordAdapter) list.getAdapter();
        StandIn.waitFor("the first page", () -> adapter.getData().size() == 10);
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The failed page turns the footer into a retry row, and the reply's msg is shown as a
        // toast.
        waitForFooter("the retry row", list, "加载失败，点击重试");
        assertEquals("稍后再试", StandIn.toast());

        // The replies are replaced before the retry, so the retry receives a good page 2 and then
        // the empty page 3.
        StandIn.ok("Home/getAppUpdateLogs@P=2", "[{\"version_number\":\"1.9.0\",\"tip\":\"修复问题\"}]");
        StandIn.ok("Home/getAppUpdateLogs@P=3", "[]");
        // Clicking the footer asks for page 2 again, not page 3, because the failure did not move
        // paging forward.
        StandIn.click(list.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1));
        StandIn.waitFor("the second page", () -> adapter.getData().size() == 11);
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitForFooter("the end of the list", list, "没有更多了");
        // The count is still eleven, since the failed attempt added no rows.
        assertEquals(11, adapter.getData().size());
        assertTrue(StandIn.request("Home/getAppUpdateLogs").contains("P=3"));
    }

    /** The first page of the update log: ten versions. */
    private static String firstPage() {
        // Builds a JSON array of ten entries, versions 2.0.0 to 2.9.0; the first entry opens the
        // bracket and each later one is prefixed with a comma.
        StringBuilder first = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            first.append(i == 0 ? "[" : ",").append("{\"version_number\":\"2.").append(i).append(".0\",\"tip\":\"新功能\"}");
        }
        return first.append("]").toString();
    }

    /** Opens the update log from the app info page, as a person does, and returns its list. */
    private static RecyclerView openRecords() throws Exception {
        // Goes through the info screen's record button, the same way the first test does.
        Router.getInstance().navigateTo("/applicationModule/appInfo");
        StandIn.startedActivity(VersionInfoActivity.class).tvVersionRecord.performClick();
        return StandIn.startedActivity(VersionRecordActivity.class).findViewById(R.id.rv_version_info);
    }

    /** Waits until the list's last row, its load-more footer, shows the given text. */
    private static void waitForFooter(String what, RecyclerView list, String text) throws Exception {
        StandIn.waitFor(what, () -> {
            // The footer sits at the adapter's last position and may not be laid out yet, so null
            // counts as not shown yet.
            TextView footer = (TextView) list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
            return footer != null && text.equals(footer.getText().toString());
        });
    }
}
