/*
 * Requests the meter message list: paging and filter arguments go into a parameter map, empty
 * values are stripped, and the call is subscribed through the base model so its result reaches the
 * presenter's load-data observer.
 */
package app.message.model;

import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.landlord.message.contracts.AmmeterContract;
import com.bradevik.landlord.message.presenter.AmmeterPresenter;

import java.util.HashMap;
import java.util.Map;

public class AmmeterModel extends BaseMessageModel<AmmeterPresenter> implements AmmeterContract.M {

    public AmmeterModel(AmmeterPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getloadAllData(String p, String s, String is_all, boolean requestAll, int entrance,
                               boolean is_change_company) {
        Map<String, Object> params = new HashMap<>();
        params.put("P", p);
        params.put("S", s);
        params.put("is_all", is_all);
        params.put("entrance",entrance);
        params.put("is_change_company",is_change_company);
        // entrance and is_change_company enter the map boxed as Integer and Boolean.
        subscribe(apiStores.messageMeter(RetrofitUtil.removeEmptyValues(params)),presenter.getloadDataObserver());
    }
}
