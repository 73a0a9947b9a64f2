/*
 * Provides a two-page pager for recharging a meter. Page 0 is a list of recharge options backed by
 * MeterWindowAdapter, and page 1 is a single input field for the amount. Taps on the list are
 * forwarded to the listener given to setRechargeTypeListener. windowAdapter and rechargeInput are
 * exposed so that callers can read the selection and the entered value once their pages exist.
 */
package com.bradevik.landlord.device.meter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterRechargeAdapterEntity;

import java.util.ArrayList;

public class MeterRechargePageAdapter extends PagerAdapter {

    /**
     * Stays null until page 0 has been instantiated, and is replaced each time that page is
     * rebuilt.
     */
    public MeterWindowAdapter windowAdapter;
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Stays null until page 1 has been instantiated.
     */
    public EditText rechargeInput;
    private OnRechargeTypeListener typeListener;
    private ArrayList<MeterRechargeAdapterEntity> rechargeItems;

    public MeterRechargePageAdapter(Context context, ArrayList<MeterRechargeAdapterEntity> dataList) {
        this.context = context;
        this.rechargeItems = dataList;
    }

    @Override
    public int getCount() {
        // The page count is fixed; positions 0 and 1 are the only ones handled below.
        return 2;
    }

    /**
     * <p>
     *     1.初始化Items
     *     2.传递选择类型接口事件
     * </p>
     * @param container 容器
     * @param position 位置
     * @return Items
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View item;
        LayoutInflater mInflater = LayoutInflater.from(container.getContext());

        if(position==0){
            item = mInflater.inflate(R.layout.popwindow_meter_recycle, container, false);
            recyclerView = item.findViewById(R.id.rv_window_recarge);
            windowAdapter = new MeterWindowAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            windowAdapter.bindToRecyclerView(recyclerView);
            // The adapter is given the same list passed to the constructor, so changes made to
            // that list by the caller show up here after a refresh.
            windowAdapter.setNewData(rechargeItems);

            windowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Passes the list adapter and the tapped row, so the listener can look up
                        // the chosen option itself.
                        typeListener.onTypeSelect(adapter,position);
                }
            });

        }else{
            item = mInflater.inflate(R.layout.popwindow_meter_input, container, false);
            rechargeInput = item.findViewById(R.id.et_meter_recharge);
        }
        // The page must be added to the container before it is returned, because isViewFromObject
        // matches the view with the returned object.
        container.addView(item);
        return item;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own root view.
        return view == object;
    }


    public void setRechargeTypeListener(OnRechargeTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public interface OnRechargeTypeListener{
        void onTypeSelect(BaseQuickAdapter adapter,int position);
    }

}
