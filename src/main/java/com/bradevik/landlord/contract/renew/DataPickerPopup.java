/*
 * Shows a full-screen popup with a DataPicker over a list of strings and hands the selected string
 * to an OnConfirmListener. The list and an initial index are held until bindContentView runs,
 * which binds the views, loads the list and then applies the stored index. Cancel dismisses the
 * popup, while confirm only reports the current data and leaves it open.
 */
package com.bradevik.landlord.contract.renew;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.landlord.R;

import java.util.List;

/**
 * 从列表中选择一项的popup
 */
public class DataPickerPopup extends BasePopup<DataPickerPopup> {

    public DataPicker dataPicker;
    public BltTextView backgroundTopView;
    public BltTextView cancelButton;
    public BltTextView confirmButton;

    private List<String> dataList;
    /**
     * Starting index, kept so it can be applied once dataPicker exists; it defaults to the first
     * item.
     */
    private int currentIndex = 0;

    public interface OnConfirmListener{
        void onConfirm(DataPickerPopup popup,String currentData);
    }

    private OnConfirmListener confirmListener;

    public DataPickerPopup(Context context, List<String> dataList) {
        setContext(context);
        this.dataList = dataList;
    }

    @Override
    public void configurePopup() {
        // The popup is sized to the full screen width and height, with focus, outside touch and
        // background dimming all turned off.
        setContentView(R.layout.popup_data_picker,AppUtils.getScreenWidth(context),AppUtils.getScreenHeight(context));
        ((DataPickerPopup)setFocusAndOutsideEnable(false)).setBackgroundDimEnable(false);
    }

    @Override
    public void bindContentView(View contentView, DataPickerPopup controller) {
        ButterKnife.bind(this,contentView);
        dataPicker.setDataList(dataList);
        // This runs after setDataList so that the index refers to the loaded items.
        setCurrentIndex(currentIndex);
    }

    public void onButtonClicked(View view) {
        int id = view.getId();
        if (id == R.id.blt_tv_cancel) {
            dismiss();
        } else if (id == R.id.blt_tv_confirm) {
            // There is no dismiss here; the listener receives the popup and closes it if needed.
            if (confirmListener != null){
                confirmListener.onConfirm(this,dataPicker.getCurrentData());
            }
        }
    }

    /**
     * Before binding, dataPicker is null, so setCurrentIndex(3) only stores 3 and bindContentView
     * selects item 3 later. After binding, the item is selected at once, with false passed as the
     * second argument.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        if (dataPicker != null){
            dataPicker.selectItem(currentIndex,false);
        }
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
