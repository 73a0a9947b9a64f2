/*
 * Shows and edits the roommates of a new lease contract, one row per Persion. Each bind builds a
 * fresh ViewHolder over the row, fills the inputs from the Persion, and installs click handlers.
 * Choices made in bottom option dialogs are written straight back into that same Persion object.
 * Removal is handed to the host form, and photo upload to the listener from
 * setOnUploadFileClickListener, which onUploadClick calls without a null check, so it has to be
 * set before any upload tap. Card type is stored as a zero-based index into the documents array,
 * and relationship as a one-based index into relationshipMyself.
 */
package com.bradevik.landlord.contract.add;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ArrayRes;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.entity.Persion;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;

import java.util.Arrays;

import itemlist.ItemListHolder;

/**
 * @description 新增同住人
 */

public class AddPersionAdapter extends ItemListHolder<Persion> {
    /**
     * Source of the string arrays, strings and dp conversion used on every bind.
     */
    private Activity activity;
    private OnUploadFileClickListener uploadFileListener;
    /**
     * The contract form, which performs removals and provides the fragment manager that shows
     * option dialogs.
     */
    private LeaseContract.NewContractView host;

    public void setOnUploadFileClickListener(OnUploadFileClickListener uploadFileClickListener) {
        this.uploadFileListener = uploadFileClickListener;
    }

    public AddPersionAdapter(Activity activity, LeaseContract.NewContractView host) {
        this.activity = activity;
        this.host = host;
    }

