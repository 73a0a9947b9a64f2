/*
 * Shows one rental house's details and lets the owner edit parts of them in place. The house id
 * comes from the launch intent or saved state and is passed to the presenter. The presenter calls
 * back into the show* methods, which fill the views and keep raw values in view tags. Edit actions
 * open dialogs or other screens, send changes through the presenter, and patch the affected views
 * from its callbacks. A posted AddHouseSuccessEvent, a result from the photo screen, or a retry
 * tap reloads the whole page, so showHouseDetail must cope with being run more than once.
 */
package com.bradevik.landlord.house.detail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.dialog.BottomSheetListDialogFragment;
import com.bradevik.landlord.base.dialog.InputDialogFragment;
import com.bradevik.landlord.base.dialog.MultiChoiceDialogFragment;
import com.bradevik.landlord.common.edit.view.CommonEditActivity;
import com.bradevik.landlord.common.photo.view.CommonPhotoActivity;
import com.bradevik.landlord.contract.list.view.ContractListActivity;
import com.bradevik.landlord.entity.AddHouseSuccessEvent;
import com.bradevik.landlord.entity.FacilityEntity;
import com.bradevik.landlord.entity.HouseDetailEntity;
import com.bradevik.landlord.entity.HouseKeyEntity;
import com.bradevik.landlord.house.add.view.AddHouseActivity;
import com.bradevik.landlord.house.detail.presenter.HouseDetailPresenter;
import com.bradevik.landlord.house.detail.presenter.HouseDetailPresenterImpl;
import com.bradevik.landlord.house.detail.adapter.HouseDetailAdapter;
import com.bradevik.landlord.house.image.view.HouseImageActivity;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.DateUtils;
import com.bradevik.landlord.utils.NumberUtils;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every presenter call casts mPresenter to HouseDetailPresenter; that works because
 * generatePresenter returns createPresenter's HouseDetailPresenterImpl.
 */
