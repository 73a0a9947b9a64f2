package presenter;

import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.house.ui.choose.presenter.ChooseHousePresenter;
import com.bradevik.house.ui.choose.view.ChooseHouseView;

/**
 * Presenter of the house picker. The picker loads and filters its lists itself; this presenter
 * only carries the view's lifecycle.
 */
public class ChooseHousePresenterImpl extends BasePresenter<ChooseHouseView> implements ChooseHousePresenter {

    public ChooseHousePresenterImpl(ChooseHouseView view) {
        super(view);
    }
}
