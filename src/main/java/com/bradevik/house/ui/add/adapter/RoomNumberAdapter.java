/*
 * Shows one numeric input row per house-number attribute and writes typed text back into that
 * item's attrVal. Each bind swaps the row's text watcher, sets title, hint and enabled state, and
 * hooks focus changes; when a field loses focus and no attached field holds focus,
 * OnFocusLoseListener fires. clearAllValues and clearAndFocusFirst null every value and refresh
 * all rows, the latter then focusing the first attached field.
 */
package com.bradevik.house.ui.add.adapter;

import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.house.R;

public class RoomNumberAdapter extends BaseQuickAdapter<Subdistrict.Temp, BaseViewHolder> {
    private boolean editable = true;
    private OnFocusLoseListener focusLoseListener;

    public RoomNumberAdapter() {
        super(R.layout.recycler_item_house_numer_add_house);
    }

    private void bindContentWatcher(BaseViewHolder holder, EditText etContent) {
        // Removes the watcher stored on this field before adding a new one. Otherwise,
        // rebinding would stack watchers on the field.
        TextWatcher oldWatcher = (TextWatcher) etContent.getTag(R.id.etContent);
        if(oldWatcher!=null){
            etContent.removeTextChangedListener(oldWatcher);
        }
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChange(@Nullable String s) {
                // The adapter position is used as the data index directly, with no header offset.
                Subdistrict.Temp item = getItem(holder.getAdapterPosition());
                if(item!=null) {
                    item.setAttrVal(s);
                }
            }
        };
        etContent.addTextChangedListener(watcher);
        etContent.setTag(R.id.etContent,watcher);
    }

    /**
     * 判断是否有子项获取了焦点
     * @return 是否有子项获取了焦点
     */
    private boolean hasFocusedChild(){
        int count = getRecyclerView().getChildCount();
        // With no attached rows this reports focus, so no focus-lose event is sent.
        if(count<=0)return true;//无子项
        for(int i=0;i<count;i++){
            // Only attached children are checked, so rows scrolled out of view never count as
            // focused.
            EditText etContent = getRecyclerView().getChildAt(i).findViewById(R.id.etContent);
            if(etContent!=null && etContent.isFocused()){
                return true;
            }
        }
        return  false;
    }

    private void onContentFocusChanged(View v, boolean hasFocus) {
        // Only losing focus matters, and only when someone listens.
        if(hasFocus || focusLoseListener ==null){
            return;
        }
        if(hasFocusedChild()){
            return;
        }
        focusLoseListener.onFocusLose();
    }

    /**
     * 清空所有值
     */
    public void clearAllValues(){
        for(Subdistrict.Temp temp:getData()){
            temp.setAttrVal(null);
        }
        //刷新界面
        for(int i=0;i<getData().size();i++){
            // Each row is refreshed so its field shows the cleared value.
            notifyItemChanged(i,Boolean.TRUE);
        }
    }

    /**
     * 清空值并初始化输入框焦点
     */
    public void clearAndFocusFirst(){
        clearAllValues();
        //初始化输入框焦点
        if(getRecyclerView().getChildCount()>0){
            // Child 0 is the first attached row, which is the first item only when the list is not
            // scrolled.
            EditText firstEdit = getRecyclerView().getChildAt(0).findViewById(R.id.etContent);
            if(firstEdit!=null){
                firstEdit.requestFocus();
                firstEdit.requestFocusFromTouch();
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Subdistrict.Temp item) {
        EditText etContent = holder.getView(R.id.etContent);

        bindContentWatcher(holder,etContent);
        holder.setText(R.id.tvTitle,item.getShowName())
                .setText(R.id.etContent,item.getAttrVal())
        ;
        etContent.setHint(String.format("请输入%s",item.getShowName()));
        etContent.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etContent.setEnabled(editable);
        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            RoomNumberAdapter.this.onContentFocusChanged(v,hasFocus);
        });

        // The divider shows only on the last row: with 3 items, positions 0 and 1 hide it and
        // position 2 shows it.
        holder.setGone(R.id.viewDivider,holder.getAdapterPosition() != getItemCount()-1);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setOnFocusLoseListener(OnFocusLoseListener focusLoseListener) {
        this.focusLoseListener = focusLoseListener;
    }

    /**
     * 焦点失去监听器（最后一个失去焦点）
     */
    public interface OnFocusLoseListener{
        void onFocusLose();
    }
}
