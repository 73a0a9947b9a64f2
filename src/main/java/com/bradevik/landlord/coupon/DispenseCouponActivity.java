/*
 * Sends one chosen coupon to a list of tenant phone numbers. Tapping the project view fetches the
 * dispensable coupons, and picking one fills couponId plus the linked type and remaining-count
 * views. A watcher turns text typed or pasted into remarkEdit into phone chips. Each chip is
 * tagged with the itemIndex value under which its number is stored in selectedPhones, so deleting
 * a chip removes the view and the number together. The confirm button runs sendCoupon, which
 * checks both, joins the numbers with commas and closes the screen on success.
 */
package com.bradevik.landlord.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.elvalio.baseui.toast.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.cos.xml.utils.StringUtils;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.coupon.entity.CouponProjectTypeList;
import com.bradevik.landlord.utils.DensityUtils;

import app.album.AlbumLoadingDialog;
import app.callback.LoadingObserver;
import response.BltResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispenseCouponActivity extends BltBaseActivity implements View.OnClickListener {

    private BltToolbar toolbar;
    private BltTextView projectTypeView;
    private TextView confirmButton;
    private AlbumLoadingDialog helper;
    private BltTextView couponTypeView, availableQuantityView, phonesInforView;
    private FlexboxLayout phonesLayout;
    private EditText remarkEdit;
    // FlexboxLayout中当前添加的控件索引
    private int itemIndex = 1;
    /**
     * Keys are the itemIndex values given to chips; itemIndex only grows from 1 (reset in
     * initData), so keys stay unique after removals and the same number entered twice is kept
     * under two keys.
     */
    private Map<Integer, String> selectedPhones = new HashMap<>();//选中的手机号
    /**
     * Replaced on each successful load; showProjectTypes reads it by the picked position, so it
     * must be the list the picker was built from.
     */
    public List<CouponProjectTypeList.CouponProjectType> projectTypes;
    /**
     * Stays "" until a project is picked; sendCoupon refuses to send while it is empty.
     */
    private String couponId = "";
    /**
     * Holds the comma-joined numbers of the last send attempt.
     */
    private String phonesText = "";

    private void initView() {
        toolbar = findViewById(R.id.tb_toolbar);
        projectTypeView = findViewById(R.id.tvCouponProjectType);
        couponTypeView = findViewById(R.id.tvCouponType);
        availableQuantityView = findViewById(R.id.tvAvailableQuantity);
        phonesInforView = findViewById(R.id.tvPhonesInfor);
        confirmButton = findViewById(R.id.tvConfirm);//生成优惠券按钮
        phonesLayout = findViewById(R.id.flexbox_layout);
        remarkEdit = findViewById(R.id.etRemarkInfor);


        // Only the project type view and the confirm button have cases in onClick; taps on the
        // other three views only reach the click tracking.
        projectTypeView.setOnClickListener(this);
        couponTypeView.setOnClickListener(this);
        availableQuantityView.setOnClickListener(this);
        phonesInforView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 每满11位生成一个手机号标签
        remarkEdit.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Exactly 11 characters become a chip whatever they are, so typing key by key
                // makes a chip on the eleventh character; the longer branch is mainly reached by
                // pasting.
                if (text.length() == 11) {
                    phonesLayout.addView(createPhoneView(itemIndex, text));
                    // Clearing the editable calls afterTextChanged again with empty text, which
                    // matches neither branch, so no loop arises.
                    s.clear();
                    selectedPhones.put(itemIndex, text);
                    itemIndex++;
                } else if (text.length() > 11) {
                    try {
                        // 拆分手机号
                        List<String> phones = new ArrayList<>();
                        // Splitting on runs of non-digits accepts any separators: "13800000000,
                        // 13900000000" gives two 11-digit parts, and a leading separator yields an
                        // empty first part, skipped below.
                        for (String part : text.split("[^0-9]+")) {
                            if (part.isEmpty()) {
                                continue;
                            }
                            // A run whose length is not a multiple of 11 aborts the whole paste
                            // before any chip is added, leaving the text in the box; a run of 12
                            // digits stops it, for example.
                            if (part.length() % 11 != 0) {
                                return;
                            }
                            // A run of 22 digits with no separator is cut into two 11-digit
                            // numbers.
                            phones.addAll(splitPhoneNumbers(part, 11));
                        }
                        if (phones.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < phones.size(); i++) {
                            phonesLayout.addView(createPhoneView(itemIndex, phones.get(i)));
                            selectedPhones.put(itemIndex, phones.get(i));
                            itemIndex++;
                        }
                        // The text is cleared only after all chips are added; an exception inside
                        // this block is ignored, and the text is then left as it was.
                        s.clear();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * @param index 标记
     * @param num   显示文本
     */
    private TextView createPhoneView(int index, String num) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.bg_blue_normal_corner);

        tv.setText(num);
        // The tag is the same key used in selectedPhones and is read back in the delete handler,
        // so the right entry is removed.
        tv.setTag(index);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // 角标，用于删除弹出的控件
                int index = (int) view.getTag();
                // 使用Lambda表达式处理确定点击事件
                new AlterDialogBuilder(DispenseCouponActivity.this).setTitle("租客号码").
                        setMessage("确认删除租客手机号码吗？").setCancelable(false).
                        setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which)).
                        setPositiveButton(R.string.confirm, (dialog, which) -> removePhone(view, index, dialog, which)).
                        show(getSupportFragmentManager());
                // Tracking runs when the chip is tapped, before the user answers the dialog.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            /**
             *  从集合中删除数据
             * @param view 要移除的控件
             * @param position 角标
             * @param dialog 弹窗
             */
            private void removePhone(View view, int position, AlterDialogFragment dialog, int which) {
                // position is the chip's tag key, so the Integer-keyed remove drops that chip's
                // number; other chips keep their keys.
                phonesLayout.removeView(view);//移除显示
                selectedPhones.remove(position);//该集合包含租客信息，移除对象
                dialog.dismiss();
            }

            private static void dismissDialog(AlterDialogFragment dialog, int which) {
                dialog.dismiss();
            }
        });

        // 设置内间距
        int paddingVertical = DensityUtils.dpToPx(this, 4);
        int paddingHorizontal = DensityUtils.dpToPx(this, 8);
        // Padding is 8dp left and right and 4dp top and bottom, converted for the screen density
        // by DensityUtils.
        ViewCompat.setPaddingRelative(tv, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        // Create layout params for individual views
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置外间距
        int marginHorizontal = DensityUtils.dpToPx(this, 6);
        int marginTop = DensityUtils.dpToPx(this, 16);
        // Margins of 6dp on the sides and 16dp on top space the chips apart as FlexboxLayout wraps
        // them into rows.
        layoutParams.setMargins(marginHorizontal, marginTop, marginHorizontal, 0);
        tv.setLayoutParams(layoutParams);

        return tv;
    }

    private void showProjectTypes(TextView v, String[] items) {
        String selectCouponType = v.getText().toString();
        // 下拉框
        final BottomCheckableListDialogFragment fragment = new BottomCheckableListDialogFragment();
        fragment.setItems(Arrays.asList(items));
        fragment.selectItem(selectCouponType);
        fragment.show(getSupportFragmentManager());
        // position indexes projectTypes, which loadProjectTypes walked in the same order to build
        // items.
        fragment.setOnItemClickListener((fragment1, text, position) -> {
            v.setText(text);
            // 列表ID
            CouponProjectTypeList.CouponProjectType data = projectTypes.get(position);
            // Appending "" turns the id into text; the type and remaining-count views are filled
            // from the same entry.
            couponId = data.getCoupon_id() + "";
            couponTypeView.setText(data.getCoupon_type_text());//联动显示优惠券类型
            availableQuantityView.setText(data.getLast_numbers() + "");//联动显示优惠券剩余数量
            fragment1.dismiss();
        });
    }

    private void sendCoupon() {
        if (StringUtils.isEmpty(couponId)) {
            ToastUtils.showText("请选择优惠券项目");
            return;
        }
        // The map holds only chips not deleted, so removing every chip blocks sending again.
        if (selectedPhones.isEmpty() || (selectedPhones.size() <= 0)) {
            ToastUtils.showText("请填写租客手机号码");
            return;
        }
        // Stored in the field before the request so the joined string sent is also kept on the
        // activity.
        phonesText = joinPhones(selectedPhones);
        showLoadingDialog();

        // Success closes the screen; on failure the loading dialog is dismissed and the chips and
        // selection stay for another try.
        new BltRequest.RequestStarter(this).post("/Coupon/sendCoupon").addParam("coupon_id", couponId).addParam("mobile_str", phonesText).build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String rt) {
                        DispenseCouponActivity.this.dismissLoadingDialog();
                        DispenseCouponActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DispenseCouponActivity.this.dismissLoadingDialog();
                    }

                    /**
                     * 此处表示数据获取失败
                     */
                    @Override
                    public void onResultNotOk(BltResponse<String> rt) {
                        super.onResultNotOk(rt);
                        DispenseCouponActivity.this.dismissLoadingDialog();
                    }
                });
    }


    /**
     * 获取所有可发放优惠券项目
     */
    private void loadProjectTypes() {
        new BltRequest.RequestStarter(this).post("/Coupon/getSendCouponList").build()
                .execute(new BaseResultObserver<CouponProjectTypeList>() {

                    @Override
                    public void onResultOk(CouponProjectTypeList rt) {
                        // A null list leaves the picker closed; an empty list still opens it with
                        // no rows.
                        if (rt != null && rt.getList() != null) {
                            projectTypes = rt.getList();
                            String[] items = new String[projectTypes.size()];
                            for (int i = 0; i < projectTypes.size(); i++) {
                                CouponProjectTypeList.CouponProjectType projectType = projectTypes.get(i);
                                items[i] = projectType.getCoupon_name();
                            }
                            showProjectTypes(projectTypeView, items);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<CouponProjectTypeList> rt) {
                        // Failure shows the server's message; this request uses no loading dialog.
                        ToastUtils.showText(rt.getMessage());
                    }
                });
    }

    /**
     * 按固定长度拆分字符串
     *
     * @param s         待拆分的字符串
     * @param maxLength 每段的长度
     * @return 拆分后的列表
     */
    public static List<String> splitPhoneNumbers(String s, int maxLength) {
        List<String> numbers = new ArrayList<>();
        // A null string or a non-positive length gives a one-element list holding s itself, which
        // may be null.
        if (s == null || maxLength <= 0) {
            numbers.add(s);
            return numbers;
        }
        int length = s.length();
        // Cuts s into chunks of maxLength, the last possibly shorter: "12345" with 2 gives "12",
        // "34", "5"; in the watcher every part is a multiple of 11, so each chunk is a full 11
        // characters.
        for (int i = 0; i < length; i += maxLength) {
            // 计算结束索引时不能超过字符串长度
            int endIndex = Math.min(length, i + maxLength);
            numbers.add(s.substring(i, endIndex));
        }
        return numbers;
    }

    /**
     * 修改预约单
     *
     * @param type          编辑类型
     * @param appointmentId 预约单ID
     * @param changeValue   更改的内容
     */
    private void changeAppointment(String type, String appointmentId, String changeValue, int position) {
        // Posts type, appointment_id and change_value; success needs no handling, and failure
        // shows the server's message.
        new BltRequest.RequestStarter(this).post("Selfapartmentappointment/changeAppointment").addParam("type", type).addParam("appointment_id", appointmentId).addParam("change_value", changeValue).build()
                .execute(new BaseResultObserver<String>() {

                    @Override
                    public void onResultOk(String rt) {
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> rt) {
                        ToastUtils.showText(rt.getMessage());
                    }
                });
    }

    public static String joinPhones(Map<Integer, String> phonesByIndex) {
        // Numbers come out in the HashMap's values() order, which need not match the order the
        // chips were added.
        List<String> strings = new ArrayList<>(phonesByIndex.values());

        // 使用StringBuilder来高效地拼接字符串
        StringBuilder joinedString = new StringBuilder();
        // Commas go only between entries: numbers "a" and "b" give "a,b", and an empty map gives
        // "".
        for (int i = 0; i < strings.size(); i++) {
            String phone = strings.get(i);
            // 在非第一个字符串前添加逗号
            if (i != 0) {
                joinedString.append(",");
            }
            joinedString.append(phone);
        }
        return joinedString.toString();
    }

    public void initData() {
        confirmButton.setText("确认发放");
        toolbar.setCustomTitle("优惠券发放");
        // Restarting the counter at 1 together with clearing the map keeps keys and chip tags in
        // step; onCreate calls this on every creation.
        itemIndex = 1;
        selectedPhones.clear();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Clicks from the other registered views match no case and only get tracked.
        switch (v.getId()) {
            case R.id.tvCouponProjectType:
                loadProjectTypes();
                break;
            case R.id.tvConfirm:
                sendCoupon();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 需在 super.onCreate 之前注入
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispense_coupon);

        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        ButterKnife.bind(this);
        // initView must run before initData, since initData writes to confirmButton and toolbar,
        // which initView looks up.
        initView();
        initData();
    }
}
