/*
 * Requests the payment-arrival message list with the page number as an int, passing the map
 * unfiltered to ApiStores.messageArrival.
 */
package app.message.model;

import com.bradevik.landlord.message.contracts.PayeeContract;
import com.bradevik.landlord.message.presenter.PayeePresenter;

import java.util.HashMap;
import java.util.Map;

public class PayeeModel extends BaseMessageModel<PayeePresenter> implements PayeeContract.M {
    public PayeeModel(PayeePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getloadAllData(int p, String s, String is_all, int entrance, boolean is_change_company) {
        Map<String, Object> params = new HashMap<>();
        params.put("P", p);
        params.put("S", s);
        params.put("is_all", is_all);
        params.put("entrance",entrance);
        params.put("is_change_company",is_change_company);
        // The observer is built with the same page number that was sent as P.
        subscribe(apiStores.messageArrival(params),presenter.getloadDataObserver(p));
    }
}
