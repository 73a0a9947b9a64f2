/*
 * Runs the form for entering a new house listing or editing an existing one, then sends the
 * collected values to AddHousePresenter.submitHouse as a string map. Edit data arrives as a sticky
 * HouseDetailEntity posted by start(). receiveEditData copies it into the fields and locks the
 * ones that must not change. The subdistrict comes back from the search screen through
 * onActivityResult. The form lives in the header of the room list, and the room rows below it hold
 * one HouseRoom each for shared rent; submitForm validates all of it in a fixed order before
 * building the request.
 */
package com.bradevik.landlord.house.add.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jakewharton.rxbinding2.b.b;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.dialog.BottomSheetListDialogFragment;
import com.bradevik.landlord.common.search.view.CommonSearchActivity;
import com.bradevik.landlord.entity.AddHouseSuccessEvent;
import com.bradevik.landlord.entity.HouseDetailEntity;
import com.bradevik.landlord.entity.HouseRoom;
import com.bradevik.landlord.entity.Subdistrict;
import com.bradevik.landlord.house.add.AddHouseRoomAdapter;
import com.bradevik.landlord.house.add.presenter.AddHousePresenter;
import com.bradevik.landlord.house.add.presenter.AddHousePresenterImpl;
import com.bradevik.landlord.house.detail.view.HouseDetailActivity;
import com.bradevik.landlord.utils.PreferenceUtils;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.GsonUtils;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddHouseActivity extends BaseActivity implements AddHouseView {
	/**
	 * These three views are looked up in initViews with findViewById rather than bound, because
	 * ButterKnife is bound only against the inflated header view.
	 */
	SimpleToolbar toolbar;
	TextView commitButton;
	RecyclerView recyclerView;
	@BindView(R.id.tvSubName) TextView tvSubName;
	@BindView(R.id.tvAddress) TextView tvAddress;
	@BindView(R.id.tvDetailAddress) TextView tvDetailAddress;
	@BindView(R.id.rlSearch) RelativeLayout rlSearch;

	@BindView(R.id.rbZhengzu) RadioButton rbZhengzu;
	@BindView(R.id.rbHezu) RadioButton rbHezu;
	@BindView(R.id.rg_cuzu) RadioGroup rgCuzu;

	@BindView(R.id.llArea) LinearLayout llArea;
	@BindView(R.id.et_area) EditText etArea;

	@BindView(R.id.et_floor) EditText etFloor;
	@BindView(R.id.et_total_floor) EditText etTotalFloor;
	@BindView(R.id.rb_dianti) RadioButton rbDianti;
	@BindView(R.id.rb_louti) RadioButton rbLouti;
	@BindView(R.id.et_rent) EditText etRent;
	@BindView(R.id.rb_has_rent) RadioButton rbHasRent;
	@BindView(R.id.rb_has_not_rent) RadioButton rbHasNotRent;
	@BindView(R.id.llHouseStatus) LinearLayout llHouseStatus;
	@BindView(R.id.llHouseBasic) LinearLayout llHouseBasic;
	@BindView(R.id.tv_info) TextView tvInfo;
	@BindView(R.id.tv_room_tips) TextView tvRoomTips;
	@BindView(R.id.et_bedroom) EditText etBedroom;
	@BindView(R.id.et_livingroom) EditText tvLivingroom;
	@BindView(R.id.et_bathroom) EditText etBathroom;

	@BindView(R.id.rvTemps) RecyclerView rvTemps;

	private Context context;
	private AddHouseRoomAdapter roomAdapter;

	/**
	 * Set to true only in receiveEditData; it makes template fields read-only and stops the
	 * bedroom-count watcher from rebuilding the room list.
	 */
	private boolean editMode = false;
	private String hireWay;
	/**
	 * Set only in edit mode; when non-null it is sent as house_id in the submit parameters.
	 */
	private String houseId;
	/**
	 * Shows the subdistrict's template attributes; each row's EditText carries its Temp as a tag
	 * so submitForm can write the typed value back into that object.
	 */
	private BaseQuickAdapter<Subdistrict.Temp,BaseViewHolder> tempAdapter = new BaseQuickAdapter<Subdistrict.Temp, BaseViewHolder>(R.layout.recycle_item_temp) {
		@Override
		protected void convert(BaseViewHolder helper, Subdistrict.Temp item) {
			helper.setText(R.id.tv_temp_name, item.getAttrName())
					.setText(R.id.et_content, item.getAttrVal())
					.setTag(R.id.et_content, item);
			EditText editText = helper.getView(R.id.et_content);
			// The check happens at bind time, so rows bound before editMode becomes true keep
			// their editable state until they are rebound.
			if (editMode){
				editText.setInputType(InputType.TYPE_NULL);
				editText.setEnabled(false);
			} else {
				editText.setRawInputType(2); // 即 InputType.TYPE_CLASS_NUMBER
			}
		}
	};


	@Override
	protected BasePresenter generatePresenter() {
		return createPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_house_entry;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		context = this;
		initViews();
		// Registration must follow initViews: with a sticky event present, EventBus delivers it
		// during register on this main-thread call, and receiveEditData touches the toolbar, bound
		// header views and roomAdapter.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// Drops the keyboard listener installed in initViews before the activity is torn down.
		immersionBar.setOnKeyboardListener(null);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the one passed in openSearch; a cancelled search leaves the
		// current selection untouched.
		if(requestCode == 0 && resultCode == Activity.RESULT_OK){
			Subdistrict subdistrict = data.getParcelableExtra("subdistrict");
			fillSubdistrict(subdistrict);
		}
	}

	@Override
	protected boolean bindButterKnife() {
		// Returning false keeps the base class from binding; binding is done by hand on the header
		// in initViews.
		return false;
	}

	/**
	 * 跳转到修改房源界面
	 */
	public static void start(Activity activity, HouseDetailEntity detailEntity) {
		Intent intent = new Intent(activity, AddHouseActivity.class);
		// The event is posted as sticky before launch because the new activity has no subscriber
		// yet; it picks the event up when it registers in afterCreate.
		EventBus.getDefault().postSticky(detailEntity);
		activity.startActivity(intent);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void receiveEditData(HouseDetailEntity mDetailEntity) {
		// Removing the sticky event keeps a later AddHouseActivity, for example one opened by
		// "继续录入房源", from receiving the same entity and opening in edit mode.
		EventBus.getDefault().removeStickyEvent(mDetailEntity);
		editMode = true;
		houseId = mDetailEntity.getHouse_id();

		// onSubmitSuccess treats any title other than "录入房源" as an edit, so this title also
		// selects the post-submit path.
		toolbar.setCustomTitle("编辑房源");
		tvSubName.setText(mDetailEntity.getSubdistrict_name());
		// submitForm reads the subdistrict id from this tag; clearing the click listeners and the
		// drawable stops the subdistrict from being changed while editing.
		tvSubName.setTag(mDetailEntity.getSubdistrict_id());
		tvSubName.setOnClickListener(null);
		tvSubName.setCompoundDrawables(null, null, null, null);
		rlSearch.setOnClickListener(null);

		String detailAddr = mDetailEntity.getSubdistrict_address();
		tvDetailAddress.setVisibility(View.VISIBLE);
		tvDetailAddress.setText(String.format("%s%s", mDetailEntity.getArea_name(), detailAddr));

		// Checking a radio button here also fires rgCuzu's listener, which sets the visible
		// sections; at this point etBedroom is still empty, so the shared-rent branch does not
		// change the room count.
		if ("1".equals(mDetailEntity.getHire_way())) {
			rbZhengzu.setChecked(true);
		} else {
			rbHezu.setChecked(true);
		}
		rbZhengzu.setEnabled(false);
		rbHezu.setEnabled(false);

		etArea.setText(String.valueOf(mDetailEntity.getRent_area()));
		// Floor text is parsed by prefix and separators: for "电梯5/12层", the elevator button is
		// checked, the text becomes "5/12", and the fields get 5 and 12. Any text not starting
		// with "楼梯" selects the elevator, and a result without exactly two parts leaves both floor
		// fields empty.
		String house_floor = mDetailEntity.getHouse_floor();
		if (house_floor != null) {
			if (house_floor.startsWith("楼梯")) {
				rbLouti.setChecked(true);
			} else {
				rbDianti.setChecked(true);
			}
			house_floor = house_floor.replace("电梯", "").replace("楼梯", "");
			house_floor = house_floor.replace("层", "");
			String[] floors = house_floor.split("/");
			if (floors.length == 2) {
				etFloor.setText(floors[0]);
				etTotalFloor.setText(floors[1]);
			}
		}

		etRent.setText(mDetailEntity.getMonth_rent());
		// Matches the status encoding used in submitForm, where 1 means rented and anything else
		// is treated as not rented.
		if (1 == mDetailEntity.getHouse_status()){
			rbHasRent.setChecked(true);
		} else {
			rbHasNotRent.setChecked(true);
		}

		etBedroom.setText(mDetailEntity.getBedroom());
		tvLivingroom.setText(mDetailEntity.getLivingroom());
		etBathroom.setText(mDetailEntity.getBathroom());

		// The template id is taken from the first entry and kept on rvTemps' tag for submitForm.
		tempAdapter.setNewData(mDetailEntity.getTemp_list());
		if (CommonUtils.isNotEmpty(mDetailEntity.getTemp_list())) {
			rvTemps.setTag(((Subdistrict.Temp) mDetailEntity.getTemp_list().get(0)).getTemplateId());
		}


		// A shared-rent listing is edited as a single room built from the detail, so the room list
		// is set to exactly one entry.
		if ("2".equals(mDetailEntity.getHire_way())) { // 合租
			HouseRoom room = new HouseRoom();
			room.setRoom_name(TextUtils.isEmpty(mDetailEntity.getRoomNameAlias()) ? mDetailEntity.getRoom_name() : mDetailEntity.getRoomNameAlias());
			//朝向
			String direction = mDetailEntity.getDirection();
			if (direction != null) {
				// The first match among 东, 南, 西, 北 in that order wins: "东南" gives 1, and text with
				// none of them gives 2. When direction is null, neither direction nor room type is
				// set.
				room.setRoom_direction(direction.contains("东") ? 1 : direction.contains("南") ? 2 : direction.contains("西") ? 3 : direction.contains("北") ? 4 : 2);
				if (direction.contains("主卧")) {
					room.setRoom_type("1");
				} else {
					room.setRoom_type("2");
				}
			}

			room.setMonth_rent(mDetailEntity.getMonth_rent());
			room.setHouse_status(String.valueOf(mDetailEntity.getHouse_status()));
			room.setRent_area(String.valueOf(mDetailEntity.getRent_area()));

			roomAdapter.setRoomAt(0, room);
			roomAdapter.setRoomCount(1);

			// The bedroom count is locked so the edited single-room list cannot be resized; the
			// watcher in initViews also ignores changes while editMode is true.
			etBedroom.setEnabled(false);
			etBedroom.setInputType(InputType.TYPE_NULL);
		}
	}

	private void initViews() {
		toolbar = findViewById(R.id.toolbar);
		recyclerView = findViewById(R.id.mRecyclerView);
		commitButton = findViewById(R.id.tvCommit);

		commitButton.setOnClickListener(view -> submitForm());
		// Hides the commit button while the soft keyboard is shown and restores it when the
		// keyboard closes.
		immersionBar.keyboardEnable(true)
				.setOnKeyboardListener((isPopup, keyboardHeight) -> commitButton.setVisibility(isPopup ? View.GONE : View.VISIBLE))
				.init();


		roomAdapter = new AddHouseRoomAdapter();
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setNestedScrollingEnabled(false);
		roomAdapter.bindToRecyclerView(recyclerView);

		//header
		View header = LayoutInflater.from(this).inflate(R.layout.header_input_house, recyclerView, false);
		roomAdapter.addHeaderView(header);
		unbinder = ButterKnife.bind(this, header);

		// Whole rent ("1") shows area and status and clears the room rows. Shared rent ("2") hides
		// them and sizes the room list from the current bedroom count.
		rgCuzu.setOnCheckedChangeListener((group, checkedId) -> {
			if (rbZhengzu.getId() == checkedId) {
				hireWay = "1";

				llHouseBasic.setVisibility(View.VISIBLE);
				tvRoomTips.setVisibility(View.GONE);
				llArea.setVisibility(View.VISIBLE);
				llHouseStatus.setVisibility(View.VISIBLE);

				roomAdapter.setRoomCount(0);
				tvInfo.setText("基本信息");

			} else if(rbHezu.getId() == checkedId) {
				hireWay = "2";

				llHouseBasic.setVisibility(View.VISIBLE);
				tvRoomTips.setVisibility(View.VISIBLE);
				llArea.setVisibility(View.GONE);
				llHouseStatus.setVisibility(View.GONE);
				tvInfo.setText("公共信息");
				String bedroom = etBedroom.getText().toString().trim();
				if(!TextUtils.isEmpty(bedroom)){
					int selectedCount =  Integer.parseInt(bedroom);
					roomAdapter.setRoomCount(selectedCount);
				}
			}
		});
		// The subscriber runs 300 ms after input settles, on the main thread, and is disposed on
		// DESTROY. For example, "4" sets four rooms, while "30" is replaced by "25" with a
		// warning. It acts only in new-entry shared-rent mode with non-empty text.
		b.b(etBedroom)
				.debounce(300, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(charSequence -> {
					if (!editMode && rbHezu.isChecked() && CommonUtils.isNotEmpty(charSequence.toString())) {
						int selectedCount =  Integer.parseInt(charSequence.toString());
						if (selectedCount <= 25){
							roomAdapter.setRoomCount(selectedCount);
						} else {
							etBedroom.getText().clear();
							etBedroom.getText().append("25");
							SnackbarUtils.show(AddHouseActivity.this, "暂不支持超过25个房间的录入", Prompt.WARNING);
						}
					}
				});

		// Scrolling is disabled in both directions, so the template rows wrap into rows aligned to
		// the end edge and scroll with the outer list instead of on their own.
		FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this){
			@Override
			public boolean canScrollVertically() {
				return false;
			}

			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		};
		layoutManager.setFlexDirection(FlexDirection.ROW);
		layoutManager.setFlexWrap(FlexWrap.WRAP);
		layoutManager.setJustifyContent(JustifyContent.FLEX_END);
		rvTemps.setLayoutManager(layoutManager);
		tempAdapter.bindToRecyclerView(rvTemps);

		// Adds a 10 dp top gap to every item except adapter position 0, which is the form header.
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				if (parent.getChildAdapterPosition(view) != 0) {
					outRect.top = CommonUtils.dp2px(parent.getContext(), 10);
				}
			}
		});
	}



	protected AddHousePresenter createPresenter() {
		return new AddHousePresenterImpl(this, this);
	}


	/**
	 * The ids are matched by switch; any other id falls through without action.
	 */
	@OnClick({R.id.rlSearch, R.id.tvCommit})
	public void onViewClicked(View view) {
		switch (view.getId()) {

			case R.id.rlSearch:
				openSearch();
				break;
			case R.id.tvCommit:
				submitForm();
				break;

			default:
				break;
		}
	}

	/**
	 * Collects every field, then validates in a fixed order; the first failure shows a warning,
	 * scrolls to the top or the failing room, focuses the field and returns. The request is sent
	 * only when every check passes.
	 */
	private void submitForm() {
		String subdistrictId = (String) tvSubName.getTag();
		String templateId = (String) rvTemps.getTag();
		//门牌号
		int childCount = rvTemps.getChildCount();
		List<Subdistrict.Temp> temps = new ArrayList<>(childCount);
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				EditText view = rvTemps.getChildAt(i).findViewById(R.id.et_content);
				Subdistrict.Temp temp = (Subdistrict.Temp) view.getTag();
				temp.setAttrVal(view.getText().toString());
				temps.add(temp);
			}
		}
		/**
		 * 出租方式：整租为"1"，合租为"2"
		 */
		String cuzuMode = rbZhengzu.isChecked() ? "1" : rbHezu.isChecked() ? "2" : null;
		String bedroom = etBedroom.getText().toString();
		String livingroom = tvLivingroom.getText().toString();
		String bathroom = etBathroom.getText().toString();
		String roomArea = etArea.getText().toString();
		String curFloor = etFloor.getText().toString();
		String totalFloor = etTotalFloor.getText().toString();
		// Elevator status is "1" for elevator, "2" for stairs, or null when neither is checked,
		// which fails validation below.
		String elevatorStatus = rbDianti.isChecked() ? "1" : rbLouti.isChecked() ? "2" : null;
		String houseRent = etRent.getText().toString();
		//出租状态：0标识未出租，1标识已出租
		String roomStatus = rbHasRent.isChecked() ? "1" : rbHasNotRent.isChecked() ? "0" : null;
		List<HouseRoom> houseRooms = roomAdapter.getData();


		// In edit mode the subdistrict tag was already filled from the detail, so this check is
		// skipped there.
		if (subdistrictId == null && !editMode) {
			showWarning("请选择录入房源的小区");
			recyclerView.scrollToPosition(0);
			tvSubName.requestFocus();
			tvSubName.requestFocusFromTouch();
			return;
		}

		// An empty value in any template row blocks submission.
		if(CommonUtils.isNotEmpty(temps)){
			for (int i = 0;i<temps.size();i++){
				if(TextUtils.isEmpty(temps.get(i).getAttrVal())){
					showWarning("请完善门牌号信息");
					recyclerView.scrollToPosition(0);
					rvTemps.requestFocus();
					rvTemps.requestFocusFromTouch();
					return;
				}
			}
		}

		if (cuzuMode == null) {
			showWarning("请选择出租方式");
			recyclerView.scrollToPosition(0);
			rgCuzu.requestFocus();
			rgCuzu.requestFocusFromTouch();
			return;
		} else if (TextUtils.isEmpty(bedroom) || TextUtils.isEmpty(livingroom) || TextUtils.isEmpty(bathroom)) {
			showWarning("请完善户型信息");
			recyclerView.scrollToPosition(0);
			etBedroom.requestFocus();
			etBedroom.requestFocusFromTouch();
			return;
		} else if (TextUtils.isEmpty(curFloor) || TextUtils.isEmpty(totalFloor)) {
			showWarning("请完善楼层信息");
			recyclerView.scrollToPosition(0);
			etFloor.requestFocus();
			etFloor.requestFocusFromTouch();
			return;
		} else {
			// Only a numeric pair is compared: current 8 with total 6 is rejected. Non-numeric
			// input throws, is printed, and validation continues.
			try {
				int curFloorNum = Integer.parseInt(curFloor);
				int totalFloorNum = Integer.parseInt(totalFloor);
				if(totalFloorNum<curFloorNum){
					etFloor.requestFocus();
					etFloor.requestFocusFromTouch();
					showWarning("当前楼层不能大于总楼层");
					return;
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		if (elevatorStatus == null) {
			View view = (View) rbDianti.getParent();
			view.requestFocus();
			showWarning("请选择\"电梯\"或者\"楼梯\"");
			recyclerView.scrollToPosition(0);
			rbDianti.requestFocus();
			rbDianti.requestFocusFromTouch();
			return;
		} else {
			// Whole rent requires area, rent and status on the form; shared rent requires at least
			// one room, each with an area and a rent.
			if ("1".equals(cuzuMode)) {
				if (TextUtils.isEmpty(roomArea)) {
					showWarning("请输入房间面积");
					recyclerView.scrollToPosition(0);
					etArea.requestFocus();
					etArea.requestFocusFromTouch();
					return;
				} else if (TextUtils.isEmpty(houseRent)) {
					showWarning("请输入对外报价");
					recyclerView.scrollToPosition(0);
					etRent.requestFocus();
					etRent.requestFocusFromTouch();
					return;
				} else if (roomStatus == null) {
					showWarning("请选择出租状态为\"未租\"或者\"已租\"");
					recyclerView.scrollToPosition(0);
					rbHasRent.requestFocus();
					rbHasRent.requestFocusFromTouch();
					return;
				}
			} else {
				if (!CommonUtils.isNotEmpty(houseRooms)) {
					showWarning("请完善户型信息");
					recyclerView.scrollToPosition(0);
					etBedroom.requestFocus();
					etBedroom.requestFocusFromTouch();
					return;
				}

				/*合租时每个房间的面积和对外报价为必填项*/
				for(int position = 0; position<houseRooms.size();position++){
					HouseRoom houseRoom = houseRooms.get(position);
					if (TextUtils.isEmpty(houseRoom.getRent_area())) {
						showWarning(String.format("请输入房间%s的面积",houseRoom.getRoom_name()));
						// p is an effectively final copy for the lambda. The 200 ms delay gives
						// the scroll time to lay out the row before findViewByPosition looks it
						// up, and both null checks cover the activity or row being gone by then.
						int p = position;
						recyclerView.scrollToPosition(position);
						recyclerView.postDelayed(()->{
							if (recyclerView != null) {
								View view = recyclerView.getLayoutManager().findViewByPosition(p);
								if (view != null) {
									view.requestFocus();
									view.requestFocusFromTouch();
								}
							}
						},200);
						return;
					} else if (TextUtils.isEmpty(houseRoom.getMonth_rent())) {
						showWarning(String.format("请输入房间%s的对外报价",houseRoom.getRoom_name()));
						int p = position;
						recyclerView.scrollToPosition(position);
						recyclerView.postDelayed(()->{
							if (recyclerView != null) {
								View view = recyclerView.getLayoutManager().findViewByPosition(p);
								if (view != null) {
									view.requestFocusFromTouch();
									view.requestFocus();
								}
							}
						},200);
						return;
					}

				}
			}

			// The landlord identity fields come from stored preferences, not from the form.
			String landlordId = PreferenceUtils.getCompanyId();
			String landlordName = PreferenceUtils.getLandlordName();
			String landlordMobile = PreferenceUtils.getLandlordMobile();

			// The template values, with the typed text written back above, are sent as JSON under
			// room_detail.
			String room_detailJson = GsonUtils.getGson().toJson(temps);
			Map<String, String> params = new HashMap<>(15);
			if (houseId != null) {
				params.put("house_id", houseId);
			}
			params.put("lan_co_id", landlordId);
			params.put("lan_name", landlordName);
			params.put("lan_mobile", landlordMobile);
			if(subdistrictId != null) {
				params.put("subdistrict_id", subdistrictId);
			}
			if (templateId != null) {
				params.put("template_id", templateId);
			}
			params.put("room_detail", room_detailJson);
			params.put("hire_way", cuzuMode);
			params.put("bedroom", bedroom);
			params.put("livingroom", livingroom);
			params.put("bathroom", bathroom);

			// Sent as "current/total", for example "5/12", the same slash shape that
			// receiveEditData splits when editing.
			params.put("floor", String.format("%s/%s",curFloor,totalFloor));
			params.put("is_elevator", elevatorStatus);
			// Whole rent sends its area, rent and status as flat fields; shared rent sends the
			// room list as JSON instead.
			if ("1".equals(cuzuMode)) {
				params.put("floor_area", roomArea);
				params.put("month_rent", houseRent);
				params.put("house_status", roomStatus);
			} else {
				params.put("room_list", GsonUtils.getGson().toJson(houseRooms)); //合租
			}

			((AddHousePresenter) mPresenter).submitHouse(params);
		}

	}

	private void showWarning(String msg) {
		SnackbarUtils.show(AddHouseActivity.this, msg, Prompt.WARNING);
	}

	/**
	 * Request code 0 ties the result to onActivityResult; the current subdistrict name is passed
	 * along to the search screen.
	 */
	private void openSearch() {
		CommonSearchActivity.startSearch(this, 0,3, tvSubName.getText().toString());
	}

	public void fillSubdistrict(Subdistrict subdistrict) {
		// Returns early when the header is not bound yet or no subdistrict came back.
		if (tvSubName == null || subdistrict == null) return;
		tvSubName.setText(subdistrict.getSubdistrictName());
		tvSubName.setTag(subdistrict.getSubId());
		tvDetailAddress.setVisibility(View.VISIBLE);
		tvDetailAddress.setText(String.format("%s%s", subdistrict.getAreaName(), subdistrict.getSubAddress()));

		ArrayList<Subdistrict.Temp> temps = subdistrict.getTempList();
		if (CommonUtils.isNotEmpty(temps)) {
			// Clearing the tag when no templates exist keeps a previous subdistrict's template id
			// out of the request.
			rvTemps.setTag(temps.get(0).getTemplateId());
		} else {
			rvTemps.setTag(null);
		}
		tempAdapter.setNewData(temps);
		// The listener runs once: on the next focus change it shows the soft keyboard for the
		// newly focused view after 500 ms, then removes itself.
		rvTemps.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
			@Override
			public void onGlobalFocusChanged(View oldFocus, View newFocus) {
				rvTemps.postDelayed(()-> {CommonUtils.showSoftInput(newFocus);
				}                ,500);
				rvTemps.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
			}
		});
	}


	@Override
	public void onSubmitSuccess(String houseDetailInfo) {
		// A title other than "录入房源" means edit mode, so the screen posts the success event and
		// closes without offering choices.
		if (!"录入房源".equals(toolbar.getTitle())) {
			CommonUtils.showToast(this, "编辑房源完成");
			EventBus.getDefault().post(new AddHouseSuccessEvent());
			finish();
		} else {
			String[] data = {"继续录入房源", "查看房源详情", "返回房源列表"};
			BottomSheetListDialogFragment dialog = new BottomSheetListDialogFragment();
			dialog.setTitle("请选择您接下来的想法");
			dialog.setItems(Arrays.asList(data));
			dialog.setShowFooter(false);
			// The dialog cannot be cancelled, so the user must pick an item. Every pick dismisses
			// it, and the dismiss listener then finishes this activity, so option 0 leaves a fresh
			// form in its place.
			dialog.setCancelable(false);
			dialog.show(getSupportFragmentManager());
			dialog.setOnDismissListener(dialog1 -> finish());
			dialog.setOnItemClickListener((dialog1, position, content) -> {
				if (position == 0) {
					startActivity(AddHouseActivity.class);
				} else if (position == 1) {
					HouseDetailActivity.start3(this, houseDetailInfo);
				} else {
					setResult(Activity.RESULT_OK);
				}
				dialog1.dismiss();
			});
			// Other screens are notified of the change while the dialog is still open.
			EventBus.getDefault().post(new AddHouseSuccessEvent());
		}
	}

	@Override
	public void onSubmitSuccessNoDetail() {
		if (!"录入房源".equals(toolbar.getTitle())) {
			CommonUtils.showToast(this, "编辑房源完成");
			EventBus.getDefault().post(new AddHouseSuccessEvent());
			finish();
		} else {
			String[] data = {"继续录入房源", "返回房源列表"};
			BottomSheetListDialogFragment dialog = new BottomSheetListDialogFragment();
			dialog.setTitle("请选择您接下来的想法");
			dialog.setItems(Arrays.asList(data));
			dialog.setShowFooter(false);
			dialog.setCancelable(false);
			dialog.show(getSupportFragmentManager());
			dialog.setOnDismissListener(dialog1 -> finish());
			dialog.setOnItemClickListener((dialog1, position, content) -> {
				if (position == 0) {
					startActivity(AddHouseActivity.class);
				} else {
					setResult(Activity.RESULT_OK);
				}
				dialog1.dismiss();
			});
			EventBus.getDefault().post(new AddHouseSuccessEvent());
		}

	}

	@Override
	public void showMessage(String msg) {
		// Presenter messages are shown as the same warning snackbar used for validation failures.
		showWarning(msg);
	}
}
