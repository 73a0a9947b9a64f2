/*
 * Screen for adding a bill to a contract. It reads the contract id and entrance values from the
 * launching Intent, asks the presenter for the cost types that can be charged, and separately
 * checks the user's role with a POST request. The user then picks cost items, types an amount per
 * item, chooses a pay date and a start/end range, and adds up to six photos. Amounts typed into
 * FeeAdapter rows are stored on the Fee items and summed into the bill total. On confirm,
 * submitBill validates in order and passes an AddBillRequestEntity built from the views to the
 * presenter.
 */
package com.bradevik.landlord.contract.bill.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.util.SoftKeyboardHelper;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.basic.widgets.datepicker.date.DatePickerDialogFragment;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.common.activity.date_choose.ChooseDateActivity;
import com.bradevik.common.activity.photo.view.CommonPhotoActivity;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.MultiChoiceDialogFragmentNew;
import com.bradevik.landlord.contract.bill.presenter.AddBillPresenter;
import com.bradevik.landlord.contract.bill.presenter.AddBillPresenterImpl;
import com.bradevik.landlord.entity.AddBillRequestEntity;
import com.bradevik.landlord.entity.BillCostBean;
import com.bradevik.landlord.entity.FeeDetail;

import itemlist.ItemListHolder;
import response.BltResponse;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/billModule2/addBill")
public class AddBillActivity extends BaseActivity<AddBillPresenter>
        implements AddBillView, Runnable {

    /**
     * Request code for ChooseDateActivity; onActivityResult reads start and end dates only when a
     * result carries this code together with RESULT_OK.
     */
    private static final int DATE_REQUEST_CODE = 0x111;

    /**
     * AddBillActivity启动入口
     *
     * @param entrance 来源
     */
    public static void startForContractDetail(@NonNull Activity invokeActivity,
                         String contractId,
                         String contractAddress,
                         int entrance,
                         int lastEntrance,
                         int req) {
        // Started for a result, so the caller's onActivityResult gets RESULT_OK under request code
        // req after showSaveBillSuccess sets it and finishes.
        Intent starter = new Intent(invokeActivity, AddBillActivity.class);

        // contractId is put only when non-empty, so initData2 otherwise reads null and the request
        // entity carries a null contract id.
        if (!TextUtils.isEmpty(contractId))
            starter.putExtra("contractId", contractId);

        starter.putExtra("detailAddress", contractAddress);
        starter.putExtra("AddBillEntrance", entrance);
        // initData2 reads last_entrance with a default of 0, which is what launches through G get;
        // the value is later handed to httpSaveBill.
        starter.putExtra("last_entrance", lastEntrance);
        invokeActivity.startActivityForResult(starter, req);

    }

    /**
     * AddBillActivity启动入口
     *
     * @param entrance 来源
     */
    public static void G(@NonNull Context invokeActivity,
                         String contractId,
                         String contractAddress,
                         int entrance) {
        // Same extras as startForContractDetail except last_entrance, started with plain
        // startActivity from any Context, so no result goes back to the caller.
        Intent starter = new Intent(invokeActivity, AddBillActivity.class);

        if (!TextUtils.isEmpty(contractId))
            starter.putExtra("contractId", contractId);

        starter.putExtra("detailAddress", contractAddress);
        starter.putExtra("AddBillEntrance", entrance);
        invokeActivity.startActivity(starter);
    }


    private String contractId;

    /**
     * Read from the AddBillEntrance extra with default 1; sent to the presenter when loading cost
     * types and stored in the request entity.
     */
    private int landlordEntrance;

    public BltToolbar mToolbar;
    public TextView titleText;
    public View headerView;
    public ScrollView scrollView;
    public EditText describeEdit;
    public TextView lengthCounter;
    public BltLinearLayout feeContainer;
    public TextView selectedCostText;
    public View keyboardPanel;
    public TextView dateRangeText;
    public TextView feeAmountText;
    public TextView payDateText;
    public View dateHintView;
    public RecyclerView photoRecycler;
    public Space spacer;

    private PhotoManagerAdapter photoAdapter;
    /**
     * Cost types delivered through showData; showCostDialog refuses to open while this is null or
     * empty, and rewrites each bean's checked flag from the current rows every time it opens.
     */
    private List<BillCostBean> costBeans;
    /**
     * Holds the selected fees in row order; its items drive validation, the summed total and the
     * fee details in the request.
     */
    private ItemListHolder<CreateContractInfoEntity.Fee> feeAdapter;
    private int lastEntrance;
    /**
     * Only ever incremented, never reset, so one activity instance sends at most three role checks
     * in total: the first plus retries.
     */
    private int roleCheckRetries;

    /**
     * 初始化视图
     */
    private void initData2Views() {
        // Runs from initData2 after the extras are read; the address extra only feeds the toolbar
        // subtitle.
        String contractAddress = getIntent().getStringExtra("detailAddress");
        //状态栏适配
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        // Expanding the keyboard hides keyboardPanel at once, and collapsing re-shows it 100 ms
        // later through run(). Removing pending callbacks first stops an expand that quickly
        // follows a collapse from re-showing the panel while the keyboard is up.
        new SoftKeyboardHelper(this).setOnSoftKeyboardStateListener(new SoftKeyboardHelper.OnSoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardExpand(int softKeyboardHeight) {
                // 键盘弹出时隐藏面板
                keyboardPanel.removeCallbacks(AddBillActivity.this);
                keyboardPanel.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardCollapse(int softKeyboardHeight) {
                keyboardPanel.removeCallbacks(AddBillActivity.this);
                keyboardPanel.postDelayed(AddBillActivity.this, 100);
            }

            @Override
            public void onAdjustKeyboardHeight(int softKeyboardHeight) {

            }
        });
        mToolbar.setCustomSubTitle(contractAddress);

        // 设置费用列表
        feeAdapter = new FeeAdapter();
        feeContainer.setBltAdapter(feeAdapter);

        // 设置资料图片
        photoAdapter = new PhotoManagerAdapter();

        // Four columns, with vertical scrolling turned off so the grid leaves scrolling to the
        // surrounding ScrollView.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        photoRecycler.setLayoutManager(layoutManager);
        photoAdapter.bindToRecyclerView(photoRecycler);
        // Six matches the cap passed to PhotoPickerBuilder in pickPhotos; the two limits have to
        // change together.
        photoAdapter.setMaxCount(6);
        photoAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
            @Override
            public void onAddButtonClick(PhotoManagerAdapter adapter) {
                pickPhotos(adapter);
            }

            @Override
            public void onPhotoClick(PhotoManagerAdapter adapter, int position) {
                previewPhotos(adapter, position);
            }
        });

        // 设置描述文本变化监听
        describeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The LengthFilter below lets at most 50 characters through, so the toast appears
                // whenever a change leaves the text at exactly 50, while the counter always shows
                // the current length.
                int length = s.length();
                if (length > 49) {
                    AppUtils.showToast(getApplicationContext(), "最多输入50个文字，已达到限制");
                }
                lengthCounter.setText(String.valueOf(length));
            }
        });
        // Inserted text that would go past 50 characters is cut to fit instead of being rejected
        // whole.
        describeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    }


    /**
     * Replaces the fee rows with fresh Fee objects holding only the name and type from each chosen
     * BillCostBean, so every rebuilt row starts with no input fee. An empty selection clears both
     * the rows and the summary text. Either way, the dialog captured in showCostDialog is
     * dismissed.
     */
    private void onCostsSelected(MultiChoiceDialogFragmentNew dialogFragment, MultiChoiceDialogFragmentNew fragment, List selected) {
        if (AppUtils.isNotEmpty(selected)) {
            // 这里需要重新洗牌
            List<CreateContractInfoEntity.Fee> selectedFees =
                    new ArrayList(selected.size());
            for (Object item : selected) {
                CreateContractInfoEntity.Fee newFee = new CreateContractInfoEntity.Fee();
                newFee.setName(((BillCostBean) item).getFeeName());
                newFee.setFeeType(((BillCostBean) item).getCostType());
                selectedFees.add(newFee);
            }
            feeAdapter.setItems(selectedFees);
            // The summary text also serves as the selection flag, because submitBill rejects the
            // bill while it is empty; with three items chosen, has_selected_some_items is
            // formatted with 3.
            selectedCostText.setText(String.format(getString(R.string.has_selected_some_items), selectedFees.size()));
        } else {
            feeAdapter.setItems(null);
            selectedCostText.setText(null);
        }

        fragment.dismiss();
    }

    /**
     * The chosen Date lives in the view's tag, so a reopened picker starts on it; setSelectedDate
     * gets null until a date has been picked.
     */
    private void showDatePicker(TextView view) {
        DatePickerDialogFragment noBug = new DatePickerDialogFragment();
        noBug.setSelectedDate((Date) view.getTag());
        noBug.setOnDateChooseListener((fragment, year, month, day) ->
        {
            // Zero-pads month and day, so 2020, 3, 5 becomes 2020-03-05; this is parsed back with
            // the yyyy-MM-dd pattern below, and buildRequestEntity parses the text again later.
            String dateText = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
            view.setText(dateText);
            fragment.dismiss();

            // If parsing fails, the new text is still shown but the tag keeps the previously
            // chosen date.
            try {
                Date date = DateFormatHelper.getInstance().parse(dateText, "yyyy-MM-dd");
                view.setTag(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        noBug.show(getSupportFragmentManager(), "1");
    }

    /**
     * 跳转日历
     */
    private void openDateRangePicker() {
        // With no range shown yet, the calendar opens blank; otherwise the start/end text is split
        // back into dates to seed it. Either way the result arrives in onActivityResult under
        // DATE_REQUEST_CODE.
        String origin = dateRangeText.getText().toString();
        if (TextUtils.isEmpty(origin)) {
            Intent intent = new Intent(this, ChooseDateActivity.class);
            startActivityForResult(intent, DATE_REQUEST_CODE);
        } else {
            Date startDate = parseStartDate(origin);
            Date endDate = parseEndDate(origin);
            ChooseDateActivity.launchForResult(this, DATE_REQUEST_CODE, startDate, endDate);
        }

    }

    private Date parseStartDate(String origin) {
        if (!TextUtils.isEmpty(origin)) {
            // Requires a slash that is neither the first nor the last character. In
            // 2020-03-12/2020-03-15 the slash is at index 10, so the text before it is parsed;
            // 2020-03-12/ and /2020-03-15 both return null.
            int di = origin.indexOf('/');
            return di > 0 && di < origin.length() - 1
                    ?
                    DateFormatHelper.getInstance().parseDate(origin.substring(0, di))
                    : null;
        } else {
            return null;
        }
    }

    /**
     * @param origin 日期分隔格式2020-03-12/2020-03-15
     */
    private Date parseEndDate(String origin) {
        if (!TextUtils.isEmpty(origin)) {
            int di = origin.indexOf('/');
            // Uses the same slash check as parseStartDate, so both halves are null together; in
            // the example above, 2020-03-15 is parsed.
            return di > 0 && di < origin.length() - 1
                    ?
                    DateFormatHelper.getInstance().parseDate(origin.substring(di + 1, origin.length()))
                    : null;
        } else {
            return null;
        }
    }

    /**
     * 构建服务端提交对象
     */
    private AddBillRequestEntity buildRequestEntity() {
        // Called only after submitBill's checks pass, so the pay date and bill amount are
        // non-empty here; the range, photos and fees can still end up as null fields.
        String describe = describeEdit.getText().toString();
        String payDateStr = payDateText.getText().toString();
        Date payDate = !TextUtils.isEmpty(payDateStr) ? DateFormatHelper.getInstance().parseDate(payDateStr) : null;
        String feeAmount = feeAmountText.getText().toString();

        //图片
        List<PhotoEntity> photoData = photoAdapter.getData();
        List<File> billPhotos = null;
        if (AppUtils.isNotEmpty(photoData)) {
            billPhotos = new ArrayList<>(photoData.size());
            for (PhotoEntity datum : photoData) {
                // Uses the compressed file when it has a path and falls back to the original
                // otherwise.
                billPhotos.add(new File(TextUtils.isEmpty(datum.getCompressPath())
                        ? datum.getOriginalPath()
                        : datum.getCompressPath()));
            }
        }

        List<FeeDetail> feeDetails = null;
        // 费用详情
        List<CreateContractInfoEntity.Fee> selectedFees = feeAdapter.getItems();
        if (AppUtils.isNotEmpty(selectedFees)) {
            feeDetails = new ArrayList<>(selectedFees.size());
            // Amounts are read back from row EditTexts by position, pairing the i-th child of
            // feeContainer with the i-th fee; if the child or field is absent, the amount stays
            // unset.
            for (int i = 0; i < selectedFees.size(); i++) {
                CreateContractInfoEntity.Fee fee = selectedFees.get(i);
                FeeDetail filling = new FeeDetail();
                filling.setCostType(String.valueOf(fee.getFeeType()));
                filling.setFeeName(fee.getName());
                View itemView = feeContainer.getChildAt(i);
                if (itemView != null) {
                    EditText amountEdit = itemView.findViewById(R.id.et_fee_amount);
                    if (amountEdit != null) {
                        filling.setAmount(amountEdit.getText().toString());
                    }
                }
                feeDetails.add(filling);
            }
        }

        // 起止时间
        String dateRangeStr = dateRangeText.getText().toString();
        // Both are null when no range has been chosen.
        Date startDate = parseStartDate(dateRangeStr);
        Date endDate = parseEndDate(dateRangeStr);
        AddBillRequestEntity entity = new AddBillRequestEntity();
        entity.setContractId(contractId);
        entity.setLandlordEntrance(landlordEntrance);
        entity.setDescribe(describe);
        entity.setPayDate(payDate);
        entity.setFeeAmount(feeAmount);
        entity.setBillPhotos(billPhotos);
        entity.setStartDate(startDate);
        entity.setEndDate(endDate);
        entity.setFeeDetails(feeDetails);
        return entity;
    }

    /**
     * 校验费用填写情况
     */
    private boolean areFeeInputsValid() {
        // Having no selected fees counts as valid here; submitBill has already required a
        // selection through the summary text.
        if (feeAdapter == null || !AppUtils.isNotEmpty(feeAdapter.getItems()))
            return true;

        // Minimum per-item amount of 1; compareTo ignores scale, so 1.00 passes as equal.
        BigDecimal compareTo = new BigDecimal(1);
        List<CreateContractInfoEntity.Fee> items = feeAdapter.getItems();
        for (CreateContractInfoEntity.Fee item : items) {

            String inputFee = item.getInputFee();

            // Checks the inputFee stored by the row watchers rather than the EditTexts: 0.5 fails
            // as below 1, 12. fails on the trailing dot, and 1 passes.
            if (TextUtils.isEmpty(inputFee) ||  // 空
                    inputFee.endsWith(".") || // .结尾
                    new BigDecimal(inputFee).compareTo(compareTo) < 0) { // 小于1
                return false;
            }
        }
        return true;
    }

    /**
     * 显示费用选择弹窗
     */
    private void showCostDialog() {
        if (costBeans != null && costBeans.size() > 0) {
            MultiChoiceDialogFragmentNew dialog = new MultiChoiceDialogFragmentNew();
            dialog.setItems(costBeans);

            // 同步选择列表： 选中、默认值
            List<CreateContractInfoEntity.Fee> fees = feeAdapter.getItems();
            // Reconciles each cost type's checked flag with the current rows by name, so deleted
            // rows show as unchecked and an empty list unchecks everything.
            for (BillCostBean bean : costBeans) {
                if (!AppUtils.isNotEmpty(fees)) {  // 全部取消选中
                    bean.setChecked(false);
                    continue;
                }
                syncCheckedState(fees, bean);
            }

            // The dialog captured here is passed on as the one onCostsSelected dismisses.
            dialog.setOnConfirmListener((dialogFragment, selected) -> onCostsSelected(dialogFragment, dialog, selected));
            dialog.show(getSupportFragmentManager());
        } else {
            AppUtils.showAppToast("暂无可添加账单");
        }
    }

    /**
     * 检查能否添加账单
     */
    private void checkLandlordRole() {
        // Sent once from initData2 alongside the presenter load. Only a -1024 result code has an
        // effect: it shows a dialog whose confirm action finishes the activity. Any other failed
        // code, or an ok result, leaves the form usable.
        new BltRequest.RequestStarter(this)
                .post("Public/checkLandUserRole")
                .addParam("landlord_access_id", 26)
                .build()
                .execute(new BaseResultObserver<String>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error sends the same check again, at most twice.
                        if (roleCheckRetries++ < 2) {
                            checkLandlordRole();
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                        if (response.getCode() == -1024) {
                            showMessageDialog(getString(R.string.tips),
                                              getString(R.string.tips_can_not_add_bill),
                                              (fragment, which) -> finishOnConfirm(fragment, which));


                            return;
                        }
                    }

                    @Override
                    public void onResultOk(String entity) {
                    }

                    private void finishOnConfirm(AlterDialogFragment fragment, int which) {
                        finish();
                    }

                });
    }

    @Override
    public AddBillPresenter createPresenter() {
        return new AddBillPresenterImpl(this);
    }

    @Override
    public void initData2(Bundle state) {
        // landlordEntrance is read before httpLoadData, which receives it; AddBillEntrance
        // defaults to 1 and last_entrance to 0.
        contractId = getIntent().getStringExtra("contractId");
        landlordEntrance = getIntent().getIntExtra("AddBillEntrance", 1);
        lastEntrance = getIntent().getIntExtra("last_entrance", 0);
        presenter.httpLoadData(landlordEntrance);
        initData2Views();

        // 设置公共参数
        addExtraStatisticsParam("contract_id", contractId);
        checkLandlordRole();
    }

    @Override
    public void initStatusBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bill;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == DATE_REQUEST_CODE) {
            Date startDate = (Date) data.getSerializableExtra("start_date");
            Date endDate = (Date) data.getSerializableExtra("end_date");
            // 只选了一端时，起止日期取同一天
            if (startDate == null) {
                startDate = endDate;
            } else if (endDate == null) {
                endDate = startDate;
            }
            // Written back as start and end joined by a slash, the form that parseStartDate and
            // parseEndDate split.
            DateFormatHelper helper = DateFormatHelper.getInstance();
            String start = helper.formatDate(startDate);
            String end = helper.formatDate(endDate);
            dateRangeText.setText(String.format("%s/%s", start, end));
        }
    }

    private void pickPhotos(PhotoManagerAdapter adapter) {
        // The originals of pending photos become the picker's current selection. On completion,
        // those originals are removed from the adapter and the returned files are added, so the
        // new result replaces the earlier picks.
        ArrayList<File> selectedFiles = collectPhotoFiles(adapter);

        PhotoPickerBuilder.fromActivity(this)
                .setSelectedFiles(selectedFiles)
                .setMaxCount(6)
                .start(new PickerListener<ArrayList<BltFile>>() {

                    @Override
                    public void onCompressStart() {

                    }

                    @Override
                    public void onComplete(ArrayList<BltFile> result, List<File> selectedOriginalFiles) {
                        photoAdapter.removeByFiles(selectedOriginalFiles);
                        if (AppUtils.isNotEmpty(result)) {
                            List<PhotoEntity> photoEntities = new ArrayList<>(result.size());
                            for (BltFile file : result) {
                                PhotoEntity photoEntity = new PhotoEntity();
                                photoEntity.setCompressPath(file.getCompressedPath());
                                photoEntity.setOriginalPath(file.getPath());
                                photoEntity.setCanDelete(true);
                                photoEntity.setStatus(0);
                                photoEntities.add(photoEntity);
                            }
                            photoAdapter.addData(photoEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.showAppToast("选择图片失败");
                        BugManager.getInstance().reportException(e);
                    }

                });
    }

    @NonNull
    private ArrayList<File> collectPhotoFiles(PhotoManagerAdapter adapter) {
        // Copies pending photos from last to first, so pending A, B, C gives [C, B, A]; a null or
        // empty list gives an empty list, never null.
        List<PhotoEntity> pendingPhotos = adapter.getPendingPhotos();
        int size;
        ArrayList<File> selectedFiles =
                new ArrayList<>((size = null != pendingPhotos
                        ? pendingPhotos.size()
                        : 0));
        if (AppUtils.isNotEmpty(pendingPhotos)) {
            for (int i = size - 1; i >= 0; i--) {
                selectedFiles.add(new File(pendingPhotos.get(i).getOriginalPath()));
            }
        }
        return selectedFiles;
    }

    private void previewPhotos(PhotoManagerAdapter adapter, int position) {
        // Passes a fresh ArrayList copy of all photos, and position indexes into that same order.
        List<PhotoEntity> target = adapter.getData();
        ArrayList<PhotoEntity> previewList = new ArrayList<>(target.size());
        previewList.addAll(target);
        CommonPhotoActivity.start(this, previewList, position);
    }

    private void submitBill() {
        // 校验费用项目
        String costText = selectedCostText.getText().toString();
        if (TextUtils.isEmpty(costText)) {
            AppUtils.showToast(this, "请选择费用项目");
            return;
        }

        // 校验费用金额
        if (!areFeeInputsValid()) {
            AppUtils.showAppToast("费用项目金额不能为空且必须大于等于1");
            return;
        }

        // 校验账单金额
        String feeAmount = feeAmountText.getText().toString();
        if (TextUtils.isEmpty(feeAmount)) {
            AppUtils.showToast(this, "请输入账单金额");
            return;
        }
        // Rejects a leading 00, a leading or trailing dot, and a leading 0.0. For example, 0.5 and
        // 10 pass, while 00.5, .5, 5. and 0.05 fail.
        if (feeAmount.startsWith("00") ||
                feeAmount.startsWith(".") ||
                feeAmount.endsWith(".") ||
                feeAmount.startsWith("0.0")) {
            AppUtils.showToast(this, "账单金额不能以非法字符开头");
            return;
        }

        // 校验应收日期
        String payDate = payDateText.getText().toString();
        if (TextUtils.isEmpty(payDate)) {
            AppUtils.showToast(this, "请选择应收日期");
            return;
        }

        // lastEntrance travels separately from the entity, which carries only landlordEntrance.
        presenter.httpSaveBill(lastEntrance,buildRequestEntity());
    }

    /**
     * Dispatches taps by view id: the pay-date row opens the single-date picker on payDateText,
     * the range row opens the calendar activity, confirm submits, and the cost row opens the cost
     * dialog. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_select_date:
                showDatePicker(payDateText);
                break;
            case R.id.blt_tv_start_and_end_date:
                openDateRangePicker();
                break;
            case R.id.blt_tv_confirm:
                submitBill();
                break;
            case R.id.cl_cost_item:
                showCostDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void retryLoading() {
        // Reloads cost types with the same entrance; the role check is not sent again.
        super.retryLoading();
        presenter.httpLoadData(landlordEntrance);
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        // With no pageManager yet, the placeholder is attached at the spacer view; otherwise the
        // existing manager switches to its loading state.
        if (pageManager == null) {
            //显示缺省页布局
            attachPageView(R.id.spacer);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showData(List<BillCostBean> costBeans) {
        // Only stores the list; nothing is shown until the cost row is tapped and showCostDialog
        // reads it.
        this.costBeans = costBeans;
    }

    /**
     * 网络请求错误
     */
    @Override
    public void showError(String msg) {
        // The message itself is not displayed. With a page manager present, the spacer becomes
        // visible and the content is shown; without one, nothing changes.
        if (pageManager != null) {
            spacer.setVisibility(View.VISIBLE);
            pageManager.showContent();
        }
    }

    @Override
    public void showSaveBillSuccess(String msg) {
        // RESULT_OK is set before finishing, so a caller that used startForContractDetail sees
        // success.
        AppUtils.showToast(getApplicationContext(), msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSaveBillErroe(String msg) {
        AppUtils.showToast(getApplicationContext(), msg);
    }

    /**
     * 按费用名称同步选中状态
     *
     * @param fees      已选费用
     * @param costBeans 待同步的费用项
     */
    private void syncCheckedState(List<CreateContractInfoEntity.Fee> fees,
                                  BillCostBean costBeans) {
        // Matches by fee name only, so cost types sharing a name are checked together; each fee's
        // name is dereferenced and so must be non-null.
        boolean isChecked = false;
        for (CreateContractInfoEntity.Fee fee : fees) {
            if (fee.getName().equals(costBeans.getFeeName())) {
                isChecked = true;
                break;
            }
        }
        costBeans.setChecked(isChecked);
    }

    /**
     * 计算费用总和
     */
    private void sumFeeAmounts(List<CreateContractInfoEntity.Fee> fees) {
        // Skips empty inputs and any input that fails to parse; 12.5, empty and 3 give 15.5. An
        // empty or null list returns early and leaves the total field untouched.
        if (!AppUtils.isNotEmpty(fees)) {
            return;
        }
        BigDecimal result = new BigDecimal(0);
        for (CreateContractInfoEntity.Fee fee : fees) {
            String inputFee = fee.getInputFee();
            if (TextUtils.isEmpty(inputFee)) {
                continue;
            }
            try {
                result = result.add(new BigDecimal(inputFee));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For ordinary amounts such as 15.5, engineering notation is just the plain digits.
        feeAmountText.setText(result.toEngineeringString());
    }

    @Override
    public void run() {
        // Posted 100 ms after the keyboard collapses, and cancelled when the keyboard expands
        // again before it runs.
        if (keyboardPanel != null)
            keyboardPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Renders one row per selected fee into feeContainer, and keeps the shared items list in step
     * with typed amounts and deletions.
     */
    public class FeeAdapter extends ItemListHolder<CreateContractInfoEntity.Fee> {

        @Override
        public void convertItem(View itemView, CreateContractInfoEntity.Fee fee, int position) {
            TextView tvFeeName = itemView.findViewById(R.id.tv_fee_name);
            View deleteView = itemView.findViewById(R.id.iv_delete);
            EditText amountEdit = itemView.findViewById(R.id.et_fee_amount);

            tvFeeName.setText(fee.getName());
            deleteView.setOnClickListener(v -> onDeleteClick(fee, v));
            // Every bind adds a watcher. Each keystroke finds the fee in items, stores the text as
            // its input fee and recomputes the bill total, so a fee that has been removed from
            // items stops writing.
            amountEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(String s) {
                    int index = items.indexOf(fee);
                    if (index > -1) {
                        items.get(index).setInputFee(s);
                        sumFeeAmounts(items);
                    }
                }
            });

        }

        /**
         * Removes the row, then either clears the summary text, which blocks submitBill, or
         * updates the item count; the total is recomputed only while rows remain.
         */
        private void onDeleteClick(CreateContractInfoEntity.Fee fee, View v) {
            removeAt(items.indexOf(fee));
            if (!AppUtils.isNotEmpty(items)) {
                selectedCostText.setText(null);
            } else {
                selectedCostText.setText(String.format(getString(R.string.has_selected_some_items), feeAdapter.getItems().size()));
                sumFeeAmounts(feeAdapter.getItems());
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.recycle_item_add_bill_add_fee;
        }
    }

}
