/*
 * Single shared LiveData that publishes the area list, where each area holds subdistricts whose
 * checked flag marks a selection. getInstance returns the one instance created in Holder.
 * clearChecked resets every subdistrict's flag in place.
 */
package com.bradevik.componentservice;

import androidx.lifecycle.LiveData;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.AreaEntity;
import com.bradevik.componentservice.entity.SubdistrictEntity;

import java.util.List;

public class SubdistrictLiveData extends LiveData<List<AreaEntity>> {

    public static final class Holder{
        private static final SubdistrictLiveData INSTANCE = new SubdistrictLiveData();

        public static SubdistrictLiveData getInstance(){
            return INSTANCE;
        }
    }

    /**
     * Private so that only Holder creates the instance.
     */
    private SubdistrictLiveData(){}

    public static SubdistrictLiveData getInstance(){
        return Holder.getInstance();
    }

    /**
     * 清空所有分组的所有选中项
     */
    public void clearChecked(){
        // Edits the current entities directly without calling setValue, so observers are not
        // notified; a null or empty list does nothing.
        List<AreaEntity> areas = getValue();
        if (AppUtils.isCollectionNotEmpty(areas)){
            for (int i = 0;i < areas.size();++i){
                List<SubdistrictEntity> subdistricts = areas.get(i).getSubdistricts();
                if (AppUtils.isCollectionNotEmpty(subdistricts)) {
                    for (int j = 0; j < subdistricts.size(); ++j) {
                        subdistricts.get(j).setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Overrides the protected LiveData method as public so outside code can publish a new list.
     */
    @Override
    public void setValue(List<AreaEntity> list) {
        super.setValue(list);
    }

}
