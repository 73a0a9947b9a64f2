/*
 * Collects the fields of a new coupon and posts them to the server, closing the screen once the
 * server accepts it. onCreate inflates the layout and wires the clicks. A tap on the type view
 * fetches the coupon types and opens a picker that writes the name into the view and the matching
 * id into couponTypeId. A tap on the effective-date view opens a date picker that fills startDate.
 * The confirm button runs submitCoupon, which checks the form in a fixed order and sends
 * couponTypeId, startDate as Unix seconds and the month count typed into invalidDateEdit.
 */
package com.bradevik.landlord.coupon;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.elvalio.baseui.toast.ToastUtils;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.cos.xml.utils.StringUtils;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DateUtil;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.coupon.entity.CouponTypeList;

import app.album.AlbumLoadingDialog;
import app.callback.LoadingObserver;
import response.BltResponse;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

public class CreateCouponActivity extends BltBaseActivity implements View.OnClickListener {

    /**
     * Read from the "isEdit" intent extra in onCreate; when true, initData relabels the button and
     * toolbar, otherwise the layout's own texts stay.
     */
    private boolean editMode = false;
    private BltToolbar toolbar;
    private EditText couponProjectEdit, amountEdit, totalEdit;
    /**
     * Both dates are "" while unset. Only the picker sets startDate, and submitCoupon reads the
     * month count from invalidDateEdit without storing it in endDate.
     */
    public String startDate = "", endDate = "";
    /**
     * Holds the id of the coupon type last chosen in showCouponTypes and stays "" until a choice
     * is made; submitCoupon sends it as coupon_type.
     */
    public String couponTypeId = "";
    private BltTextView couponTypeView;
    private TextView confirmButton;
    private BltTextView takeEffectDateView;
    private EditText invalidDateEdit;
    private AlbumLoadingDialog helper;

    /**
     * Must run after setContentView, since every lookup searches the inflated layout; the three
     * clickable views all route to onClick below.
     */
    private void initView() {
        toolbar = findViewById(R.id.tb_toolbar);
        couponProjectEdit = findViewById(R.id.etCouponProject);
        amountEdit = findViewById(R.id.etAmount);
        totalEdit = findViewById(R.id.etTotal);
        couponTypeView = findViewById(R.id.tvCouponType);
        takeEffectDateView = findViewById(R.id.tvTakeEffectDate);
        invalidDateEdit = findViewById(R.id.tvInvalidDate);
        confirmButton = findViewById(R.id.tvConfirm);//生成优惠券按钮

        confirmButton.setOnClickListener(this);


        //优惠券类型
        couponTypeView.setOnClickListener(this);
        takeEffectDateView.setOnClickListener(this);
    }

    /**
     * 优惠券类型（下拉框）
     */
    private void showCouponTypes(TextView v, String[] items, String[] ids) {
        // The current text is passed to selectItem so the picker opens with the previously chosen
        // type marked.
        String selectCouponType = v.getText().toString();
        // 下拉框
        final BottomCheckableListDialogFragment fragment = new BottomCheckableListDialogFragment();
        fragment.setItems(Arrays.asList(items));
        fragment.selectItem(selectCouponType);
        fragment.show(getSupportFragmentManager());
        // position indexes both arrays, which loadCouponTypes fills in the same order, so the
        // shown name and the stored id stay paired.
        fragment.setOnItemClickListener((fragment1, text, position) -> {
            v.setText(text);
            couponTypeId = ids[position];
            fragment1.dismiss();
        });

    }

