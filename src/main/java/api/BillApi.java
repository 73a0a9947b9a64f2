package api;

import android.app.Activity;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.bill.entity.BillListRequestEntity;

/**
 * The bill list request: page, page size and the list screen's filters (date type or date range,
 * bill items, subdistricts).
 */
public class BillApi implements MeterSocket {

    @Override
    public BltRequest requestBillList(Activity activity, BillListRequestEntity entity, int page, int entrance) {
        BltRequest.RequestBuilder builder = new BltRequest.RequestStarter(activity)
                .post("Bill/getBillList")
                .setEntrance(entrance)
                .putInt("P", page)
                .putInt("S", entity.getOnePageCount())
                .putDate("begin_time", entity.getBeginTime())
                .putDate("end_time", entity.getEndTime())
                .putObject("cost_type", entity.getCostTypes())
                .putObject("subdistrict_ids", entity.getSubdistrictIds());
        // A type of 0 or below means no preset date filter.
        if (entity.getDateType() > 0) {
            builder.putInt("date_type", entity.getDateType());
        }
        return builder.build();
    }
}
