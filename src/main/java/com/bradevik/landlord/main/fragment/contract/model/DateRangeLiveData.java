/*
 * One app-wide LiveData for the chosen date range, built lazily by a nested holder class and
 * shared by every getInstance caller.
 */
package com.bradevik.landlord.main.fragment.contract.model;

import androidx.lifecycle.LiveData;

import com.bradevik.landlord.entity.DateRangeEntity;

public class DateRangeLiveData extends LiveData<DateRangeEntity> {

    public static DateRangeLiveData getInstance() {
        return Holder.getInstance();
    }

    /**
     * Made public so other classes can set it; as with LiveData, call it on the main thread.
     */
    @Override
    public void setValue(DateRangeEntity value) {
        super.setValue(value);
    }

    private DateRangeLiveData() {
    }

    public static class Holder {
        private static final DateRangeLiveData instance = new DateRangeLiveData();

        private Holder() {

        }

        public static DateRangeLiveData getInstance() {
            return instance;
        }
    }
}
