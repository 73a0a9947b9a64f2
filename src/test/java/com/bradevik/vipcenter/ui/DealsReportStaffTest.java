/*
 * Opens three member-centre screens by route (the month's deal buildings, the competitor report
 * and the staff list) after setting their server replies on StandIn, then waits for the bound
 * views. Every test starts by pointing the app at the server and ends by idling the main looper,
 * so posted work does not carry over into the next test. The report is opened twice in one test to
 * cover both the scored layout and the cover shown when is_open_report is "0".
 */
package com.bradevik.vipcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.promotion.Screens;
import com.bradevik.vipcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deal buildings of the month, the competitor report (with its no-data cover), and the staff list. */
@RunWith(RobolectricTestRunner.class)
public class DealsReportStaffTest {

    @Before
    public void pointAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    @After
    public void runPendingMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dealBuildingsListTheMonthsDeals() throws Exception {
        // The second entry of sub_title_list is the header later expected on tvDealNum; the one
        // list item gives row 0.
        StandIn.ok("Platformservice/getMonthContractBuilding", "{\"title\":\"本月成交楼栋\",\"sub_title_list\":[\"楼栋\","
                + "\"成交数\"],\"list\":[{\"left_value\":\"A栋\",\"right_value\":\"3\"}]}");
        Router.getInstance().navigateTo("/memberCenterModule/gzBuildingDealListPage");
        DealBuildingListActivity deals = StandIn.startedActivity(DealBuildingListActivity.class);
        // until the reply is handled the list shows its empty-data row
        Screens.waitForRow(Screens.shown(deals, R.id.rvDealList), 0, R.id.tvContent, "A栋");
        Screens.waitForText(deals.findViewById(R.id.tvDealNum), "成交数");
    }

    @Test
    public void reportShowsTheScoresOrTheNoDataCover() throws Exception {
        StandIn.ok("Report/index", "{\"is_open_report\":\"1\",\"chufang_score\":\"750\",\"favg\":\"4.5\",\"aavg\":\"4\","
                + "\"house_grade\":\"优\",\"house_grade_describe\":\"80\",\"land_grade\":\"良\",\"land_grade_describe\":\"60\","
                + "\"area_list\":[{\"area_id\":\"1\",\"area_name\":\"洪山区\"}]}");
        Router.getInstance().navigateTo("/memberCenterModule/competitiveAnalyseDetail");
        CompetitiveAnalyseActivity report = StandIn.startedActivity(CompetitiveAnalyseActivity.class);
        // favg "4.5" is expected with the score suffix appended, as "4.5分".
        Screens.waitForText(report.facilityScoreText, "4.5分");
        assertEquals("洪山区", report.areaText.getText().toString());
        // house_grade_describe "80" is expected inside the facility grade sentence.
        assertEquals("超过80%的房东", report.facilityGradeDescText.getText().toString());
        assertEquals(View.GONE, report.coverLayout.getVisibility());

        // Only is_open_report is set, to "0"; the second navigation starts a new activity that
        // reads this reply.
        StandIn.ok("Report/index", "{\"is_open_report\":\"0\"}");
        Router.getInstance().navigateTo("/memberCenterModule/competitiveAnalyseDetail");
        CompetitiveAnalyseActivity empty = StandIn.startedActivity(CompetitiveAnalyseActivity.class);
        // The cover shows only after the reply is handled, so it is polled; the scroll view is
        // then expected hidden.
        Screens.waitFor("the no-data cover", () -> empty.coverLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.scrollView.getVisibility());
    }

    @Test
    public void reportShowsASpeedRowWithOneLevel() throws Exception {
        // One data_list entry of type "1" with a single level; lan_co_count 85 and percent_desc
        // are joined into the row text checked below.
        StandIn.ok("Report/index", "{\"is_open_report\":\"1\",\"data_list\":[{\"type\":\"1\",\"title\":\"响应速度\","
                + "\"all_levels_percent\":[{\"lan_co_count\":\"85\",\"percent_desc\":\"平台接听\"}]}]}");
        Router.getInstance().navigateTo("/memberCenterModule/competitiveAnalyseDetail");
        CompetitiveAnalyseActivity report = StandIn.startedActivity(CompetitiveAnalyseActivity.class);
        Screens.waitForRow(report.statisticsRecycler, 0, R.id.tvSpeedOver1, "平台接听你已超越85%同行");
    }

    @Test
    public void staffListShowsTheEmployeesAndTheNotice() throws Exception {
        StandIn.ok("User/getEmployeeList", "{\"notice_str\":\"仅管理员可见\",\"list\":[{\"name\":\"Li\",\"mobile\":\"139\","
                + "\"role_name\":\"管家\"}]}");
        Router.getInstance().navigateTo("/memberCenterModule/personListPage");
        WorkerListActivity staff = StandIn.startedActivity(WorkerListActivity.class);
        // until the reply is handled the list shows its empty-data row
        Screens.waitForRow(Screens.shown(staff, R.id.rvWorkers), 0, R.id.tvName, "名字：Li");
        Screens.waitForText(staff.findViewById(R.id.tvTips), "仅管理员可见");
        // Any list request with an entrance field passes, whatever its value.
        assertTrue(Screens.anySent("User/getEmployeeList", "entrance="));
    }
}
