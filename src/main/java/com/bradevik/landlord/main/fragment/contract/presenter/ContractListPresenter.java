/*
 * Defines the contract-list presenter contract and the builder for its request parameters.
 * ParamBuilder keeps one mutable map of filter, sort and paging entries, with most values stored
 * as strings, and chainable setters and clear methods edit it in place. The implementation sends
 * the map with each list request, so any change here shapes the next load. Resetting the builder
 * also clears the shared date-range LiveData.
 */
package com.bradevik.landlord.main.fragment.contract.presenter;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.landlord.main.fragment.contract.model.DateRangeLiveData;

import java.util.HashMap;
import java.util.Map;

public interface ContractListPresenter extends BasePresenterInterface {

    void loadData(int page);

    ParamBuilder getParamBuilder();

    final class ParamBuilder {

        /**
         * The page entry must stay a String, because getPage casts it.
         */
        private final Map<String, Object> params = new HashMap<>(20);

        /**
         * New builders start at page 1 with 10 items per page.
         */
        public ParamBuilder() {
            setPage(1);
            setPageSize(10);
        }

        /**
         * Also sets the shared date range to null, so it must run on the main thread like any
         * LiveData setValue.
         */
        public void reset() {
            params.clear();
            setPage(1);
            setPageSize(10);
            DateRangeLiveData.getInstance().setValue(null);
        }

        /**
         * Parses the stored page, such as "3" giving 3, and falls back to 1 when the entry is
         * missing or empty; a non-numeric string would throw NumberFormatException.
         */
        public int getPage() {
            String pageStr = (String) params.get("P");
            if (!TextUtils.isEmpty(pageStr)) {
                return Integer.parseInt(pageStr);
            } else {
                return 1;
            }
        }

        /**
         * Returns the live map, not a copy, so changes made by the caller change the builder.
         */
        public Map<String, Object> getParams() {
            return params;
        }

        public final ParamBuilder setCheckoutDate(String checkoutDate) {
            params.put("checkout_date", checkoutDate);
            return this;
        }

        /**
         * Stored as text, so a status of 2 becomes "2".
         */
        public final ParamBuilder setContractStatus(int contractStatus) {
            params.put("contract_status", String.valueOf(contractStatus));
            return this;
        }

        /**
         * Both bounds are written together, and clearEndDateRange removes both.
         */
        public final ParamBuilder setEndDateRange(String endDateFirst, String endDateLast) {
            params.put("end_date_first", endDateFirst);
            params.put("end_date_last", endDateLast);
            return this;
        }

        public final ParamBuilder setPageSize(int count) {
            params.put("S", String.valueOf(count));
            return this;
        }

        public final ParamBuilder setPage(int page) {
            params.put("P", String.valueOf(page));
            return this;
        }

        /**
         * Calls reset first, so a search drops every other filter and the date range and goes back
         * to page 1 with size 10. For example, a set contract status is gone after
         * setSearchStr("a").
         */
        public final ParamBuilder setSearchStr(String searchStr) {
            reset();
            params.put("searchStr", searchStr);
            return this;
        }

        /**
         * The 0 to 2 range is only an annotation; out-of-range values are still stored.
         */
        public final ParamBuilder setSortWay(@IntRange(from = 0, to = 2) int way) {
            params.put("sort_way", String.valueOf(way));
            return this;
        }

        public final ParamBuilder setStartDateRange(String startDateFirst, String startDateLast) {
            params.put("start_date_first", startDateFirst);
            params.put("start_date_last", startDateLast);
            return this;
        }

        /**
         * Removing a key that is absent does nothing, so each clear method can be called freely.
         */
        public final ParamBuilder clearCheckoutDate() {
            params.remove("checkout_date");
            return this;
        }

        public final ParamBuilder clearContractStatus() {
            params.remove("contract_status");
            return this;
        }

        public final ParamBuilder clearEndDateRange() {
            params.remove("end_date_first");
            params.remove("end_date_last");
            return this;
        }

        public final ParamBuilder clearSearchStr() {
            params.remove("searchStr");
            return this;
        }

        public final ParamBuilder clearSortWay() {
            params.remove("sort_way");
            return this;
        }

        public final ParamBuilder clearStartDateRange() {
            params.remove("start_date_first");
            params.remove("start_date_last");
            return this;
        }
    }
}
