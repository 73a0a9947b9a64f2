/*
 * Requests the lease-expiry message list, passing paging and filter arguments to
 * ApiStores.messageContract and routing the result to the presenter's load-data observer.
 */
package app.message.model;

import com.bradevik.landlord.message.contracts.LeaseExpiresContract;
import com.bradevik.landlord.message.presenter.LeaseExpiresPresenter;

import java.util.HashMap;
import java.util.Map;

public class LeaseExpiresModel extends BaseMessageModel<LeaseExpiresPresenter> implements LeaseExpiresContract.M {
    public LeaseExpiresModel(LeaseExpiresPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getloadAllData(String p, String s, String is_all, int entrance, boolean is_change_company) {
        Map<String, Object> params = new HashMap<>();
        params.put("P", p);
        params.put("S", s);
        params.put("is_all", is_all);
        params.put("entrance",entrance);
        params.put("is_change_company",is_change_company);
        // The map goes unfiltered, unlike the meter and rent models, so null arguments reach the
        // request as null entries.
        subscribe(apiStores.messageContract(params),presenter.getloadDataObserver());

    }
}