public class HouseDetailActivity extends BaseActivity implements View.OnClickListener, HouseDetailView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.llNoBanner)
    LinearLayout llNoBanner;
    @BindView(R.id.vsRoomName)
    ViewStub vsRoomName;
    @BindView(R.id.vsBathRoom)
    ViewStub vsBathRoom;
    @BindView(R.id.vsHasBalcony)
    ViewStub vsHasBalcony;
    @BindView(R.id.vsLeaseHistory)
    ViewStub vsLeaseHistory;
    @BindView(R.id.vsDirection)
    ViewStub vsDirection;
    @BindView(R.id.vsShelves)
    ViewStub vsShelves;
    @BindView(R.id.tvHouseFloor)
    TextView tvHouseFloor;
    @BindView(R.id.tvRoommateCount)
    TextView tvRoommateCount;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.super_button_edit_photo)
    SuperButton superButtonEditPhoto;
    @BindView(R.id.llContent)
    NestedScrollView llContent;
    @BindView(R.id.tvNoKeyList)
    TextView tvNoKeyList;
    @BindView(R.id.tvHouseKeyEdit)
    TextView tvHouseKeyEdit;
    @BindView(R.id.btnAdd)
    SuperButton btnAdd;
    @BindView(R.id.tvMonthEdit)
    TextView tvMonthEdit;
    @BindView(R.id.tvAreaName)
    TextView tvAreaName;
    @BindView(R.id.tvUseName)
    TextView tvUseName;
    @BindView(R.id.tvUsePrivateName)
    TextView tvUsePrivateName;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tvSubdistrictName)
    TextView tvSubdistrictName;
    @BindView(R.id.tvUsePrivate)
    TextView tvUsePrivate;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.tvRoomDetail)
    TextView tvRoomDetail;
    @BindView(R.id.tvHouseStatusEdit)
    TextView tvHouseStatusEdit;
    @BindView(R.id.tvSubdistrictAddress)
    TextView tvSubdistrictAddress;
    @BindView(R.id.tvUsePrivateEdit)
    TextView tvUsePrivateEdit;
    @BindView(R.id.tvUseEdit)
    TextView tvUseEdit;
    @BindView(R.id.ivPhotoStatus)
    ImageView ivPhotoStatus;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvEditRemarks)
    TextView tvEditRemarks;
    @BindView(R.id.tv_edit_base_info)
    TextView tvEditBaseInfo;
    /**
     * Stays null until showHouseDetail finds a key list or showHouseKeyUpdated first sets a key;
     * it holds at most the first key entry.
     */
    private HouseDetailAdapter houseKeyAdapter;
    /**
     * Read from the "house_id" extra or from saved state; used for every full reload, while edits
     * use houseDetail's own id.
     */
    private String houseId;
    /**
     * Found only after the vsRoomName stub is inflated in showHouseDetail, so it is null before
     * the first detail arrives.
     */
    private TextView roomNameView;
    /**
     * Set from the latest showHouseDetail call; the edit actions and dialog callbacks read its id,
     * status and flags.
     */
    private HouseDetailEntity houseDetail;
    private Context context;

    /**
     * Puts the id under "house_id", the key that afterCreate reads.
     */
    public static void start3(Activity context, String houseId) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("house_id", houseId);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter generatePresenter() {
        return this.createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        context = this;

        if (null == savedInstanceState) {
            if (getIntent().hasExtra("house_id")) {
                String id = getIntent().getStringExtra("house_id");
                if (CommonUtils.isNotEmpty(id)) {
                    houseId = id;
                }
            }
        } else {
            houseId = savedInstanceState.getString("house_id");
        }
        ((HouseDetailPresenter) mPresenter).loadHouseDetail(houseId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseChange(AddHouseSuccessEvent event) {
        ((HouseDetailPresenter) mPresenter).loadHouseDetail(houseId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("house_id", houseId);
    }

    protected HouseDetailPresenter createPresenter() {
        return new HouseDetailPresenterImpl(this, this);
    }


    @Override
    public void showHouseDetail(HouseDetailEntity houseDetail) {
        this.houseDetail = houseDetail;
        tvSubdistrictName.setText(houseDetail.getSubdistrict_name());
        final ArrayList<HouseDetailEntity.HouseImage> photoList = houseDetail.getHouse_photo_list();
        // With photos, the banner shows them, tapping opens the photo viewer at that index, and
        // the status icon follows the selected page. Without photos, the banner is started with an
        // empty list and shows the placeholder background.
        if (CommonUtils.isNotEmpty(photoList)) {

            //轮播
            banner.setImageLoader(new GlideImageLoader()).setBannerStyle(2)
                    .isAutoPlay(true).setImages(photoList).
                    setOnBannerListener(position -> CommonPhotoActivity.start2(HouseDetailActivity.this,
                            photoList, position)).start();
            banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Reads the status for the page index from the same list given to setImages,
                    // so the icon matches the visible photo.
                    HouseDetailEntity.HouseImage image = photoList.get(position);
                    updatePhotoStatus(image);
                }
            });
            llNoBanner.setVisibility(View.GONE);
            ivPhotoStatus.setVisibility(View.VISIBLE);
            superButtonEditPhoto.setVisibility(View.VISIBLE);
            // The first page is not reported through onPageSelected, so its status icon is set
            // here by hand.
            HouseDetailEntity.HouseImage firstImage = photoList.get(0);
            updatePhotoStatus(firstImage);
            banner.setBackground(null);
        } else {
            llNoBanner.setVisibility(View.VISIBLE);
            ivPhotoStatus.setVisibility(View.GONE);
            superButtonEditPhoto.setVisibility(View.GONE);//没有图片时，编辑照片按钮不可见
            final ArrayList<String> imgUrl = new ArrayList<>(0);
            banner.setImages(imgUrl).start();
            banner.setBackgroundResource(R.drawable.bg_place_holder_house_detail);
        }


        // With a key list, the RecyclerView shows its first entry; otherwise only the "no key"
        // text is shown.
        if (CommonUtils.isNotEmpty(houseDetail.getHouse_key_list())) {
            // Turning off vertical scrolling keeps this short list from scrolling by itself inside
            // the NestedScrollView.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(HouseDetailActivity.this) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            final Paint paint = new Paint();
            int color = ContextCompat.getColor(this, R.color.default_divider_color);
            paint.setColor(color);

            // Draws a divider along the bottom edge of every visible row, from x = 0 to the row's
            // measured width, on top of the row content.
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    final int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        c.drawLine(0, child.getBottom(), child.getMeasuredWidth(), child.getBottom(), paint);
                    }
                }
            });
            final List<HouseKeyEntity> houseKeyList = houseDetail.getHouse_key_list();
            if (CommonUtils.isNotEmpty(houseKeyList)) {
                // Only the first key entry is kept, so the list shows at most one row;
                // showHouseKeyUpdated later replaces that row.
                List<HouseKeyEntity> itemList = new ArrayList<>(1);
                itemList.add(houseKeyList.get(0));
                houseKeyAdapter = new HouseDetailAdapter(itemList);
            } else {
                houseKeyAdapter = new HouseDetailAdapter(null);
            }

            houseKeyAdapter.bindToRecyclerView(mRecyclerView);
        } else {
            tvNoKeyList.setVisibility(View.VISIBLE);
        }
        if (vsRoomName.getParent() != null) {
            vsRoomName.inflate();
        }
        // Looked up after the inflate check so it works whether the stub was inflated now or on an
        // earlier load.
        roomNameView = findViewById(R.id.tvRoomName);
        roomNameView.setOnClickListener(v -> editRoomName());
        tvRoomDetail.setText(houseDetail.getRoom_detail());
        tvSubdistrictAddress.setText(houseDetail.getSubdistrict_address());
        String roomName = houseDetail.getRoom_name();
        String roomNameAlias = houseDetail.getRoomNameAlias();
        // The alias wins when non-empty, else the plain room name. The toolbar falls back to a
        // fixed title when the alias is empty or only spaces.
        roomNameView.setText(TextUtils.isEmpty(roomNameAlias) ? roomName : roomNameAlias);
        if (TextUtils.isEmpty(roomNameAlias) || "".equals(roomNameAlias.trim())) {
            toolbar.setCustomTitle("房源详情");
        } else {
            toolbar.setCustomTitle(roomNameAlias);
        }
        tvUsePrivate.setText(houseDetail.getPrivateFalicities());

        // hire_way "1" relabels the area and facility rows and hides the public-facility row. "2"
        // relabels them, wires the private-facility edit button to onClick, and inflates the
        // orientation row. Any other value hides the public-facility row, the divider, and the
        // base-info and photo-edit buttons.
        if (CommonUtils.isNotEmpty(houseDetail.getHire_way())) {
            String hireWay = houseDetail.getHire_way();
            if ("1".equals(hireWay)) { //整租
                tvAreaName.setText("整套面积");
                ((View) tvUseName.getParent()).setVisibility(View.GONE);
                tvUsePrivateName.setText("房屋设施");
            } else if ("2".equals(hireWay)) {//合租

                tvAreaName.setText("房间面积");
                tvUseName.setText("公用设施");
                // tvUsePrivateEdit is not in the @OnClick list, so it only reaches onClick in this
                // case.
                findViewById(R.id.tvUsePrivateEdit).setOnClickListener(this);

                if (vsDirection.getParent() != null) {
                    vsDirection.inflate();
                }

                TextView direction = findViewById(R.id.tvOrientation);
                // With no direction, the orientation row keeps whatever text its layout gives it.
                if (CommonUtils.isNotEmpty(houseDetail.getDirection())) {
                    direction.setText(houseDetail.getDirection());
                }

            } else {
                ((View) tvUseName.getParent()).setVisibility(View.GONE);
                findViewById(R.id.view_divider).setVisibility(View.GONE);
                tvEditBaseInfo.setVisibility(View.GONE);
                superButtonEditPhoto.setVisibility(View.GONE);
                llNoBanner.setVisibility(View.GONE);
            }
        }

        if (CommonUtils.isNotEmpty(houseDetail.getPublicFalicities())) {
            tvUse.setText(houseDetail.getPublicFalicities());
        }

        // A zero or negative area leaves tvArea's layout text in place.
        if (houseDetail.getRent_area() > 0) {
            tvArea.setText(String.valueOf(houseDetail.getRent_area()));
        }

        if (CommonUtils.isNotEmpty(houseDetail.getHouse_floor())) {
            tvHouseFloor.setText(houseDetail.getHouse_floor());
        }

        String landRemark = houseDetail.getLandRemark();
        tvRemark.setText(TextUtils.isEmpty(landRemark) ? "暂无备注" : landRemark);
        // The tag holds the raw remark, which may be null or empty, so the editor opened from
        // llRemark is not prefilled with the placeholder text.
        tvRemark.setTag(landRemark);

        // Status 0 and 1 set the label; other values leave it unchanged. The tag keeps the status
        // so editHouseStatus can skip choosing the current one.
        if (houseDetail.getHouse_status() == 0) {
            tvHouseStatusEdit.setText("未租");
        } else if (houseDetail.getHouse_status() == 1) {
            tvHouseStatusEdit.setText("已租");
        }
        tvHouseStatusEdit.setTag(houseDetail.getHouse_status());


        //月租以 .00 结尾时去掉小数部分
        if (CommonUtils.isNotEmpty(houseDetail.getMonth_rent())) {
            String tempRent = houseDetail.getMonth_rent();
            // Strips a trailing ".00": "2500.00" has length 7, so start = 7 - 3 = 4 and the text
            // becomes "2500". "2500.50" is shown as is.
            if (tempRent != null && tempRent.endsWith(".00")) {

                String tag = ".00";
                int start = tempRent.length() - tag.length();
                tempRent = tempRent.substring(0, start);
            }
            tvMonthEdit.setText(tempRent);
        }

        if (houseDetail.getIs_shelves() == 1) {
            if (vsShelves.getParent() != null) {
                vsShelves.inflate();
            }
        }

        TextView tv_validate_status;

        // If the shelves stub was not inflated above, it is inflated here, so the validation text
        // view exists on every path and the switch below can use it.
        if (vsShelves.getParent() != null) {
            View shelves = vsShelves.inflate();
            tv_validate_status = shelves.findViewById(R.id.tv_validate_status);
        } else {
            tv_validate_status = (TextView) findViewById(R.id.tv_validate_status);
        }

        // Values other than 0, 1 and 2 leave the validation text as it was.
        switch (houseDetail.getIs_validate()) { //0待审核 ，1已通过，2拒绝
            case 0:
                tv_validate_status.setText("验证中");
                break;
            case 1:
                tv_validate_status.setText("已通过验证");
                break;
            case 2:
                tv_validate_status.setText("未通过验证");
                break;
        }

        int leaseHistoryCount = houseDetail.getContract_num();
        TextView tvLeaseHistory;
        View llLeaseHistory;
        if (vsLeaseHistory.getParent() != null) {
            View vsLeaseHistoryView = vsLeaseHistory.inflate();
            tvLeaseHistory = vsLeaseHistoryView.findViewById(R.id.tvLeaseHistory);
            llLeaseHistory = vsLeaseHistoryView.findViewById(R.id.ll_contract_history);
        } else {
            tvLeaseHistory = findViewById(R.id.tvLeaseHistory);
            llLeaseHistory = findViewById(R.id.ll_contract_history);
        }
        tvLeaseHistory.setText(String.valueOf(leaseHistoryCount));
        // ll_contract_history is wired here, not through @OnClick, and its tag carries the count
        // that onClick checks before opening the contract list.
        llLeaseHistory.setOnClickListener(this);
        llLeaseHistory.setTag(leaseHistoryCount);
    }

    /**
     * Returns early on a null image or if the icon view is missing. Status 0, 1 and 2 map to the
     * in-review, rejected and passed icons; other values keep the current icon.
     */
    private void updatePhotoStatus(HouseDetailEntity.HouseImage image) {
        if (null == image || null == ivPhotoStatus) {
            return;
        }
        switch (image.getStatus()) {//0待审核，1拒绝，2通过
            case 0:
                ivPhotoStatus.setImageResource(R.drawable.ic_photo_inreview);
                break;

            case 1:
                ivPhotoStatus.setImageResource(R.drawable.ic_photo_not_pass);
                break;

            case 2:
                ivPhotoStatus.setImageResource(R.drawable.ic_photo_pass);
        }
    }

    @Override
    public void showStatusUpdated(String status) {

        SnackbarUtils.show(this, "修改状态成功！", Prompt.SUCCESS);
        int houseStatus = Integer.parseInt(status);
        if (1 == houseStatus) {

            tvHouseStatusEdit.setText("已租");
        } else {
            tvHouseStatusEdit.setText("未租");
        }
        tvHouseStatusEdit.setTag(houseStatus);
    }

    @Override
    public void showWarning(String msg) {
        SnackbarUtils.show(this, msg, Prompt.WARNING);
    }

    @Override
    public void showPriceUpdated(String priceStr) {
        SnackbarUtils.show(this, "修改对外报价成功！", Prompt.SUCCESS);
        tvMonthEdit.setText(priceStr);
    }

    @Override
    public void showRoomNameUpdated(String roomName) {
        SnackbarUtils.show(this, "修改房间名成功！", Prompt.SUCCESS);
        if (null != roomNameView) {
            roomNameView.setText(roomName);
            if (TextUtils.isEmpty(roomName) || "".equals(roomName.trim())) {
                toolbar.setCustomTitle("房源详情");
            } else {
                toolbar.setCustomTitle(roomName);
            }
        }
    }

    @Override
    public void showHouseKeyUpdated(int houseKey, int position, String remarks) {
        //更新钥匙数据
        String[] houseKeyArrays = getResources().getStringArray(R.array.house_key);

        SnackbarUtils.show(this, "钥匙位置设置成功！", Prompt.SUCCESS);

        HouseKeyEntity houseKeyData = new HouseKeyEntity();
        houseKeyData.setModifyTime(DateUtils.formatDate(new Date(), "MM/dd HH:mm"));
        houseKeyData.setRemarks(remarks);
        houseKeyData.setHouseKey(houseKey);

        if (null == houseKeyAdapter) {
            List<HouseKeyEntity> itemList = new ArrayList<>(1);
            itemList.add(houseKeyData);
            houseKeyAdapter = new HouseDetailAdapter(itemList);
            // Same non-scrolling layout manager as in showHouseDetail, since this path can run
            // before any key list has been shown.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(HouseDetailActivity.this) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            houseKeyAdapter.bindToRecyclerView(mRecyclerView);
        } else {
            List<HouseKeyEntity> dataSet = houseKeyAdapter.getData();
            if (CommonUtils.isNotEmpty(dataSet)) {
                dataSet.set(0, houseKeyData);
                houseKeyAdapter.notifyItemChanged(0);
            } else {
                houseKeyAdapter.addData(houseKeyData);
            }
        }
        tvNoKeyList.setVisibility(View.GONE);
    }

    @Override
    public void showRemarkUpdated(String remarkContent) {
        SnackbarUtils.show(this, "更新备注成功", Prompt.SUCCESS);
        tvRemark.setText(remarkContent);
        tvRemark.setTag(remarkContent);
    }


    @Override
    public void showRemarkEditPrompt(String remark, String message) {
        CommonUtils.showMessage(this, message);
        openRemarkEditor(remark);
    }

    @Override
    public void showPrivateFacilities(SparseArray<FacilityEntity> selectedFacilities) {
        if (tvUsePrivate != null) {
            if (selectedFacilities != null && selectedFacilities.size() > 0) {
                StringBuilder builder = new StringBuilder();
                int size = selectedFacilities.size();
                for (int i = 0; i < size; i++) {
                    builder.append(selectedFacilities.get(selectedFacilities.keyAt(i)).getFacilityName()).append("、");
                }
                builder.setLength(builder.length() - 1);
                tvUsePrivate.setText(builder.subSequence(0, builder.length()));
            } else {
                tvUsePrivate.setText(null);
            }
        }
    }

    @Override
    public void showPublicFacilities(SparseArray<FacilityEntity> selectedFacilities) {
        if (selectedFacilities != null && selectedFacilities.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int size = selectedFacilities.size();
            for (int i = 0; i < size; i++) {
                builder.append(selectedFacilities.get(selectedFacilities.keyAt(i)).getFacilityName()).append("、");
            }
            builder.setLength(builder.length() - 1);
            tvUse.setText(builder.subSequence(0, builder.length()));
        } else {
            tvUse.setText(null);
        }
    }

    /**
     * Request code 2018 is matched in onActivityResult to send the edited "content" back as the
     * remark.
     */
    private void openRemarkEditor(String remarkContent) {
        Intent intent = new Intent(this, CommonEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 2018);
        bundle.putString("title", "房东备注");
        bundle.putString("hint", "请填写您的备注内容");
        bundle.putString("place_holder", remarkContent);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2018);
    }

    @Override
    @OnClick({R.id.btnAdd, R.id.super_button_edit_photo, R.id.llRemark, R.id.tvHouseKeyEdit,
            R.id.tvHouseStatusEdit, R.id.tvMonthEdit, R.id.tvUseEdit, R.id.tv_edit_base_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
            case R.id.super_button_edit_photo: {
                Bundle bundle = new Bundle();
                bundle.putString("house_id", houseDetail.getHouse_id());
                Intent intent = new Intent(HouseDetailActivity.this, HouseImageActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 273);
            }
            break;
            case R.id.llRemark:
                openRemarkEditor((String) tvRemark.getTag());
                break;
            case R.id.ll_contract_history:
                // The tag is the lease count set in showHouseDetail; zero or a missing tag shows a
                // warning instead of opening the list.
                Integer count = (Integer) v.getTag();
                if (count != null && count > 0) {
                    ContractListActivity.start(this, houseDetail.getHouse_id());
                } else {
                    SnackbarUtils.show(this, "暂无历史租约", Prompt.WARNING);
                }
                break;

            case R.id.tvHouseKeyEdit:
                editHouseKey();
                break;

            case R.id.tvUseEdit:
                selectPublicFacilities();
                break;

            case R.id.tvMonthEdit:
                editMonthRent();
                break;

            case R.id.tvUsePrivateEdit:
                selectPrivateFacilities();
                break;


            case R.id.tvHouseStatusEdit:
                editHouseStatus();
                break;

            case R.id.tv_edit_base_info:
                editBaseInfo();
                break;
        }
    }

    private void editBaseInfo() {

        // Houses with validation status 1 are blocked from base-info editing; otherwise the
        // current detail goes to AddHouseActivity.
        if (houseDetail != null && houseDetail.getIs_validate() == 1) {
            SnackbarUtils.show(HouseDetailActivity.this,
                    "已审核通过的房源无法修改基本信息", Prompt.WARNING);
            return;
        }

        AddHouseActivity.start(HouseDetailActivity.this, houseDetail);

    }

    /**
     * Skips empty names and gives each entry the id i + 105 from its array index. It then gives
     * the last five entries ids 140 - i, so the last entry gets 139 and the fifth from last gets
     * 135.
     */
    private void selectPublicFacilities() {
        String[] publicFacilities = getResources().getStringArray(R.array.public_facilities);
        List<FacilityEntity> facilityList = new ArrayList<>(publicFacilities.length);
        int n = publicFacilities.length;
        for (int i = 0; i < n; i++) {
            String name = publicFacilities[i];
            if (!TextUtils.isEmpty(name)) {
                facilityList.add(new FacilityEntity(i + 105, name));
            }
        }

        for (int i = 1; i <= 5; i++) {
            facilityList.get(facilityList.size() - i).setFacilityId((140 - i));
        }

        showPublicFacilityDialog(facilityList);
    }

    private void showPublicFacilityDialog(List<FacilityEntity> dataSet) {

        String selectedText = tvUse.getText().toString();
        List<String> selectedValues = new ArrayList<>();
        if (!TextUtils.isEmpty(selectedText)) {
            selectedValues.addAll(Arrays.asList(selectedText.split("、")));
        }
        MultiChoiceDialogFragment<FacilityEntity> fragment = new MultiChoiceDialogFragment<>();
        fragment.setData(dataSet);
        fragment.setSelectedValues(selectedValues);
        fragment.setTitle(tvUseName.getText().toString());
        fragment.show(getSupportFragmentManager());
        // Reads the checked items before dismissing, then sends them with the house id to the
        // presenter, which answers through showPublicFacilities.
        fragment.setOnConfirmClickListener((dialog, which) -> {
            SparseArray<FacilityEntity> selectedFacilities = fragment.getCheckedItems();
            String houseId = houseDetail.getHouse_id();
            dialog.dismiss();
            ((HouseDetailPresenter) mPresenter).updatePublicFacilities(houseId, selectedFacilities);
        });
    }

    private void selectPrivateFacilities() {
        // Private facility ids are plain array indexes, with empty names skipped, and there is no
        // renumbering like the public list's.
        String[] privateFacilities = getResources().getStringArray(R.array.private_facilities);
        List<FacilityEntity> facilityList = new ArrayList<>(privateFacilities.length);
        for (int i = 0; i < privateFacilities.length; i++) {
            String name = privateFacilities[i];
            if (!TextUtils.isEmpty(name)) {
                facilityList.add(new FacilityEntity(i, name));
            }
        }
        showPrivateFacilityDialog(facilityList);
    }

    private void showPrivateFacilityDialog(List<FacilityEntity> dataSet) {
        String selectedText = tvUsePrivate.getText().toString();
        List<String> selectedValues = new ArrayList<>();
        if (!TextUtils.isEmpty(selectedText)) {
            selectedValues.addAll(Arrays.asList(selectedText.split("、")));
        }
        MultiChoiceDialogFragment<FacilityEntity> fragment = new MultiChoiceDialogFragment<>();
        fragment.setData(dataSet);
        fragment.setSelectedValues(selectedValues);
        fragment.setTitle(tvUsePrivateName.getText().toString());
        fragment.show(getSupportFragmentManager());
        // On confirm, the checked items go to the presenter, which reports back through
        // showPrivateFacilities.
        fragment.setOnConfirmClickListener((dialog, which) -> {
            SparseArray<FacilityEntity> selectedFacilities = fragment.getCheckedItems();
            String houseId = houseDetail.getHouse_id();
            dialog.dismiss();
            ((HouseDetailPresenter) mPresenter).updatePrivateFacilities(houseId, selectedFacilities);
        });
    }

    private void editHouseKey() {
        String[] houseKeys = getResources().getStringArray(R.array.house_key);
        BottomSheetListDialogFragment fragment = new BottomSheetListDialogFragment();
        fragment.setTitle("钥匙位置");
        fragment.setItems(Arrays.asList(houseKeys));
        fragment.show(getSupportFragmentManager());
        // Positions 0 and 11 first ask for a remark through showKeyRemarkDialog; any other
        // position is sent straight away with an empty remark.
        fragment.setOnItemClickListener((dialog, position, item) -> {
            dialog.dismiss();
            if (position == 0 || position == 11) {
                showKeyRemarkDialog(position);
            } else {
                ((HouseDetailPresenter) mPresenter).updateHouseKey(houseDetail.getHouse_id(), position, "");
            }
        });
    }

    private void showKeyRemarkDialog(final int position) {
        final InputDialogFragment fragment = new InputDialogFragment();
        fragment.setTitle("请输入备注");
        fragment.show(getSupportFragmentManager());
        // The trimmed remark must be non-empty; otherwise a notice is shown and the dialog stays
        // open. On success, the keyboard is hidden before the update is sent and the dialog
        // dismissed.
        fragment.setOnConfirmClickListener((dialog, which) -> {
            String remarkContent = fragment.getContent().trim();
            if (TextUtils.isEmpty(remarkContent)) {
                fragment.setNotice("备注内容不能为空");
            } else {
                CommonUtils.hideSoftInput(fragment.getContentView());
                ((HouseDetailPresenter) mPresenter).updateHouseKey(houseDetail.getHouse_id(), position, remarkContent);
                dialog.dismiss();
            }
        });
    }

    private void editRoomName() {
        // Prefilled with the shown name. Empty input shows a notice and keeps the dialog open, and
        // the name sent is the untrimmed content.
        final InputDialogFragment fragment = new InputDialogFragment();
        fragment.show(getSupportFragmentManager());
        fragment.setTitle("房间名称");
        if (roomNameView != null) {
            fragment.setContent(roomNameView.getText().toString());
        }
        fragment.setOnConfirmClickListener((dialog, which) -> {
            if (CommonUtils.isNotEmpty(fragment.getContent())) {
                CommonUtils.hideSoftInput(fragment.getContentView());
                ((HouseDetailPresenter) mPresenter).updateRoomName(houseDetail.getHouse_id(), fragment.getContent());
                dialog.dismiss();
            } else {
                fragment.setNotice("房间名称不能为空");
            }
        });
    }

    private void editMonthRent() {

        // A house with getIsContract() == 1 cannot change its price. Otherwise the current text is
        // rounded for the dialog, and only a positive integer is sent, together with the current
        // house status as a string.
        if (1 == houseDetail.getIsContract()) {
            SnackbarUtils.show(HouseDetailActivity.this,
                    "存在租约的房源无法更改报价",
                    Prompt.WARNING);
            return;
        }

        String originRent = tvMonthEdit.getText().toString();
        originRent = formatRent(originRent);

        final InputDialogFragment fragment = new InputDialogFragment();
        fragment.setTitle("对外报价");
        fragment.setContent(originRent);
        fragment.setOnConfirmClickListener((dialog, which) -> {
            String monthRent = fragment.getContent();
            if (CommonUtils.isNotEmpty(monthRent) && NumberUtils.isPositiveInteger(monthRent)) {
                CommonUtils.hideSoftInput(fragment.getContentView());
                ((HouseDetailPresenter) mPresenter).updateMonthRent(houseDetail.getHouse_id(),
                        "" + houseDetail.getHouse_status(),
                        fragment.getContent());
                dialog.dismiss();

            } else {
                fragment.setNotice("输入价格必须为正整数");
            }
        });
        // The dialog is shown only after its title, content and listener are set, unlike the other
        // input dialogs here.
        fragment.show(getSupportFragmentManager());
    }

    /**
     * Rounds half up for non-negative values: "1234.5" becomes (int) 1235.0 = 1235, and "1234.4"
     * becomes 1234. Empty text is returned unchanged.
     */
    private String formatRent(String originRent) {

        String result = originRent;
        if (!TextUtils.isEmpty(originRent)) {
            float tempRent = Float.parseFloat(originRent);
            result = String.valueOf((int) (tempRent + 0.5f));
        }
        return result;
    }

    private void editHouseStatus() {
        // While getIsContract() is 1 only a warning is shown. Otherwise the picker's position is
        // used as the status code. Picking the status already in the tag just closes the picker,
        // so no request is sent.
        if (1 == houseDetail.getIsContract()) {

            SnackbarUtils.show(HouseDetailActivity.this,
                    "该房间有租期中的租约，如需改成未租请先操作退房",
                    Prompt.WARNING);
        } else {
            String[] houseStatuses = getResources().getStringArray(R.array.house_status);
            BottomSheetListDialogFragment fragment = new BottomSheetListDialogFragment();
            fragment.setTitle("出租状态");
            fragment.setItems(Arrays.asList(houseStatuses));
            fragment.show(getSupportFragmentManager());
            fragment.setOnItemClickListener((dialog, position, item) -> {
                Integer tag = (Integer) tvHouseStatusEdit.getTag();
                if (tag != null && tag == position) {
                    dialog.dismiss();
                    return;
                }
                ((HouseDetailPresenter) mPresenter).updateHouseStatus(houseDetail.getHouse_id(), String.valueOf(position));
                dialog.dismiss();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2018 sends the edited "content" to the presenter as the new remark; code 273
        // reloads the whole detail. Results that are cancelled or have no data are ignored.
        if (requestCode == 2018 && resultCode == RESULT_OK) {
            if (data != null) {
                String remark = data.getStringExtra("content");
                ((HouseDetailPresenter) mPresenter).updateRemark(houseDetail.getHouse_id(), remark);
            }

        } else if (requestCode == 273
                && resultCode == RESULT_OK) {
            ((HouseDetailPresenter) mPresenter).loadHouseDetail(houseId);
        }

    }

    @Override
    public void showLoadingPage() {
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(llContent.getId());
        } else {
            mLoadIngViewHelper.showLoading();
        }
    }

    @Override
    public void loadingClick() {
        ((HouseDetailPresenter) mPresenter).loadHouseDetail(houseId);
    }

    @Override
    public void showRequestError(String msg) {
        closeLoading();
        if (mLoadIngViewHelper != null) {
            mLoadIngViewHelper.showError();
        }
    }

    @Override
    public void showNetworkError() {
        closeLoading();
        if (mLoadIngViewHelper != null) {
            mLoadIngViewHelper.showError();
        }
    }

    /**
     * Loads banner items with Glide using the house placeholder for both loading and failure.
     * Whatever object the banner passes in is turned into a string with toString() and used as the
     * load source.
     */
    public class GlideImageLoader extends ImageLoader {
        RequestOptions requestOptions =
                new RequestOptions()
                        .placeholder(R.drawable.bg_place_holder_house_detail)
                        .error(R.drawable.bg_place_holder_house_detail);

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            /**
             注意：
             1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
             2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
             传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
             切记不要胡乱强转！
             */
            //Glide 加载图片简单用法
            Glide.with(context)
                    .load(path.toString())
                    .apply(requestOptions)
                    .into(imageView);
        }
    }
}
