package api;

import android.app.Activity;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.bill.entity.BillListRequestEntity;

/**
 * The bill list requests of the unpaid bill screen (UnpaidBillListActivity.billApi); BillApi is the
 * implementation the screen is given.
 */
public interface MeterSocket {

    /**
     * Builds the request for one page of the list; the caller executes it and may cancel it.
     *
     * @param page     1 reloads the list, a higher number is the page appended
     * @param entrance the screen's entrance, sent as "entrance"
     */
    BltRequest requestBillList(Activity activity, BillListRequestEntity entity, int page, int entrance);
}
