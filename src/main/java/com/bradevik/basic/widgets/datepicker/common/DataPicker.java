/*
 * A wheel picker of strings that keeps its own record of the selected index and text, and passes
 * each wheel selection on to any number of listeners. The constructor reads an optional XML item
 * list and a width sample. It then routes the wheel's selection callback into
 * dispatchWheelSelected and registers updateSelection as the first list entry, so the cached index
 * and text are updated before any listener added later is told. getCurrentData falls back to the
 * data list when no text is cached, and selectItem keeps the cache in line with programmatic
 * moves.
 */
package com.bradevik.basic.widgets.datepicker.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.datepicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 单数据类型选择器
 */
public class DataPicker extends WheelPicker<String> {

    /**
     * Created lazily on the first add and null until then, which both dispatch and remove
     * tolerate.
     */
    private List<OnWheelChangeListener<String>> wheelChangeListeners;
    private int currentIndex;
    private String currentData;

    public DataPicker(Context context) {
        this(context, null);
    }

    public DataPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        // Makes the fan-out the wheel's callback; the next line puts updateSelection at the head
        // of the list.
        setOnWheelChangeListener(this::dispatchWheelSelected);
        addOnWheelChangeListener(this::updateSelection);
    }

    /**
     * 派发选择改变
     *
     * @param item     选中的值
     * @param position 选中的索引
     */
    private void dispatchWheelSelected(String item, int position) {
        if (AppUtils.isCollectionNotEmpty(wheelChangeListeners)) {
            for (OnWheelChangeListener<String> wheelChangeListener : wheelChangeListeners) {
                wheelChangeListener.onWheelSelected(item, position);
            }
        }
    }

    private void updateSelection(String item, int position) {
        currentIndex = position;
        currentData = item;
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.DataPicker);
            // Each entry is converted with toString so the list holds plain Strings.
            CharSequence[] items = typedArray.getTextArray(R.styleable.DataPicker_blt_data_source);
            String itemMaximumWidthText = typedArray.getString(R.styleable.DataPicker_blt_max_length_data);
            if (items != null && items.length > 0) {
                List<String> data = new ArrayList<>(items.length);
                for (CharSequence item : items) {
                    data.add(item.toString());
                }
                setDataList(data);
                if (data.size() > 0) {
                    // Seeds the cache with the first XML item so the getters return it before any
                    // scroll.
                    currentIndex = 0;
                    currentData = data.get(0);
                }
            }
            if (!TextUtils.isEmpty(itemMaximumWidthText)) {
                setItemMaximumWidthText(itemMaximumWidthText);
            }
        } finally {
            if (typedArray != null) {
                // Recycled in finally so the styled attributes are released even if reading them
                // throws.
                typedArray.recycle();
            }
        }
    }

    public void addOnWheelChangeListener(OnWheelChangeListener<String> wheelChangeListener) {
        if (wheelChangeListeners == null) {
            wheelChangeListeners = new ArrayList<>();
        }
        wheelChangeListeners.add(wheelChangeListener);
    }

    /**
     * 返回当前选中的数据
     *
     * @return 当前选中的数据
     */
    public String getCurrentData() {
        // Cached text wins; otherwise it is looked up by index and cached, e.g. list ["a","b","c"]
        // with index 1 gives "b", while index 5 leaves it null.
        if (currentData != null) {
            return currentData;
        }

        List<String> dataList = getDataList();
        if (dataList != null && dataList.size() > currentIndex) {
            currentData = dataList.get(currentIndex);
        }

        return currentData;
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    public void removeOnWheelChangeListener(OnWheelChangeListener<String> listener) {
        if (wheelChangeListeners != null) {
            wheelChangeListeners.remove(listener);
        }
    }

    /**
     * 同步当前数据
     *
     * @param currentData 当前选中的数据
     */
    public void setCurrentData(String currentData) {
        // Only the cached field changes here and in setCurrentIndex; the wheel position is not
        // moved.
        this.currentData = currentData;
    }

    /**
     * 同步当前索引，负数按 0 处理
     *
     * @param currentIndex 当前选中的索引
     */
    public void setCurrentIndex(int currentIndex) {
        // There is no upper bound check, e.g. -3 is stored as 0 but 9 on a three-item list is kept
        // as 9.
        if (currentIndex < 0) {
            this.currentIndex = 0;
        } else {
            this.currentIndex = currentIndex;
        }
    }

    @Override
    public void selectItem(int index, boolean animated) {
        // A negative index is ignored without scrolling.
        if (index < 0) {
            return;
        }
        super.selectItem(index, animated);
        List<String> dataList = getDataList();
        // An index past the list end still reaches the superclass but leaves the cached index and
        // text unchanged.
        if (dataList != null && dataList.size() > index) {
            currentIndex = index;
            currentData = dataList.get(index);
        }
    }
}