    // 在文本末尾追加小字号的可选提示
    private void appendOptionalSuffix(TextView view) {
        if (view == null) {
            return;
        }
        String optional = activity.getString(R.string.optional);
        String text = view.getText().toString();
        if (!text.endsWith(optional)) {
            SpannableString spannable = new SpannableString(text + optional);
            spannable.setSpan(new AbsoluteSizeSpan(AppUtils.dp2px(activity, 12.0F)),
                    spannable.length() - optional.length(), spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(spannable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_add_persion;
    }

    @Override
    public void rebindFirstItem(int firstItemPosition) {
        // After the base handling, when the list sits at its top, the first attached child is
        // refilled from items[0]. The size check keeps get(0) from running on an empty list.
        super.rebindFirstItem(firstItemPosition);
        if (firstItemPosition == 0 && items.size() > 0) {
            bindItemView(recyclerView.getChildAt(0), items.get(0), 0);
        }
    }

    @Override
    public void bindItemView(View itemView, Persion item, final int position) {
        // A new holder on each bind looks the views up again, and the listeners set below replace
        // the ones from this row's previous bind.
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.tvDelete.setOnClickListener(v -> onRemoveClick(item, v));
        // The label uses the Persion's own position value, not the adapter position passed in.
        viewHolder.tvPersionNum.setText("同住人-" + item.getPosition());
        if (AppUtils.isStringValid(item.getCard_type())) {
            try {
                // card_type is a zero-based index, for example "2" shows documents[2]; a
                // non-numeric value or an index outside the array is caught, and this bind then
                // leaves the field unset.
                int type = Integer.parseInt(item.getCard_type());
                String idName = activity.getResources().getStringArray(R.array.documents)[type];
                viewHolder.bltTvChooseIdType.setText(idName);
                // The tag holds the raw code, not the displayed name.
                viewHolder.bltTvChooseIdType.setTag(item.getCard_type());
            } catch (Exception e) {
            }
        }

        // Only values that pass isStringValid are written into the inputs.
        if (AppUtils.isStringValid(item.getName())) {
            viewHolder.etName.setText(item.getName());
        }

        if (AppUtils.isStringValid(item.getMobile())) {
            viewHolder.etPhoneNumber.setText(item.getMobile());
        }

        if (AppUtils.isStringValid(item.getIdCardNo())) {
            viewHolder.etIdNumber.setText(item.getIdCardNo());
        }
        viewHolder.bltTvChooseIdType.setOnClickListener(v -> onIdTypeClick(item, v));
        // The bind-time adapter position is passed to the upload listener to identify the row.
        viewHolder.bltTvUploadIdPhoto.setOnClickListener(v -> onUploadClick(position, item, v));
        if (AppUtils.isStringValid(item.getRelationship())) {
            try {
                int relation = Integer.parseInt(item.getRelationship());
                // 关系值从1开始，数组下标需要-1
                String relationshipName = activity.getResources().getStringArray(R.array.relationshipMyself)[relation - 1];
                viewHolder.bltTvRelationshipMyself.setText(relationshipName);
                viewHolder.bltTvRelationshipMyself.setTag(item.getRelationship());
            } catch (Exception e) {
            }
        }
        viewHolder.bltTvRelationshipMyself.setOnClickListener(v -> onRelationshipClick(item, v));
        // The checks run in this order: both sides, front only, back only. Only the final case
        // sets a hint instead of text.
        if (AppUtils.isStringValid(item.getFront_name())&& AppUtils.isStringValid(item.getBack_name())){
            viewHolder.bltTvUploadIdPhoto.setText("证件正反面已全部上传");
        }else if (AppUtils.isStringValid(item.getFront_name())){
            viewHolder.bltTvUploadIdPhoto.setText("证件正面已上传");
        }else if (AppUtils.isStringValid(item.getBack_name())) {
            viewHolder.bltTvUploadIdPhoto.setText("证件反面已上传");
        }else{
            viewHolder.bltTvUploadIdPhoto.setHint(activity.getResources().getString(R.string.tips_upload_id_photo));
        }
    }

    @SensorsDataInstrumented
    private void onRemoveClick(Persion item, View v) {
        // The form removes the roommate from the contract and from this list, and lowers the count.
        host.removeRoommate(items.indexOf(item));
        // The click is reported to the analytics SDK after the handler has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onIdTypeClick(Persion item, View v) {//证件类型
        // 1 selects the card-type branch in showOptionDialog.
        showOptionDialog((BltTextView) v, R.array.documents, item, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUploadClick(int position, Persion item, View v) {//上传证件
        // Each side is chosen on its own: the local name when it passes isStringValid, otherwise
        // the uploaded front_name or back_name.
        uploadFileListener.onUploadFileClick(position,
                AppUtils.isStringValid(item.getLocalFrontName()) ? item.getLocalFrontName() : item.getFront_name(),
                AppUtils.isStringValid(item.getLocalBackName()) ? item.getLocalBackName() : item.getBack_name());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRelationshipClick(Persion item, View v) {//与租客关系
        // Any index other than 1, here 2, selects the relationship branch.
        showOptionDialog((BltTextView) v, R.array.relationshipMyself, item, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnUploadFileClickListener{
        void onUploadFileClick(int position,String frontName,String backName);
    }
    /**
     * Opens a bottom list built from arrayRes with the entry equal to the current text
     * pre-selected, then writes the pick into both the Persion and the view tag. Index 1 stores
     * the zero-based pick as card_type. Any other index stores pick+1 as relationship, so picking
     * the first relationship entry stores "1".
     */
    private void showOptionDialog(final TextView target, @ArrayRes int arrayRes, final Persion persion, final int index){
        String currentTxt = target.getText().toString();
        BottomCheckableListDialogFragment dialogFragment = new BottomCheckableListDialogFragment();
        dialogFragment.setItems(Arrays.asList(activity.getResources().getStringArray(arrayRes)));
        dialogFragment.selectItem(currentTxt);
        dialogFragment.show(host.getSupportFragmentManager());
        dialogFragment.setOnItemClickListener((fragment, text, position) -> {
            if (index==1){
                persion.setCard_type(position+"");
                target.setTag(position+"");
            }else {
                persion.setRelationship((position+1)+"");
                target.setTag((position+1)+"");
            }
            // Only the view text changes here; the row is not rebound and the adapter is not
            // notified.
            target.setText(text);
            fragment.dismiss();
        });
    }
    /**
     * Its fields are filled by ButterKnife.bind through AddPersionAdapter$ViewHolder_ViewBinding;
     * the Unbinder returned by bind is not kept.
     */
    public static class ViewHolder {
        public TextView tvPersionNum;//同住人名称
        public TextView tvDelete;//删除同住人
        public EditText etName;//姓名
        public EditText etIdNumber;//证件号码
        public EditText etPhoneNumber;//联系方式
        public BltTextView bltTvChooseIdType, bltTvUploadIdPhoto, bltTvRelationshipMyself;
        public TextView tvRelationshipMyselfTitle;//与本人关系标题

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
