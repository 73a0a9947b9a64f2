package faq;

import com.bradevik.application.ui.faq.FaqPresenter;
import com.bradevik.application.ui.faq.FaqView;
import com.bradevik.basic.ui.mvp2.BasePresenter;

/**
 * Presenter of the FAQ list. The screen loads the list itself, so this only carries the lifecycle.
 */
public class FaqPresenterImpl extends BasePresenter<FaqView> implements FaqPresenter {

    public FaqPresenterImpl(FaqView view) {
        super(view);
    }
}
