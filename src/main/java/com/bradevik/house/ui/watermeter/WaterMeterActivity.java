/*
 * Shows one house's water meter as a two-column grid of cards and lets the user refresh the
 * reading, recharge, clear the amount, or open the recharge history. onCreate reads the house id
 * from the intent, builds the views in initView, then calls getWaterMeterData, which posts to
 * "Smartwater/getDetail" and, on success, stores the returned water id and entity and rebuilds the
 * cards through updateUI. Every request here shows the loading dialog first and dismisses it on
 * success, on a non-ok result and on error. houseID, waterMeterId and waterMeterEntity are shared
 * by all the requests and by the toolbar menu, so later actions depend on the first detail load
 * having succeeded.
 */
package com.bradevik.house.ui.watermeter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LoadingObserver;

import butterknife.ButterKnife;

import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DecimalUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.house.R;
import com.bradevik.house.ui.watermeter.adapter.CardAdapter;
import com.bradevik.house.ui.watermeter.entity.CardItem;
import com.bradevik.house.ui.watermeter.entity.WaterMeterEntity;
import com.bradevik.house.ui.watermeter.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import response.BltResponse;

/**
 *  水表
 */
public class WaterMeterActivity extends BltBaseActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * Built in initView over the items list; every change to the cards is made by mutating items
     * in place and then calling notifyDataSetChanged on this adapter.
     */
    private CardAdapter cardAdapter;
    /**
     * Starts empty, so the grid shows nothing until the first detail response arrives.
     */
    public List<CardItem> items = new ArrayList<>();

    private RecyclerView recyclerView;

    private HighLightTextView tvHouseNum;

    private TextView tvConfirm;
    private ImageView ivPic;
    private BltToolbar tbToolbar;

    /**
     * Replaced in onCreate by the "houseId" intent extra, which is null if the extra is absent.
     */
    private String houseID = "";
    /**
     * Empty on the first detail request, so water_id is sent as ""; it is then taken from the
     * response and used by the refresh, recharge, clear and record requests.
     */
    private String waterMeterId = "";

    /**
     * Set only when getWaterMeterData succeeds; refreshWaterMeter patches two of its fields, and
     * the toolbar menu reads its room detail, falling back to "" while it is null.
     */
    private WaterMeterEntity waterMeterEntity;

    // ImageView.setImageDrawable(addRing(drawable))
    private Drawable addRing(Drawable origDrawable) {
        // The cast throws ClassCastException unless the drawable is a BitmapDrawable.
        BitmapDrawable bd = (BitmapDrawable) origDrawable;
        Bitmap origBitmap = bd.getBitmap();

        // A stroke is centred on the circle's path, so with radius width/2 the outer half of this
        // width (4 px) falls outside the bitmap and is cut off.
        int borderWidth = 8;

        // A fresh ARGB_8888 bitmap of the same size gives the Canvas a mutable target, so the
        // source bitmap is never drawn into.
        Bitmap mutableBitmap = Bitmap.createBitmap(origBitmap.getWidth(), origBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);

        float centerX = 0;
        float centerY = centerX;

        // The frame runs from (0,0) to (width,height), so drawBitmap with a null source rect draws
        // the original at its own size over the whole bitmap.
        RectF frame = new RectF(centerX, centerY, origBitmap.getWidth(), origBitmap.getHeight());

        // The ring is drawn first, so the original image, drawn next, covers it wherever the image
        // is opaque. Integer division: a width of 101 gives centre 50 and radius 50.
        canvas.drawCircle(origBitmap.getWidth()  / 2, origBitmap.getHeight() / 2, origBitmap.getWidth() / 2, paint);
        canvas.drawBitmap(origBitmap, null, frame, null);
        return new BitmapDrawable(getResources(), mutableBitmap);
    }

    /**
     * Read by the item decoration on every layout pass, so changing these fields changes the gaps
     * on the next layout.
     */
    public int spanCount = 2; // 2列
    public int spacing = 5;  // px 间距
    public boolean includeEdge = false; // 两边是否留空

    /**
     * Posts house_id and water_id; on success it is the only place that sets waterMeterId and
     * waterMeterEntity from the server.
     */
    private void getWaterMeterData() {
        showLoadingDialog();
        new BltRequest.RequestStarter(this)
                .post("Smartwater/getDetail")
                .addParam("house_id", houseID)
                .addParam("water_id", waterMeterId)
                .build()
                .execute(new LoadingObserver<WaterMeterEntity>(this) {
                    @Override
                    public void onResultOk(WaterMeterEntity waterMeterEntity) {
                        dismissLoadingDialog();
                        // Keeps the id the server returns, so every later request addresses this
                        // meter even though the first call sent an empty id.
                        waterMeterId = waterMeterEntity.getWater_id();
                        WaterMeterActivity.this.waterMeterEntity = waterMeterEntity;
                        updateUI(waterMeterEntity);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<WaterMeterEntity> model) {
                        // The base handler runs first, then the dialog is closed so it never stays
                        // up after a failed request.
                        super.onResultNotOk(model);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    private void initData() {
        getWaterMeterData();
    }

    private void initView() {
        tbToolbar = findViewById(R.id.tb_toolbar);
        tbToolbar.setMenuClickListener(new BltToolbar.MenuClickListener() {
            @Override
            public void onMenuClick(View menu, int position) {
                Intent intent = new Intent(WaterMeterActivity.this,WaterMeterRechargeRecodeActivity.class);
                intent.putExtra("houseId",houseID);
                intent.putExtra("waterId",waterMeterId);
                // Room detail is passed only once the details have loaded; before that the record
                // screen gets "".
                intent.putExtra("roomNum",waterMeterEntity != null ? waterMeterEntity.getRoom_detail() : "");
                startActivity(intent);
            }
        });
        tvHouseNum = findViewById(R.id.tv_house_num);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // With spanCount 2 and spacing 5 (integer maths): includeEdge false gives column 0
                // left 0, right 3 and column 1 left 2, right 0, so the inner gap is 3+2=5 px and
                // only rows after the first get top 5. includeEdge true gives column 0 left 5,
                // right 2 and column 1 left 3, right 5.
                int position = parent.getChildAdapterPosition(view); // item position
                int column = position % spanCount; // item column

                if (includeEdge) {
                    outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                    outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                    if (position < spanCount) { // top edge
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing; // item bottom
                } else {
                    outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                    outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                    if (position >= spanCount) {
                        outRect.top = spacing; // item top
                    }
                }
            }
        });
        tvConfirm = findViewById(R.id.tvConfirm);
        tvHouseNum.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // The adapter gets the still-empty list here and is notified once updateUI fills it.
        cardAdapter = new CardAdapter(items);
        cardAdapter.setItemClickListener(this);
        recyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so the library is in place when the
        // layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_meter);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        houseID = getIntent().getStringExtra("houseId");
        // initView must run before initData so the adapter exists when the detail response calls
        // updateUI.
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button does anything; clicks on tvHouseNum match no case and are
        // ignored.
        switch (view.getId()) {
            case R.id.tvConfirm:
                resetWaterMeterDialog();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int index) {
        // Index 2 refreshes the reading and index 3 opens the recharge dialog; any other index is
        // ignored.
        if (index == 2) {
            refreshWaterMeter();
        } else if (index == 3) {
            rechargeWaterMeterDialog();
        }
    }

    // 充值对话框
    private void rechargeWaterMeterDialog() {
        // 充值
        new InputDialogBuilder(this)
                .setDescription("水表充值")
                .setHint("最低10元起充")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setDecimalDigits(2)
                .setPositiveButton(R.string.confirm, (dialog, witch) -> {

                    // An absent input leaves amount as "", which is passed on to the
                    // minimum-amount check.
                    String amount = "";
                    if (dialog.getInputContent() != null) {
                        amount = dialog.getInputContent().toString();
                    }

                    // The request is sent and the dialog closed only when the amount passes the
                    // check against "10"; otherwise the warning is shown and the dialog stays open
                    // for a new entry.
                    if (DecimalUtils.isGreaterOrEqual(amount, "10")) {
                        rechargeWaterMeter(amount);
                        dialog.dismiss();
                    } else {
                        dialog.showWarning("请输入金额，最低10元起");
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, witch) -> dialog.dismiss())
                .show(getSupportFragmentManager());
    }

    // 充值
    private void rechargeWaterMeter(String amount) {
        // On success the cards are rebuilt from the returned entity, but waterMeterId and the
        // stored waterMeterEntity are left as they were.
        showLoadingDialog();
        new BltRequest.RequestStarter(this)
                .post("Smartwater/rechargeWater")
                .addParam("house_id", houseID)
                .addParam("water_id", waterMeterId)
                .addParam("recharge_amount", amount)
                .build()
                .execute(new LoadingObserver<WaterMeterEntity>(this) {
                    @Override
                    public void onResultOk(WaterMeterEntity waterMeterEntity) {
                        dismissLoadingDialog();
                        updateUI(waterMeterEntity);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<WaterMeterEntity> model) {
                        super.onResultNotOk(model);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }


    // 刷新UI
    private void refreshUI() {
        // Updates only the first card whose index is 2 and then stops; it reads waterMeterEntity,
        // so that field must already be set.
        for (int i = 0; i < items.size(); i++) {
            CardItem cardItem = items.get(i);
            if (cardItem.getIndex() == 2) {
                cardItem.setDescription(String.format("%s 吨",waterMeterEntity.getRemain_value()));
                cardItem.setTime(String.format("更新时间 %s",waterMeterEntity.getLast_refresh_time()));
                break;
            }
        }
        cardAdapter.notifyDataSetChanged();
    }

    private void refreshWaterMeter() {
        showLoadingDialog();
        new BltRequest.RequestStarter(this)
                .post("Smartwater/refreshWater")
                .addParam("house_id", houseID)
                .addParam("water_id", waterMeterId)
                .build()
                .execute(new LoadingObserver<WaterMeterEntity>(this) {
                    @Override
                    public void onResultOk(WaterMeterEntity waterMeterEntity) {
                        dismissLoadingDialog();
                        // Copies only the refresh time and remaining volume into the stored
                        // entity, keeping the other fields from the last detail load.
                        WaterMeterActivity.this.waterMeterEntity.setLast_refresh_time(waterMeterEntity.getLast_refresh_time());
                        WaterMeterActivity.this.waterMeterEntity.setRemain_value(waterMeterEntity.getRemain_value());
                        refreshUI();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<WaterMeterEntity> model) {
                        super.onResultNotOk(model);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    public void resetWaterMeterDialog() {
        new AlterDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("是否确认清零")
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // An exception thrown while starting the request is printed, and the dialog is
                    // still dismissed below.
                    try {
                        resetWaterMeter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show(getSupportFragmentManager());
    }

    /**
     * The response body is not used; a successful clear triggers a full getDetail reload, which
     * rebuilds every card.
     */
    private void resetWaterMeter() {
        showLoadingDialog();
        new BltRequest.RequestStarter(this)
                .post("Smartwater/amountClear")
                .addParam("house_id", houseID)
                .addParam("water_id", waterMeterId)
                .build()
                .execute(new LoadingObserver<WaterMeterEntity>(this) {
                    @Override
                    public void onResultOk(WaterMeterEntity waterMeterEntity) {
                        dismissLoadingDialog();
                        getWaterMeterData();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<WaterMeterEntity> model) {
                        super.onResultNotOk(model);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    // 刷新更新数据
    private void updateUI(WaterMeterEntity waterMeterEntity) {
        // A null entity leaves the current cards as they are.
        if (waterMeterEntity != null) {
            // Clears and refills the same list with six cards, indexes 1 to 6 in a fixed order;
            // refreshUI finds the volume card by index 2, and cards 2 and 3 carry the extra action
            // arguments.
            items.clear();
            items.add(new CardItem(1, "房号：", waterMeterEntity.getRoom_detail()));
            items.add(new CardItem(2, "剩余冷水量：", String.format("%s 吨",waterMeterEntity.getRemain_value()), "2", "刷新", String.format("更新时间%s", waterMeterEntity.getLast_refresh_time())));
            items.add(new CardItem(3, "单价：", waterMeterEntity.getPrice(), "1", "充值"));
            items.add(new CardItem(4, "付款方式：", waterMeterEntity.getUse_mode()));
            // Only a status of "1" shows the open-valve label; any other value, null included,
            // shows the closed-valve label.
            String status = "1".equals(waterMeterEntity.getStatus_mode()) ? "开阀" : "关阀";
            items.add(new CardItem(5, "水表开关状态：", status));
            items.add(new CardItem(6, "联网状态：", waterMeterEntity.getNet()));

            cardAdapter.notifyDataSetChanged();
        }
    }


}
