package presenters;

import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.bill.ui.refund.presenter.RefundPresenter;
import com.bradevik.bill.ui.refund.view.RefundView;

/**
 * The refund screen loads its pages itself; its presenter only carries the base lifecycle.
 */
public class RefundPresenterImpl extends BasePresenter<RefundView> implements RefundPresenter {
    public RefundPresenterImpl(RefundView view) {
        super(view);
    }
}
