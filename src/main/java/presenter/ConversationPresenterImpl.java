package presenter;

import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.rongcloud.conversation.presenter.ConversationPresenter;
import com.bradevik.basic.utils.rongcloud.conversation.view.ConversationView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * The conversation screen's presenter; the IM kit does the screen's work, so it adds nothing to
 * the base.
 */
public class ConversationPresenterImpl extends BasePresenter<ConversationView> implements ConversationPresenter {

    @SuppressWarnings("deprecation")
    public ConversationPresenterImpl(ConversationView view, LifecycleProvider<?> provider) {
        super(view, provider);
    }
}
