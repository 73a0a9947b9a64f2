/*
 * Binds one editable row per room of a house being added: alias, area, orientation, rent, short
 * rent, a has-lease choice, a contact and fee settings. Each bind attaches fresh text and check
 * listeners that find the room by the holder's current position and write edits straight into its
 * AddHouseRoomVO, so the data list itself is the form's state. The rooms shown are a prefix of
 * sourceData picked through limitDataTo, because setNewData is disabled. Orientation picks and
 * fee-config results return through callbacks that update the room and refresh its row with a
 * Boolean.TRUE payload.
 */
package com.bradevik.house.ui.add.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.basic.widgets.recyclerview.NonScrollLinearLayoutManager;
import com.bradevik.house.R;
import com.bradevik.house.entity.AddHouseRoomVO;
import com.bradevik.house.entity.BargainSpaceResp;
import com.bradevik.house.entity.LinkmanResp;
import com.bradevik.house.ui.config.FeeConfigAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddHouseAdapter extends BaseQuickAdapter<AddHouseRoomVO,BaseViewHolder> {
    /**
     * Null until setSourceData; after limitDataTo the shown data is a subList view over the start
     * of this list.
     */
    private List<AddHouseRoomVO> sourceData;//筛选前的原始数据
    /**
     * Both lists are filled lazily from string arrays; the dialog indexes they return are looked
     * up in these same lists, so their order must match the dialog's items.
     */
    private List<String> roomTypes;
    private List<String> roomDirections;
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Adapter-wide fallback: convert gives its clone to rooms that have none, and openBargainUrl
     * reads the link from this object, not from the room's.
     */
    private BargainSpaceResp bargainSpace;//议价空间
    private boolean linkmanGone = false;// 是否显示联系人
    private boolean linkmanEditable = true;// 联系人是否可编辑

    public AddHouseAdapter(){
        super(R.layout.recycle_item_add_house_info);
    }

    /**
     * Recycled rows keep their views, so the watcher from the previous bind, kept in the tag keyed
     * by the view's id, is removed first; otherwise each rebind would stack another watcher on the
     * field.
     */
    private void bindRoomNameAliasWatcher(final BaseViewHolder holder){
        final TextView etRoomNameAlias = holder.getView(R.id.etRoomNameAlias);
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChange(@Nullable String s) {
                // The room is looked up when the text changes, not at bind time, so a recycled
                // holder writes to whichever room it shows now.
                getRoomAt(holder).setRoomNameAlias(s);
            }
        };
        TextWatcher oldWatcher = (TextWatcher) etRoomNameAlias.getTag(R.id.etRoomNameAlias);
        if(oldWatcher!=null){
            etRoomNameAlias.removeTextChangedListener(oldWatcher);
        }
        etRoomNameAlias.addTextChangedListener(watcher);
        etRoomNameAlias.setTag(R.id.etRoomNameAlias, watcher);
    }

    /**
     * Same remove-then-add pattern as bindRoomNameAliasWatcher, writing the area.
     */
    private void bindAreaWatcher(final BaseViewHolder holder){
        final TextView etArea = holder.getView(R.id.etArea);
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChange(@Nullable String s) {
                getRoomAt(holder).setArea(s);
            }
        };

        TextWatcher oldWatcher = (TextWatcher) etArea.getTag(R.id.etArea);
        if(oldWatcher!=null){
            etArea.removeTextChangedListener(oldWatcher);
        }
        etArea.addTextChangedListener(watcher);
        etArea.setTag(R.id.etArea, watcher);
    }

    /**
     * Orientation is a TextView filled by applyOrientation, and this watcher copies whatever text
     * it shows into the room.
     */
    private void bindOrientationWatcher(final BaseViewHolder holder){
        final TextView tvOrientation = holder.getView(R.id.bltTvOrientation);
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChange(@Nullable String s) {
                getRoomAt(holder).setOrientation(s);
            }
        };
        TextWatcher oldWatcher = (TextWatcher) tvOrientation.getTag(R.id.bltTvOrientation);
        if(oldWatcher!=null){
            tvOrientation.removeTextChangedListener(oldWatcher);
        }
        tvOrientation.addTextChangedListener(watcher);
        tvOrientation.setTag(R.id.bltTvOrientation, watcher);
    }

    /**
     * Same pattern, writing the monthly rent.
     */
    private void bindRentWatcher(final BaseViewHolder holder){
        final TextView tvRent = holder.getView(R.id.etRent);
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override

            public void onTextChange(@Nullable String s) {
                getRoomAt(holder).setRent(s);
            }
        };
        TextWatcher oldWatcher = (TextWatcher) tvRent.getTag(R.id.etRent);
        if(oldWatcher!=null){
            tvRent.removeTextChangedListener(oldWatcher);
        }
        tvRent.addTextChangedListener(watcher);
        tvRent.setTag(R.id.etRent, watcher);
    }

    private void bindOrientationClick(final BaseViewHolder holder){
         holder.getView(R.id.bltTvOrientation).setOnClickListener(v -> showOrientationDialog(holder,v));
    }

    /**
     * Adapter positions count header rows, data indexes do not: with one header, a holder at
     * position 3 maps to data index 2. Only valid while the holder is bound to a position.
     */
    private AddHouseRoomVO getRoomAt(BaseViewHolder holder){
        int adapterPosition = holder.getAdapterPosition();
       return getData().get(adapterPosition-getHeaderLayoutCount());
    }

    /**
     * 设置源数据
     */
    public void setSourceData(@Nullable List<AddHouseRoomVO> sourceData) {
        this.sourceData = sourceData;
    }

    /**
     * 是否显示联系人
     */
    public void setLinkmanGone(boolean linkmanGone) {
        this.linkmanGone = linkmanGone;
    }

    /**
     * 联系人是否可编辑
     */
    public void setLinkmanEditable(boolean linkmanEditable) {
        this.linkmanEditable = linkmanEditable;
    }

    /**
     * 设置议价空间
     */
    public void setBargainSpace(BargainSpaceResp bargainSpace) {
        this.bargainSpace = bargainSpace;
    }

    /**
     * Data can only change through limitDataTo, which calls the superclass version directly.
     */
    @Override
    @Deprecated
    public void setNewData(@Nullable List<AddHouseRoomVO> data) {
        //do nothing
    }

    /**
     * 筛选出指定数量的房间数据
     */
    public void limitDataTo(int limitNum) {
        // With 5 source rooms, 5 shown and limitNum 3, the first 3 are shown; no change when
        // limitNum exceeds the source size or already equals the shown count.
        if(sourceData !=null && sourceData.size()>=limitNum && getData().size()!=limitNum){
            super.setNewData(sourceData.subList(0,limitNum));
        }
    }

    /**
     * 更新联系人
     *
     * @param index   第几个房间，从0开始
     * @param linkman 新联系人
     */
    public void updateLinkman(int index, LinkmanResp linkman) {
        getData().get(index).setLinkMan(linkman);
        // The row refreshed is at index + 1, one position after the data index.
        notifyItemChanged(index + 1, Boolean.TRUE);
    }

    /**
     * 绑定有租约/无租约勾选状态变化事件
     */
    private void bindCheckListeners(final BaseViewHolder holder) {
        final BltTextView bltTvHasRent = holder.getView(R.id.bltTvHasRent);
        final BltTextView bltTvNotRent = holder.getView(R.id.bltTvNotRent);

        // A Boolean in the plain tag marks that the check group and its colors were set up once
        // for this view pair.
        if (!(bltTvHasRent.getTag() instanceof Boolean)) {
            CheckGroupUtils.bindCheckGroup(bltTvHasRent, bltTvNotRent);
            CheckGroupUtils.setSolidColors(ContextCompat.getColor(mContext, R.color.color_5fc2ac), Color.WHITE, bltTvHasRent, bltTvNotRent);
            CheckGroupUtils.setStrokeColors(ContextCompat.getColor(mContext, R.color.color_5fc2ac), ContextCompat.getColor(mContext, R.color.color_cccccc), bltTvHasRent, bltTvNotRent);
            bltTvHasRent.setTag(true);
        }

        BltTextView.OnCheckChangeListener hasRentListener = (bltTextView, checked) -> onHasRentChecked(holder, bltTextView, checked);
        BltTextView.OnCheckChangeListener notRentListener = (bltTextView, checked) -> onNotRentChecked(holder, bltTextView, checked);

        // Previous listeners live in id-keyed tags and are removed so rebinding does not add a
        // second pair.
        BltTextView.OnCheckChangeListener oldHasRentListener = (BltTextView.OnCheckChangeListener) bltTvHasRent.getTag(R.id.bltTvHasRent);
        BltTextView.OnCheckChangeListener oldNotRentListener = (BltTextView.OnCheckChangeListener) bltTvNotRent.getTag(R.id.bltTvNotRent);
        if (oldHasRentListener != null) {
            bltTvHasRent.removeOnCheckChangeListener(oldHasRentListener);
        }
        if (oldNotRentListener != null) {
            bltTvNotRent.removeOnCheckChangeListener(oldNotRentListener);
        }

        bltTvHasRent.addOnCheckChangeListener(hasRentListener);
        bltTvNotRent.addOnCheckChangeListener(notRentListener);
        bltTvHasRent.setTag(R.id.bltTvHasRent, hasRentListener);
        bltTvNotRent.setTag(R.id.bltTvNotRent, notRentListener);
    }

    /**
     * 有租约勾选状态发生变化
     */
    private void onHasRentChecked(BaseViewHolder holder, BltTextView bltTextView, boolean checked) {
        // Only the checked event acts; unchecking is ignored, so hasRent stays at the last chosen
        // side.
        if (checked) {
            getRoomAt(holder).setHasRent(1);
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChange();
            }
        }
    }

    /**
     * 无租约勾选状态发生变化
     */
    private void onNotRentChecked(BaseViewHolder holder, BltTextView bltTextView, boolean checked) {
        if (checked) {
            getRoomAt(holder).setHasRent(0);
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChange();
            }
        }
    }

    /**
     * 更新有租约的勾选状态
     */
    private void updateRentChecked(BaseViewHolder holder, AddHouseRoomVO addHouseRoomVO) {
        // hasRent 1 checks "has lease", 0 checks "no lease", and any other value clears both.
        if (addHouseRoomVO.getHasRent() == 1) {
            holder.setChecked(R.id.bltTvHasRent, true);
        } else if (addHouseRoomVO.getHasRent() == 0) {
            holder.setChecked(R.id.bltTvNotRent, true);
        } else {
            holder.setChecked(R.id.bltTvHasRent, false);
            holder.setChecked(R.id.bltTvNotRent, false);
        }
    }

    @SensorsDataInstrumented
    private void showOrientationDialog(final BaseViewHolder holder,View v) {
        BottomDoubleListDialogFragment dialogFragment = new BottomDoubleListDialogFragment();
        dialogFragment.setLeftItems(getRoomTypes());
        dialogFragment.setRightItems(getRoomDirections());

        String orientation = getRoomAt(holder).getOrientation();
        // Splits a stored "left-right" value assuming a two-character left part: "XY-Z" has length
        // 4, giving left "XY" and right "Z"; values of three characters or fewer leave both sides
        // unselected.
        if(!TextUtils.isEmpty(orientation) && orientation.length()>3){
            dialogFragment.setLeftSelected(orientation.substring(0, 2));
            dialogFragment.setRightSelected(orientation.substring(3));
        }

        dialogFragment.setOnConfirmListener((fragment, leftIndex, rightIndex) -> applyOrientation(holder,fragment,leftIndex,rightIndex));
        // The cast requires the adapter's context to be a FragmentActivity.
        dialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 应用方位信息
     */
    private void applyOrientation(BaseViewHolder holder, BottomDoubleListDialogFragment dialogFragment, int leftIndex, int rightIndex) {
        // Builds the same "type-direction" form that showOrientationDialog splits, using the
        // dialog indexes into the cached lists.
        getRoomAt(holder).setOrientation(String.format("%s-%s", getRoomTypes().get(leftIndex),getRoomDirections().get(rightIndex)));
        notifyItemChanged(holder.getAdapterPosition(),Boolean.TRUE);
        dialogFragment.dismiss();
    }

    private List<String> getRoomTypes() {
        if (roomTypes == null) {
            roomTypes = new ArrayList<String>(Arrays.asList(mContext.getResources().getStringArray(R.array.room_type)));
        }
        return roomTypes;
    }

    private List<String> getRoomDirections() {
        if (roomDirections == null) {
            roomDirections = new ArrayList<String>(Arrays.asList(mContext.getResources().getStringArray(R.array.room_direction_)));
        }
        return roomDirections;
    }

    @Override
    public void convert(final BaseViewHolder holder, final AddHouseRoomVO item) {
        bindRoomNameAliasWatcher(holder);
        bindAreaWatcher(holder);
        bindOrientationWatcher(holder);
        bindRentWatcher(holder);
        bindCheckListeners(holder);
        bindOrientationClick(holder);
        bindShortRentWatcher(holder);
        // Shown as "name mobile", or no text when the room has no contact.
        String linkmanPhone = item.getLinkMan() != null ? String.format("%s %s",item.getLinkMan().getUserName(),item.getLinkMan().getUserMobile()):null;
        holder.setText(R.id.tvRoomName, item.getRoomName())
                .setText(R.id.etRoomNameAlias, item.getRoomNameAlias())
                .setText(R.id.etArea, item.getArea())
                .setText(R.id.bltTvOrientation, item.getOrientation())
                .setText(R.id.etRent, item.getRent())
                .setText(R.id.etShortRent, item.getShortRent())
                .setText(R.id.bltTvChooseLinkman,linkmanPhone)
                .setGone(R.id.llLinkman,linkmanGone)
                .setGone(R.id.bltTvAddLinkman,linkmanEditable)
                .addOnClickListener(R.id.bltTvChooseLinkman)
                .addOnClickListener(R.id.bltTvAddLinkman)
        ;
        updateRentChecked(holder, item);

        TextView lastTextView = holder.getView(R.id.bltTvChooseLinkman);
        lastTextView.setEnabled(linkmanEditable);
        // The contact chooser is hidden only when the room has no contact and contacts cannot be
        // edited.
        if(item.getLinkMan()==null && !linkmanEditable){
            lastTextView.setVisibility(View.GONE);
        }else {
            lastTextView.setVisibility(View.VISIBLE);
        }

        BargainSpaceResp bargainSpaceResp = null;
        // A room keeps its own bargain data once set; the adapter-wide value only fills rooms that
        // have none.
        if(item.getBargainSpaceResp()==null && bargainSpace!=null){
            item.setBargainSpaceResp(bargainSpace.clone());
        }

        if(item.getBargainSpaceResp()!=null){
            bargainSpaceResp = item.getBargainSpaceResp();
            holder.setText(R.id.tvRentMaxDiff,bargainSpaceResp.getBargainTop());
            RichTextHelper.from(mContext,bargainSpaceResp.getBargainTips() + bargainSpaceResp.getBargainExecuteTime())
                    .appendText(bargainSpaceResp.getBargainExecuteTime())
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .applyTo(holder.getView(R.id.tvRentMaxDiffTips));


            RecyclerView rvFixedFees = holder.getView(R.id.rvFixedFees);
            // A missing layout manager marks a view not yet set up, so the inner adapter is
            // created once per view and only its data is replaced on later binds.
            if(rvFixedFees.getLayoutManager()==null){
                rvFixedFees.setLayoutManager(new NonScrollLinearLayoutManager(mContext));
                FeeConfigAdapter.FeeItemAdapter feeItemAdapter = new FeeConfigAdapter.FeeItemAdapter();
                feeItemAdapter.bindToRecyclerView(rvFixedFees);
            }
            ((FeeConfigAdapter.FeeItemAdapter)rvFixedFees.getAdapter()).setNewData(bargainSpaceResp.getFeeSet());

            holder.getView(R.id.tvRentMaxDiffTips).setOnClickListener(bargainTipsClickListener);
            // The holder is stored on the button so the one shared click listener can find the
            // clicked row.
            holder.getView(R.id.bltTvEditFees).setTag(holder);
            holder.getView(R.id.bltTvEditFees).setOnClickListener(feeEditClickListener);
        }
    }

    @SensorsDataInstrumented
    private void openBargainUrl(View view) {
        // Navigates only when a non-empty link is present; the click is tracked either way.
        if(bargainSpace!=null && !TextUtils.isEmpty(bargainSpace.getBargainUrl())){
            Bundle bundle = new Bundle();
            bundle.putString("url",bargainSpace.getBargainUrl());
            Router.getInstance().navigate("/common/web",bundle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openFeeConfig(View v){
        BaseViewHolder tag = (BaseViewHolder) v.getTag();
        // Without a holder tag the click is only tracked.
        if(tag==null){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);return;
        }
        // pos is the data index of the same room that getRoomAt returns, so monthRent comes
        // from the clicked room.
        int pos = tag.getAdapterPosition() - getHeaderLayoutCount();
        AddHouseRoomVO room = getRoomAt(tag);
        String monthRent = getItem(pos).getRent();
        Bundle bundle = new Bundle();
        bundle.putString("hireWay","2");
        bundle.putString("monthRent",monthRent);//月租金
        bundle.putString("checkedId",room.getBargainSpaceResp()!=null ? room.getBargainSpaceResp().getFeeSetId():null);
        // The callback keeps the room object, so the result goes to that room; the refresh uses
        // the holder's position at the time the result arrives.
        Router.getInstance().navigateForResult("/houseModule/feeConfig", bundle, (resultCode, data) -> onFeeConfigResult(room,tag,resultCode,data));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onFeeConfigResult(AddHouseRoomVO room, BaseViewHolder holder, int resultCode, Intent data) {
        // Cancelled results or missing data leave the room unchanged.
        if(resultCode == Activity.RESULT_OK && data!=null){
            String checkedId = data.getStringExtra("feeConfigId");
            ArrayList feeConfigFees = data.getParcelableArrayListExtra("feeConfigFees");
            // A room without bargain data gets an empty one so the chosen fee set can be stored.
            if(room.getBargainSpaceResp()==null){
                room.setBargainSpaceResp(new BargainSpaceResp());
            }
            room.getBargainSpaceResp().setFeeSetId(checkedId);
            room.getBargainSpaceResp().setFeeSet(feeConfigFees);

            notifyItemChanged(holder.getAdapterPosition(),Boolean.TRUE);
        }
    }

    /**
     * Single listener instances shared by every row; each finds its row through the view or its
     * tag.
     */
    private View.OnClickListener bargainTipsClickListener = this::openBargainUrl;
    private View.OnClickListener feeEditClickListener = this::openFeeConfig;

    private void bindShortRentWatcher(BaseViewHolder holder) {
        final EditText etShortRent = holder.getView(R.id.etShortRent);

        // Like the other row watchers, this one is kept in the field's own tag, so each view
        // removes exactly the watcher it carries.
        TextWatcher oldWatcher = (TextWatcher)etShortRent.getTag();
        if(oldWatcher!=null){
            etShortRent.removeTextChangedListener(oldWatcher);
        }

        TextWatcher watcher =new SimpleTextWatcher(){
            @Override
            public void onTextChange(@Nullable String s) {
                // A null room is skipped rather than written.
                AddHouseRoomVO room = getItem(holder.getAdapterPosition() - getHeaderLayoutCount());
                if(room!=null){
                    room.setShortRent(s);
                }
            }
        };
        etShortRent.addTextChangedListener(watcher);
        etShortRent.setTag(watcher);
    }


    /**
     * Called after either lease choice becomes checked, after the room's hasRent is updated.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
    public interface OnCheckedChangeListener {
        void onCheckedChange();
    }

}
