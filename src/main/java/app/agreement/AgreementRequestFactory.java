/*
 * Turns an optional agreement filter into a paged POST request for the agreement list. Each filter
 * field is read into a local, with a default used when the filter is null. The values go into a
 * parameter map, and the builder receives that map together with the activity and the caller's
 * request code.
 */
package app.agreement;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bradevik.application.entity.AgreementFilterEntity;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.utils.DateFormatHelper;

import java.util.HashMap;
import java.util.Map;

public class AgreementRequestFactory {

    public BltRequest buildRequest(Activity activity, @Nullable AgreementFilterEntity filterEntity, int requestCode) {

        boolean asc = (filterEntity != null && filterEntity.isAsc());
        // A sign type of -1 or below means no type is chosen, so a null value is sent.
        String signType = (filterEntity != null && filterEntity.getSignType() > -1) ? String.valueOf(filterEntity.getSignType()) : null;

        String startDateStart = filterEntity != null ? DateFormatHelper.getInstance().formatDate(filterEntity.getDateStart()) : null;
        String startDateEnd = filterEntity != null ? DateFormatHelper.getInstance().formatDate(filterEntity.getDateEnd()) : null;
        // Without a filter, the request asks for the first page of 10 rows.
        int page = filterEntity != null ? filterEntity.getPage() : 1;
        int onePageCount = filterEntity != null ? filterEntity.getOnePageCount() : 10;

        Map<String, Object> keys = new HashMap<>();

        keys.put("order", asc ? 1 : 0);
        keys.put("sign_type", signType);
        keys.put("startDateStart", startDateStart);
        keys.put("startDateEnd", startDateEnd);
        keys.put("P", page);
        keys.put("S", onePageCount);

        return new BltRequest.RequestStarter(activity)
                .post("Agreement/getList")
                .setEntrance(requestCode)
                .setParams(keys).build();
    }
}
