/*
 * Renders refund bills into list rows and, when type is 2, keeps a live countdown to each bill's
 * deadline. convert fills each row and, for type 2, records the row's countdown TextView in
 * textViewMap under its bill. bindToRecyclerView starts a main-thread loop that rewrites every
 * still-reachable countdown once a second. setType must be called before setNewData so rows bind
 * with the right labels, and setNewData empties the map so bills from an old list stop ticking.
 * markDestroyed ends the loop at its next tick.
 */
package com.bradevik.bill.ui.refund.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.RefundBillEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RefundListAdapter extends BaseQuickAdapter<RefundBillEntity, BaseViewHolder> {
    /**
     * Parses deadline strings in year-month-day hour:minute:second form; it is only used from
     * convert and the main-looper ticker.
     */
    private static final @SuppressLint("SimpleDateFormat")
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Which tab the rows belong to (0, 1 or 2); it picks the amount label, which group is visible
     * and whether a countdown runs.
     */
    private int type = 0;
    /**
     * Bound to the main looper so the ticker runs on the same thread that binds rows and touches
     * textViewMap.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps each bill to its countdown view for rows bound while type is 2. Weak references let
     * detached views be collected, and convert drops a view's old entry before adding it, so each
     * view sits under at most one bill.
     */
    private Map<RefundBillEntity, WeakReference<TextView>> textViewMap = new HashMap<>();
    /**
     * Set by markDestroyed; the ticker checks it first and returns without reposting itself.
     */
    private boolean destroyed = false;

    public RefundListAdapter() {
        super(R.layout.recycle_item_refund);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setNewData(@Nullable List<RefundBillEntity> data) {
        // Views in the map belong to the previous list; clearing first keeps them from being
        // updated with stale bills.
        textViewMap.clear();
        super.setNewData(data);
    }

    private @NonNull
    String getStateText() {
        // Any type other than 0 or 1 falls through to the completed-refund label.
        switch (type) {
            case 0:
                return "应退云帆";
            case 1:
                return "应退租客";
            case 2:
            default:
                return "已退租客";
        }
    }

    /**
     * Writes the time left until getWillLinePayTime as hours:minutes:seconds. For example, a
     * deadline 3,723,000 ms ahead gives "剩余：01:02:03". Past the deadline, the whole value gets a
     * leading minus sign.
     */
    private void updateLeftTime(RefundBillEntity item, TextView tvLeftTime) {
        // Rows without a deadline leave the text view untouched.
        if (TextUtils.isEmpty(item.getWillLinePayTime())) {
            return;
        }
        Date nowDate = new Date();
        Date willLinePayDate;
        try {
            // A parse failure is logged and treated like a missing date, which clears the text.
            willLinePayDate = DATE_FORMAT.parse(item.getWillLinePayTime());
        } catch (Exception e) {
            e.printStackTrace();
            willLinePayDate = null;
        }
        if (willLinePayDate == null) {
            tvLeftTime.setText(null);
        } else {
            long leftMillis = willLinePayDate.getTime() - nowDate.getTime();
            String sign = leftMillis < 0 ? "-" : "";
            leftMillis = Math.abs(leftMillis);
            // Hours are not capped at 24: a deadline two days away shows 48 hours, and 100 or more
            // hours print with three digits because %02d only pads to two.
            long leftHours = leftMillis / (1000 * 60 * 60);
            leftMillis -= leftHours * 1000 * 60 * 60;
            long leftMinutes = leftMillis / (1000 * 60);
            leftMillis -= leftMinutes * 1000 * 60;
            long leftSeconds = leftMillis / 1000;
            String lt = String.format(Locale.CHINA, "剩余：%s%02d:%02d:%02d", sign, leftHours, leftMinutes, leftSeconds);
            tvLeftTime.setText(lt);
        }
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // Runs once right after binding, then reposts itself every 1000 ms; the loop ends only
        // when destroyed is set, since that return skips the repost.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                Set<Map.Entry<RefundBillEntity, WeakReference<TextView>>> set = textViewMap.entrySet();
                for (Map.Entry<RefundBillEntity, WeakReference<TextView>> entry : set) {
                    RefundBillEntity item = entry.getKey();
                    WeakReference<TextView> reference = entry.getValue();
                    // Views already collected are skipped, but their entries stay until setNewData
                    // clears the map.
                    if (reference == null || reference.get() == null) {
                        continue;
                    }
                    TextView tvLeftTime = reference.get();
                    updateLeftTime(item, tvLeftTime);
                }
                handler.postDelayed(this, 1000);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, RefundBillEntity item) {
        // setGone shows a view when its flag is true and hides it otherwise, so the refund reason
        // line appears only when getTypeName is non-empty.
        helper.setText(R.id.tv_room_detail, item.getHouseAddress())
                .setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_yingtui, String.valueOf(item.getPay()))
                .setText(R.id.tv_bufen, String.valueOf(item.getRefund()))
                .setText(R.id.tv_kouchu, String.valueOf(item.getDeduction()))
                .setText(R.id.tv_shengyu, String.valueOf(item.getArrear()))
                .setText(R.id.tv_user_name, String.format("姓名:%s", item.getUserName()))
                .setText(R.id.tvRefundDesc, String.format("退款原因：%s", item.getTypeName()))
                .setGone(R.id.tvRefundDesc, !TextUtils.isEmpty(item.getTypeName()))
                .setGone(R.id.tv_date, !TextUtils.isEmpty(item.getTypeName()));
        String pt = getStateText();
        // Tab 2 shows groupTips and hides groupOriginal; tabs 0 and 1 do the reverse.
        helper.setGone(R.id.groupTips, type == 2)
                .setGone(R.id.groupOriginal, type != 2)
                .setText(R.id.tv_yingtui_label, pt);
        // Rows bound while type is 0 or 1 never enter the map, so they never tick.
        if (type == 2) {
            TextView tvLeftTime = helper.getView(R.id.tvLeftTime);
            // Paints the countdown at once, so a newly bound row does not wait up to a second for
            // the ticker.
            updateLeftTime(item, tvLeftTime);
            // a recycled view keeps only the countdown of the item it now shows
            Iterator<WeakReference<TextView>> iterator = textViewMap.values().iterator();
            while (iterator.hasNext()) {
                WeakReference<TextView> reference = iterator.next();
                if (reference != null && reference.get() == tvLeftTime) {
                    iterator.remove();
                }
            }
            textViewMap.put(item, new WeakReference<TextView>(tvLeftTime));
        }
    }

    /**
     * Only sets the flag; a tick already queued still runs, sees the flag and does not repost.
     */
    public void markDestroyed() {
        this.destroyed = true;
    }
}
