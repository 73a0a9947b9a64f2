package di;

import androidx.annotation.NonNull;

import com.bradevik.bill.ui.list.UnpaidBillListActivity;
import com.bradevik.bill.ui.list.UnpaidBillListBinder;

/**
 * Gives the unpaid bill list screen its view, bill api and status bar manager.
 */
public class BillInjector {
    public static void inject(@NonNull UnpaidBillListActivity activity) {
        UnpaidBillListBinder.INSTANCE.bindActivity(activity);
    }
}
