/*
 * Base presenter that holds one view and one model, creating the model as soon as the view is
 * attached. Subclasses supply the model through createModel and reach both through the public view
 * and model fields. destroy drops the view and tears down the model, so neither may be used by the
 * subclass afterwards.
 */
package com.bradevik.landlord.message.presenter;

import com.bradevik.landlord.message.model.BaseModel;
import com.bradevik.landlord.message.view.BaseView;

public abstract class AbstractPresenter<V extends BaseView<? extends BBasePresenter>, M extends BaseModel> implements BBasePresenter {

    public V view;
    public M model;

    public AbstractPresenter(V view) {
        this.view = view;
        // createModel runs inside the super constructor, before any subclass field initializer, so
        // a subclass's createModel must not read its own fields; the subclasses here only pass
        // this to the model.
        this.model = createModel();
    }

    public abstract M createModel();

    @Override
    public void destroy() {
        this.view = null;
        // The null check plus clearing the field lets destroy be called more than once without
        // destroying the model twice.
        if (model != null) {
            this.model.destroy();
            this.model = null;
        }
    }

}
