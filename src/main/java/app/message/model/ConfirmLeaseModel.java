/*
 * Sends two message requests through the base model: one for a single rent payment message chosen
 * by id and flag, and one for the paged rent payment message list with its read filter. Each
 * strips empty values from its parameter map and reports to its own presenter observer.
 */
package app.message.model;

import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.landlord.message.contracts.ConfirmLeaseContract;
import com.bradevik.landlord.message.presenter.ConfirmLeasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ConfirmLeaseModel extends BaseMessageModel<ConfirmLeasePresenter> implements ConfirmLeaseContract.M {


    public ConfirmLeaseModel(ConfirmLeasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPayRentMassage(String id, String newFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("newFlag",newFlag);
        // Results go to the payment-message observer, not the list observer used below.
        subscribe(apiStores.actPayRentMassage(RetrofitUtil.removeEmptyValues(params)),presenter.getPayRentMassageObserver());
    }

    @Override
    public void getloadAllData(String p, String s, String is_all, int is_read, int entrance, boolean is_change_company) {
        Map<String, Object> params = new HashMap<>();
        params.put("P", p);
        params.put("S", s);
        params.put("is_all", is_all);
        params.put("is_read", is_read);
        params.put("entrance",entrance);
        params.put("is_change_company",is_change_company);
        subscribe(apiStores.messagePayRent(RetrofitUtil.removeEmptyValues(params)),presenter.getloadDataObserver());
    }
}
