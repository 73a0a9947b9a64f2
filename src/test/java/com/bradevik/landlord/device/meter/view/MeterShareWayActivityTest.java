/*
 * Walks the meter sharing screen for house 21, against a server reply with two joined rooms. Each
 * room has weight 1, and the rooms hold 2 and 3 occupants. Each test starts from the setup, which
 * loads those shares and waits for the second room to show. The tests then do one of three things:
 * switch to a per-person split and save it, reopen the screen with a saved custom split, or go to
 * the occupants screen to raise one room's count and save it.
 */
package com.bradevik.landlord.device.meter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Splitting a shared meter between the rooms, and the occupants each room counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MeterShareWayActivityTest {

    /**
     * Two rooms share the meter: A (house 21, contract c1, 2 occupants) and B (house 22, contract
     * c2, 3 occupants), each with weight 1 out of a total weight of 2. The custom-split test
     * rewrites the two weights in this text.
     */
    private static final String SHARES = "{\"share_way\":1,\"share_mode\":1,\"can_change_circuit\":1,\"total_weight\":2,"
            + "\"private\":[{\"house_id\":\"21\",\"house_detail\":\"Room A\",\"is_join\":1,\"contract_id\":\"c1\",\"weight\":1,"
            + "\"contract_list\":[{\"contract_id\":\"c1\",\"user_name\":\"Wang\",\"people_num\":\"2\"}]},"
            + "{\"house_id\":\"22\",\"house_detail\":\"Room B\",\"is_join\":1,\"contract_id\":\"c2\",\"weight\":1,"
            + "\"contract_list\":[{\"contract_id\":\"c2\",\"user_name\":\"Zhao\",\"people_num\":\"3\"}]}]}";

    /**
     * A fresh screen is opened by the setup for each test.
     */
    private MeterShareWayActivity share;

    @Before
    public void openShareWay() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("Meter/getMeterSharesInfo", SHARES);
        // The houseId extra is what the share request then carries as house_id, which is checked
        // just below.
        share = Screen.open(MeterShareWayActivity.class, "/deviceModule/meterChangeFeeModel", "houseId", "21");
        // Waiting for Room B, the second row, makes sure the whole reply is on screen before any
        // test acts.
        StandIn.waitFor("the rooms sharing the meter", () -> Screen.texts(share).contains("Room B"));
        assertTrue(StandIn.request("Meter/getMeterSharesInfo").contains("house_id=21"));
    }

    /**
     * Request lines carry form-encoded fields, so they are decoded before the JSON inside them can
     * be matched with its quotes and colons.
     */
    private static String decoded(String line) throws Exception {
        return URLDecoder.decode(line, StandardCharsets.UTF_8.name());
    }

    @Test
    public void splitsByPeopleAndSavesTheShares() throws Exception {
        // The save reply is set before the submit tap so it is in place when the request goes out.
        StandIn.ok("Meter/setMeterShares", "\"\"");
        // A per-person split of 2 and 3 occupants gives 2/5 = 40.0% for Room A and 3/5 = 60.0% for
        // Room B.
        share.findViewById(R.id.tv_share_way_people).performClick();
        assertTrue(Screen.texts(share).containsAll(java.util.List.of("40.0%", "60.0%")));
        share.findViewById(R.id.tv_share_submit).performClick();
        StandIn.waitForRequest("Meter/setMeterShares");
        String sent = decoded(StandIn.request("Meter/setMeterShares"));
        // share_way 2 is the per-person way just chosen, and total_weight is the occupants summed:
        // 2 + 3 = 5.
        assertTrue(sent, sent.contains("share_way=2") && sent.contains("share_mode=1") && sent.contains("total_weight=5"));
        // Room B's weight becomes its own 3 occupants.
        assertTrue(sent, sent.contains("\"house_id\":\"22\"") && sent.contains("\"contract_id\":\"c2\"") && sent.contains("\"weight\":3"));
        // Saving closes the screen with RESULT_OK, which is the result its caller reads.
        StandIn.waitFor("the screen closes", share::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(share).getResultCode());
    }

    @Test
    public void showsTheSavedCustomSplitOfTheJoiningRooms() throws Exception {
        // The first replaceFirst turns Room A's weight into 40; the second then finds Room B's
        // weight and makes it 60. total_weight is left alone, because its key is not "weight" on
        // its own.
        StandIn.ok("Meter/getMeterSharesInfo", SHARES.replace("\"share_way\":1", "\"share_way\":3")
                .replaceFirst("\"weight\":1", "\"weight\":40").replaceFirst("\"weight\":1", "\"weight\":60"));
        // A second screen is opened so that it reads this reply rather than the one the setup
        // loaded.
        MeterShareWayActivity custom = Screen.open(MeterShareWayActivity.class, "/deviceModule/meterChangeFeeModel", "houseId", "21");
        StandIn.waitFor("the rooms sharing the meter", () -> Screen.texts(custom).contains("Room B"));
        // A custom split shows the stored weights as whole percentages, without the decimal the
        // per-person split shows.
        assertTrue(Screen.texts(custom).containsAll(java.util.List.of("40%", "60%")));
    }

    @Test
    public void changesTheOccupantsOfARoom() throws Exception {
        // Room A has a contract (status 1) and 2 occupants. Room C has status 2 and no contract,
        // and must not be listed.
        StandIn.ok("Meter/getMeterPeopleNumList", "[{\"house_id\":\"21\",\"house_detail\":\"Room A\",\"contract_id\":\"c1\","
                + "\"contract_status\":1,\"people_num\":2},{\"house_id\":\"23\",\"house_detail\":\"Room C\",\"contract_status\":2}]");
        StandIn.ok("Meter/setMeterHousePeople", "\"\"");
        // The occupants link opens a separate screen, which loads this list itself.
        share.findViewById(R.id.tv_modify_people).performClick();
        MeterModifyHousePeopleActivity people = StandIn.startedActivity(MeterModifyHousePeopleActivity.class);
        StandIn.waitFor("the occupied rooms", () -> Screen.texts(people).contains("Room A"));
        assertTrue(!Screen.texts(people).contains("Room C"));

        RecyclerView rows = people.mRvModifyHousePeople;
        // Row 0 is Room A, the only room listed.
        View first = rows.getLayoutManager().findViewByPosition(0);
        first.performClick();
        // The dialog's add button raises Room A's count from 2 to 3, and the right button then
        // confirms it.
        Screen.clickInDialog(R.id.iv_edit_add);
        Screen.clickInDialog(R.id.custom_dialog_rightbtn);
        people.mTvShareSubmit.performClick();
        StandIn.waitForRequest("Meter/setMeterHousePeople");
        String sent = decoded(StandIn.request("Meter/setMeterHousePeople"));
        // house_id=21 is the house the share screen was opened for, and the occupants are sent
        // with Room A's contract c1.
        assertTrue(sent, sent.contains("house_id=21") && sent.contains("\"people_num\":\"3\"") && sent.contains("\"contract_id\":\"c1\""));
        StandIn.waitFor("the screen closes", people::isFinishing);
        assertEquals("设置成功", StandIn.toast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(people).getResultCode());
    }
}
