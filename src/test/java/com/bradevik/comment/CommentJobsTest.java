/*
 * Covers the evaluation screens through their router paths and starts. These are the statistics
 * and pager lists of RenterEvaluateActivity, search results, an evaluation's detail with reply and
 * delete, and one tenant's full list. Each test sets StandIn's replies for the Message endpoints,
 * waits for the views to show the reply data, and then checks the request fields. Paging is
 * checked through P and through replies keyed per page. Three tests give "null" replies and expect
 * the loading page to be replaced anyway. Every test runs with bradevik user id 7, set after
 * BillTests.prepare.
 */
package com.bradevik.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.bill.BillTests;
import com.bradevik.comment.ui.EvaluateDetailActivity;
import com.bradevik.comment.ui.RenterEvaluateActivity;
import com.bradevik.comment.ui.SearchEvaluateActivity;
import com.bradevik.comment.ui.UserAllEvaluateActivity;
import com.bradevik.componentservice.StandIn;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Jobs 79 and 80: the evaluations by their route (statistics, the evaluated list), a search's results as the search
 * opens them, and an evaluation's detail by its route with a reply.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    /**
     * One evaluated row shared by several tests. Its content text is what the waits look for, and
     * its eval_house_id E1 is what a tap on it passes to the detail screen. The empty pages used
     * to end paging keep the same ir value.
     */
    private static final String EVALUATED = "{\"ir\":\"9\",\"infoList\":[{\"eval_house_id\":\"E1\",\"nickname\":\"Wang\","
            + "\"content\":\"Quiet and clean\",\"time\":\"2024-05-01\",\"company\":\"Acme\",\"house_intro\":\"Sunny Court\","
            + "\"eval_score\":\"4.5\",\"reply_can\":\"1\"}]}";

    @Before
    public void pointAppAtServer() throws Exception {
        BillTests.prepare();
        // User id 7 is expected back as lan_user_id in the statistics and near-evaluation
        // requests.
        AppPreferences.setBltUserId("7");
    }

    @After
    public void releaseClicks() throws Exception {
        BillTests.release();
    }

    @Test
    public void showsTheStatisticsAndTheEvaluatedList() throws Exception {
        // The ratio_value 98% is what the first wait looks for in tv_high_opinion_value.
        StandIn.ok("Message/getEvalStatistics", "{\"ratio_title\":\"好评率\",\"ratio_value\":\"98%\",\"is_read\":[\"1\",\"1\"],\"rule_tile\":\"规则\",\"rule_detail\":[\"按评价时间统计\"],"
                + "\"eval_info\":[{\"title\":\"房源\",\"value\":\"4.8\"},{\"title\":\"房东\",\"value\":\"4.9\"},{\"title\":\"服务\",\"value\":\"4.7\"}],"
                + "\"detail\":[{\"one_week\":\"1\",\"one_month\":\"3\",\"six_month\":\"10\",\"six_month_ago\":\"20\",\"count\":\"34\"}]}");
        StandIn.ok("Message/getEval", EVALUATED);
        Router.getInstance().navigateTo("/evaluateModule/evaluateList");
        RenterEvaluateActivity evaluations = StandIn.startedActivity(RenterEvaluateActivity.class);
        StandIn.waitFor("the statistics", () -> {
            TextView ratio = evaluations.findViewById(R.id.tv_high_opinion_value);
            return ratio != null && "98%".equals(ratio.getText().toString());
        });
        assertEquals("7", BillTests.param("Message/getEvalStatistics", "lan_user_id"));
        // When the list is opened by its route with no bundle, the statistics request asks with
        // is_all 0.
        assertEquals("0", BillTests.param("Message/getEvalStatistics", "is_all"));

        // Page 1 of the pager is the evaluated list, whose row is awaited below.
        evaluations.viewPager.setCurrentItem(1);
        BillTests.firstPageThenEnd(evaluations, R.id.rv_evaluate_record, "Message/getEval", "{\"ir\":\"9\",\"infoList\":[]}");
        StandIn.waitFor("the evaluated list", () -> {
            TextView content = evaluations.findViewById(R.id.tv_evaluate_content);
            return content != null && "Quiet and clean".equals(content.getText().toString());
        });
        // The evaluated list's first request asks for page 1.
        assertEquals("1", BillTests.field(StandIn.firstRequest("Message/getEval"), "P"));
    }

    @Test
    public void showsTheEvaluationsASearchFinds() throws Exception {
        StandIn.ok("Message/getEval", EVALUATED);
        // The activity is built but never created; it only serves as the Context passed to
        // SearchEvaluateActivity.start.
        RenterEvaluateActivity evaluations = org.robolectric.Robolectric.buildActivity(RenterEvaluateActivity.class).get();
        // The second argument, H3, must come back as e_house_id in the search's getEval request.
        SearchEvaluateActivity.start(evaluations, "", "H3", "", "0");
        SearchEvaluateActivity search = StandIn.startedActivity(SearchEvaluateActivity.class);
        BillTests.firstPageThenEnd(search, R.id.rv_evaluate_record, "Message/getEval", "{\"ir\":\"9\",\"infoList\":[]}");
        StandIn.waitFor("the results", () -> {
            TextView content = search.findViewById(R.id.tv_evaluate_content);
            return content != null && "Quiet and clean".equals(content.getText().toString());
        });
        assertEquals("H3", BillTests.param("Message/getEval", "e_house_id"));
        // The row puts "机构名称：" before the company name, so Acme shows as "机构名称：Acme".
        assertEquals("机构名称：Acme", ((TextView) search.findViewById(R.id.tv_organization_name)).getText().toString());

        // a tap on the evaluation's text opens its detail
        BillTests.tap(BillTests.row(search.getWindow().getDecorView(), R.id.rv_evaluate_record, R.id.tv_evaluate_content,
                "Quiet and clean").findViewById(R.id.tv_evaluate_content));
        // The detail screen receives the row's eval_house_id as the houseId extra.
        assertEquals("E1", StandIn.startedActivity(EvaluateDetailActivity.class).getIntent().getStringExtra("houseId"));
    }

    @Test
    public void showsAnEvaluationAndRepliesToIt() throws Exception {
        StandIn.ok("Message/getEvalDetail", "{\"eval_house_id\":\"E1\",\"from_user_id\":\"U5\",\"nickname\":\"Wang\","
                + "\"content\":\"Quiet and clean\",\"house_intro\":\"Sunny Court\",\"company\":\"Acme\",\"reply_can\":\"1\"}");
        StandIn.ok("Message/subEvalReply", "{\"reply_id\":\"R1\"}");
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "E1");
        bundle.putInt("currentItem", -1);
        bundle.putInt("EvaluateDetailEntrance", 2);
        Router.getInstance().navigateWithBundle("/evaluateModule/evaluateDetail", bundle);
        EvaluateDetailActivity detail = StandIn.startedActivity(EvaluateDetailActivity.class);
        // The waits and asserts read the detail's view fields directly, and they fill in only
        // after the getEvalDetail reply arrives.
        StandIn.waitFor("the evaluation", () -> "Quiet and clean".equals(detail.tvEvaluateDetail.getText().toString()));
        assertEquals("E1", BillTests.param("Message/getEvalDetail", "eval_house_id"));
        assertEquals("Wang", detail.tvUserName.getText().toString());
        // The reply has no reply_content, so the reply block starts hidden.
        assertEquals(View.GONE, detail.llReplyContent.getVisibility());

        detail.tvReply.performClick();
        // Idling the main looper lets the dialog fragment's transaction run before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlterDialogFragment input = BillTests.shown(detail, AlterDialogFragment.class);
        // an empty reply is not sent ("确定", which the builder's neutral button puts in the dialog's positive slot)
        EditText text = input.getDialog().findViewById(R.id.et_content);
        assertEquals("回复租客", ((TextView) input.getDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("", text.getText().toString());
        TextView confirm = input.getDialog().findViewById(R.id.blt_tv_positive);
        assertEquals("确定", confirm.getText().toString());
        // Confirming with empty text sets tv_notice and sends nothing, as the next two asserts
        // check.
        confirm.performClick();
        assertEquals("请输入内容", ((TextView) input.getDialog().findViewById(R.id.tv_notice)).getText().toString());
        assertEquals(null, StandIn.request("Message/subEvalReply"));

        text.setText("谢谢");
        // With text present, the same confirm sends subEvalReply with the evaluation id, the
        // tenant's from_user_id as to_user_id, and the text.
        confirm.performClick();
        StandIn.waitForRequest("Message/subEvalReply");
        assertEquals("E1", BillTests.param("Message/subEvalReply", "eval_house_id"));
        assertEquals("U5", BillTests.param("Message/subEvalReply", "to_user_id"));
        assertEquals("谢谢", BillTests.param("Message/subEvalReply", "content"));
        StandIn.waitFor("the reply", () -> detail.llReplyContent.getVisibility() == View.VISIBLE);
        // After the reply is sent, the block is shown with the "房东回复：" prefix before the text.
        assertEquals("房东回复：谢谢", detail.tvReplyContent.getText().toString());
    }

    @Test
    public void deletesAReply() throws Exception {
        StandIn.ok("Message/getEvalDetail", "{\"eval_house_id\":\"E1\",\"from_user_id\":\"U5\",\"nickname\":\"Wang\","
                + "\"content\":\"Quiet and clean\",\"reply_content\":\"谢谢\",\"reply_id\":\"R1\"}");
        // The delete reply's body is a JSON empty string; no data is read from it.
        StandIn.ok("Message/delEvalReply", "\"\"");
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "E1");
        Router.getInstance().navigateWithBundle("/evaluateModule/evaluateDetail", bundle);
        EvaluateDetailActivity detail = StandIn.startedActivity(EvaluateDetailActivity.class);
        // endsWith is used because the reply text is shown with a prefix, as the reply test shows.
        StandIn.waitFor("the reply", () -> detail.tvReplyContent.getText().toString().endsWith("谢谢"));
        BillTests.tap(detail.tvReplyContent);
        // Tapping the reply opens a PopupWindow, and its tv_delete sends the delete with the
        // evaluation and reply ids.
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.tv_delete).performClick();
        StandIn.waitForRequest("Message/delEvalReply");
        assertEquals("E1", BillTests.param("Message/delEvalReply", "eval_house_id"));
        assertEquals("R1", BillTests.param("Message/delEvalReply", "reply_id"));
        // isShown turns false once the reply view or one of its parents is hidden after the
        // delete.
        StandIn.waitFor("the reply goes", () -> !detail.tvReplyContent.isShown());
    }

    @Test
    public void opensAllOfTheTenantsEvaluationsFromOne() throws Exception {
        // count 2 is what makes the link read "查看该租客全部2条评价".
        StandIn.ok("Message/getEvalDetail", "{\"eval_house_id\":\"E1\",\"from_user_id\":\"U5\",\"nickname\":\"Wang\","
                + "\"content\":\"Noisy\",\"count\":\"2\"}");
        StandIn.ok("Message/getEval", EVALUATED);
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "E1");
        Router.getInstance().navigateWithBundle("/evaluateModule/evaluateDetail", bundle);
        EvaluateDetailActivity detail = StandIn.startedActivity(EvaluateDetailActivity.class);
        StandIn.waitFor("the link", () -> "查看该租客全部2条评价".equals(detail.tvLookEvaluate.getText().toString()));
        assertEquals(View.VISIBLE, detail.tvLookEvaluate.getVisibility());
        detail.tvLookEvaluate.performClick();
        UserAllEvaluateActivity all = BillTests.started(UserAllEvaluateActivity.class);
        BillTests.firstPageThenEnd(all, R.id.rv_evaluate_record, "Message/getEval", "{\"ir\":\"9\",\"infoList\":[]}");
        StandIn.waitFor("the evaluations", () -> {
            TextView content = all.findViewById(R.id.tv_evaluate_content);
            return content != null && "Quiet and clean".equals(content.getText().toString());
        });
        String sent = StandIn.firstRequest("Message/getEval");
        // The tenant's from_user_id U5 from the detail becomes the filter of the full list, which
        // starts at page 1.
        assertEquals("U5", BillTests.field(sent, "from_user_id"));
        assertEquals("1", BillTests.field(sent, "P"));
        // The toolbar title is the nickname followed by "的评价".
        assertEquals("Wang的评价", all.mToolbar.getTitleView().getText().toString());
    }

    @Test
    public void theNextPageOfEvaluationsFollowsTheFirstOnce() throws Exception {
        StandIn.ok("Message/getEval", EVALUATED);
        // Replies keyed by page: page 2 holds a second row, E2, and page 3 is empty, so exactly
        // one extra page can load.
        StandIn.ok("Message/getEval@P=2", EVALUATED.replace("E1", "E2").replace("Quiet and clean", "Bright rooms"));
        StandIn.ok("Message/getEval@P=3", "{\"ir\":\"9\",\"infoList\":[]}");
        Bundle bundle = new Bundle();
        // position 1 opens the pager on the evaluated list, so its first page loads without a
        // swipe.
        bundle.putInt("position", 1);
        Router.getInstance().navigateWithBundle("/evaluateModule/evaluateList", bundle);
        RenterEvaluateActivity evaluations = StandIn.startedActivity(RenterEvaluateActivity.class);
        StandIn.waitFor("the first page", () -> {
            RecyclerView list = evaluations.findViewById(R.id.rv_evaluate_record);
            return list != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1;
        });
        RecyclerView list = evaluations.findViewById(R.id.rv_evaluate_record);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // scrolled to the end, the list asks for page 2
        list.scrollToPosition(rows.getItemCount() - 1);
        StandIn.waitFor("the second page", () -> rows.getData().size() > 1);
        // Exactly 2 rows show that page 2 was appended once and not repeated.
        assertEquals(2, rows.getData().size());
    }

    @Test
    public void showsTheTenantsStillToEvaluate() throws Exception {
        StandIn.ok("Message/nearEval", "{\"ir\":\"3\",\"list\":[{\"nickname\":\"Li\",\"trade_time\":\"2024-05-02\"}]}");
        Bundle bundle = new Bundle();
        // position 2 opens the pager on the list of tenants still to evaluate.
        bundle.putInt("position", 2);
        Router.getInstance().navigateWithBundle("/evaluateModule/evaluateList", bundle);
        RenterEvaluateActivity evaluations = StandIn.startedActivity(RenterEvaluateActivity.class);
        BillTests.firstPageThenEnd(evaluations, R.id.rv_evaluate_near, "Message/nearEval", "{\"ir\":\"3\",\"list\":[]}");
        StandIn.waitFor("the tenants", () -> {
            TextView paid = evaluations.findViewById(R.id.tv_bill_pay_time);
            // The list puts "账单支付时间：" before trade_time in tv_bill_pay_time.
            return paid != null && "账单支付时间：2024-05-02".equals(paid.getText().toString());
        });
        String sent = StandIn.firstRequest("Message/nearEval");
        assertEquals("7", BillTests.field(sent, "lan_user_id"));
        assertEquals("1", BillTests.field(sent, "P"));
        // Opening straight on position 2 sends no statistics request.
        assertEquals(null, StandIn.request("Message/getEvalStatistics"));
    }

    @Test
    public void aTenantWithNoEvaluationsLeavesTheLoadingPage() throws Exception {
        // A "null" body means the reply carries no list. The screen must still remove
        // load_progress_bar.
        StandIn.ok("Message/getEval", "null");
        Bundle bundle = new Bundle();
        bundle.putString("renterId", "U5");
        Router.getInstance().navigateWithBundle("/evaluateModule/userEvaluateList", bundle);
        UserAllEvaluateActivity all = StandIn.startedActivity(UserAllEvaluateActivity.class);
        StandIn.waitForRequest("Message/getEval");
        StandIn.waitFor("the list in place of the loading page", () -> all.findViewById(R.id.load_progress_bar) == null);
    }

    @Test
    public void anEvaluationWithNoDetailLeavesTheLoadingPage() throws Exception {
        // The same "null" case for the detail: once the request is answered, the loading view must
        // be gone.
        StandIn.ok("Message/getEvalDetail", "null");
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "E1");
        Router.getInstance().navigateWithBundle("/evaluateModule/evaluateDetail", bundle);
        EvaluateDetailActivity detail = StandIn.startedActivity(EvaluateDetailActivity.class);
        StandIn.waitForRequest("Message/getEvalDetail");
        StandIn.waitFor("the page in place of the loading page", () -> detail.findViewById(R.id.load_progress_bar) == null);
    }

    @Test
    public void noStatisticsLeaveTheLoadingPage() throws Exception {
        // The same "null" case for the statistics of the pager's first page.
        StandIn.ok("Message/getEvalStatistics", "null");
        Router.getInstance().navigateTo("/evaluateModule/evaluateList");
        RenterEvaluateActivity evaluations = StandIn.startedActivity(RenterEvaluateActivity.class);
        StandIn.waitForRequest("Message/getEvalStatistics");
        StandIn.waitFor("the statistics in place of the loading page", () -> evaluations.findViewById(R.id.load_progress_bar) == null);
    }
}