    private void loadCouponTypes() {
        new BltRequest.RequestStarter(this).post("Coupon/getCouponType").build()
                .execute(new LoadingObserver<CouponTypeList>(this) {
                    @Override
                    public void onResultOk(CouponTypeList rt) {
                        CreateCouponActivity.this.dismissLoadingDialog();
                        // An empty list leaves the picker closed and the view unchanged.
                        if (rt != null && !rt.getList().isEmpty()) {
                            // 优惠券名字
                            String items[] = new String[rt.getList().size()];
                            // 优惠券ID
                            String ids[] = new String[rt.getList().size()];
                            int index = 0;
                            // Each map is expected to hold one id-to-name pair; if a map holds
                            // several, the inner loop overwrites the same slot and only the last
                            // key in that map's iteration order survives, while index still
                            // advances once per map.
                            for (Map<String, String> hashMap : rt.getList()) {
                                // 遍历每个HashMap
                                for (String key : hashMap.keySet()) {
                                    String name = hashMap.get(key);
                                    ids[index] = key;
                                    items[index] = name;
                                }
                                index++;
                            }
                            showCouponTypes(couponTypeView, items, ids);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On both failure paths the superclass handler runs first, then the
                        // loading dialog is dismissed so the screen stays usable for another tap.
                        super.onError(throwable);
                        CreateCouponActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<CouponTypeList> rt) {
                        super.onResultNotOk(rt);
                        CreateCouponActivity.this.dismissLoadingDialog();
                    }
                });
    }

    private void submitCoupon() {
        // endDate is taken from the edit field here, leaving any value the picker stored.
        String endDate = invalidDateEdit.getText().toString();
        // 主要的验证逻辑集中在一个点处理
        if (StringUtils.isEmpty(couponProjectEdit.getText().toString())) {
            ToastUtils.showText("请填写发券项目信息");
            return;
        }
        // Like the project check above, each check shows one toast and returns, so a tap reports
        // only the first empty field, in the order project, type, amount, count, start date, month
        // count; the type check reads the view's text, which the picker sets together with
        // couponTypeId.
        if (StringUtils.isEmpty(couponTypeView.getText().toString())) {
            ToastUtils.showText("请选择优惠券类型");
            return;
        }
        if (StringUtils.isEmpty(amountEdit.getText().toString())) {
            ToastUtils.showText("请填写额度");
            return;
        }
        if (StringUtils.isEmpty(totalEdit.getText().toString())) {
            ToastUtils.showText("请填写生成券数");
            return;
        }
        // startDate is only filled by the date picker and is reset to "" when a picked date is
        // rejected, so a rejected pick fails here even though takeEffectDateView may still show an
        // earlier date.
        if (StringUtils.isEmpty(startDate)) {
            ToastUtils.showText("请选择生效时间");
            return;
        }
        // Here endDate is the local copy of the month count, not the field, so the picker's
        // endDate value plays no part in this check.
        if (StringUtils.isEmpty(endDate)) {
            ToastUtils.showText("请填写有效月数");
            return;
        }

        showLoadingDialog();
        // startDate is converted by DateUtil.toUnixSeconds once for this log line and again for
        // the request.
        Log.i("tagtag", "开始时间：" + DateUtil.toUnixSeconds(startDate) + "//有效时间：" + invalidDateEdit.getText().toString());
        // start_time goes as a number of seconds from DateUtil.toUnixSeconds, while coupon_name,
        // amount and numbers are sent as the raw edit texts and valii_time as the typed month
        // count; no numeric check is made on amount or count here.
        new BltRequest.RequestStarter(this).post("Coupon/createCoupon").addParam("coupon_name", couponProjectEdit.getText().toString()).addParam("coupon_type", couponTypeId).addParam("amount", amountEdit.getText().toString()).addParam("numbers", totalEdit.getText().toString()).addNumberParam("start_time", DateUtil.toUnixSeconds(startDate)).addParam("valii_time", endDate).build()
                .execute(new LoadingObserver<String>(this) {

                    @Override
                    public void onResultOk(String rt) {
                        // Only a success closes the screen; the error paths below keep it open
                        // with the typed values intact.
                        CreateCouponActivity.this.dismissLoadingDialog();
                        CreateCouponActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        CreateCouponActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> rt) {
                        super.onResultNotOk(rt);
                        CreateCouponActivity.this.dismissLoadingDialog();
                    }

                });
    }

    public void initData() {
        // Called only in edit mode from onCreate, and it changes labels only; no form field is
        // filled in.
        confirmButton.setText("确认生成");
        toolbar.setCustomTitle("生成优惠券");
    }

    /**
     * 展示相应的DatePickerDialog，通过布尔值判断是否为生效日期
     *
     * @param isStartDate 是否为生效日期
     */
    public void showDatePicker(boolean isStartDate, View view) {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // 创建一个DatePickerDialog实例
        new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                try {
                    // 当选择了日期后，这里会被调用
                    String dateSet = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    if (isStartDate) {
                        startDate = dateSet;
                        // With no end date yet there is nothing to compare, so the pick is
                        // accepted at once.
                        if (endDate.isEmpty()) {
                            // 如果此时失效日期为空，直接赋值
                            takeEffectDateView.setText(startDate);
                            return;
                        }
                        // A start date that DateUtil.isBefore does not place before the end date
                        // is rejected and startDate cleared, leaving takeEffectDateView on its
                        // previous text.
                        if (DateUtil.isBefore(startDate, endDate)) {
                            takeEffectDateView.setText(startDate);
                        } else {
                            ToastUtils.showText("生效日期，不得晚于失效日期");
                            startDate = "";
                        }
                    } else {
                        // Only reached when the method is called with false; onClick in this class
                        // passes true.
                        endDate = dateSet;
                        if (startDate.isEmpty()) {
                            // 如果此时生效日期为空，直接赋值
                            invalidDateEdit.setText(endDate);
                            return;
                        }
                        if (DateUtil.isBefore(startDate, endDate)) {
                            invalidDateEdit.setText(endDate);
                        } else {
                            ToastUtils.showText("失效日期，不得早于生效日期");
                            endDate = "";
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown while storing or comparing the dates, such as from
                    // DateUtil, ends up here as one generic toast; startDate or endDate may
                    // already hold the new value by then.
                    ToastUtils.showText("日期填写异常，请重新填写");
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 需在 super.onCreate 之前注入
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_coupon);

        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        ButterKnife.bind(this);
        // The extra defaults to false, so a plain launch keeps the create labels from the layout.
        editMode = getIntent().getBooleanExtra("isEdit", false);
        // initView must come before initData, because initData writes to confirmButton and
        // toolbar, which initView looks up.
        initView();
        if (editMode) {
            initData();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Any other view reaching this listener matches no case; click tracking below still runs
        // for every click.
        switch (v.getId()) {
            case R.id.tvTakeEffectDate:
                showDatePicker(true, v);
                break;
            case R.id.tvConfirm:
                submitCoupon();
                break;
            case R.id.tvCouponType:
                loadCouponTypes();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
