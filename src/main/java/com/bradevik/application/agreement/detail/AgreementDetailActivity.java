/*
 * Shows one agreement in a web view and lets the user sign it. The entity comes from the launch
 * intent that start builds, or from the saved state after the screen is recreated. onCreate then
 * uses it to set the title, load the agreement page and decide whether the sign button shows. A
 * sign request posts the agreement id; on success the screen records signed, hides the button and
 * tells the agreement list, if one is registered in ObjectRegistry, which agreement changed. The
 * signed flag is saved with the entity, so a recreated screen does not offer signing again.
 */
package com.bradevik.application.agreement.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.LoadingObserver;
import com.bradevik.application.agreement.list.NotifyListAgreementChangeListener;
import com.bradevik.application.entity.AgreementEntity;
import com.bradevik.application.entity.AgreementsContract;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.ObjectRegistry;
import response.BltResponse;
import app.agreement.AgreementRequestFactory;

public class AgreementDetailActivity extends BltBaseActivity implements AgreementsContract.AgreementDetailPresenter {

    /**
     * Shared by the intent extra and the saved state bundle, so both paths in restoreEntity read
     * the same key.
     */
    private static final String AGREEMENT_ENTITY_KEY = "agreementEntity";
    private static final String SIGNED_KEY = "agreementSigned";

    public BltStatusBarManager statusBarManager;
    public AgreementsContract.AgreementDetailViw view;
    public AgreementRequestFactory requestFactory;

    private AgreementEntity agreementEntity;
    private boolean signed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // view is used on the next line, so setUp has to have assigned it before setContentView
        // runs.
        AgreementDetailInitializer.setUp(this);
        setContentView(view.getContentViewId());
        view.init();
        // Must run before the title and URL lines below, which read agreementEntity.
        restoreEntity(savedInstanceState);
        view.setTitleText(agreementEntity.getTitle());
        view.loadUrl(this, agreementEntity.getViewpdfUrl());
        // The sign button shows only when this screen has not signed yet, getUserCanSign() is 1
        // and getSignType() is not 3.
        view.setShowSignButton(!signed && agreementEntity.getUserCanSign() == 1 && agreementEntity.getSignType() != 3);
    }

    /**
     * Puts the entity in as a parcelable extra, which restoreEntity reads back on a fresh start.
     */
    public static void start(@NonNull Context context, AgreementEntity entity) {
        Intent starter = new Intent(context, AgreementDetailActivity.class);
        starter.putExtra(AGREEMENT_ENTITY_KEY, entity);
        context.startActivity(starter);
    }

    private void restoreEntity(Bundle savedInstanceState) {
        // A recreated screen takes both the entity and signed from the bundle. A fresh start
        // leaves signed false and needs an intent that carries the entity, as start provides.
        if (savedInstanceState != null) {
            agreementEntity = savedInstanceState.getParcelable(AGREEMENT_ENTITY_KEY);
            signed = savedInstanceState.getBoolean(SIGNED_KEY);
        } else {
            Intent intent = getIntent();
            agreementEntity = intent.getParcelableExtra(AGREEMENT_ENTITY_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(AGREEMENT_ENTITY_KEY, agreementEntity);
        outState.putBoolean(SIGNED_KEY, signed);
    }

    /**
     * Posts the agreement id; the LoadingObserver built with this activity receives the outcome.
     */
    @Override
    public void signAgreement() {
        new BltRequest.RequestStarter(this)
                .post("Agreement/actAgreement")
                .addParam("agreement_id", agreementEntity.getAgreementId())
                .build()
                .execute(new LoadingObserver<String>(this) {
                            @Override
                            public void onResultOk(String data) {
                                // Set first so that onSaveInstanceState saves it and a later
                                // onCreate keeps the button hidden.
                                AgreementDetailActivity.this.signed = true;
                                AgreementDetailActivity.this.view.showSuccessMessage("签署成功！");
                                AgreementDetailActivity.this.view.setShowSignButton(false);
                                notifyListChanged(agreementEntity.getAgreementId());
                            }

                            @Override
                            public void onResultNotOk(BltResponse<String> response) {
                                // On failure signed stays false and the button stays visible, so
                                // the user can try again.
                                AgreementDetailActivity.this.view.showWarningMessage(response.getMessage());
                            }
                        }
                );
    }

    private void notifyListChanged(String agrementId) {
        // Looks up the key that AgreementListActivity registers in onCreate and removes in
        // onDestroy; the null check covers the case where no list screen is registered.
        NotifyListAgreementChangeListener listener = (NotifyListAgreementChangeListener) ObjectRegistry.getInstance().get("agreement_list_change");
        if (listener != null) {
            listener.onAgreementSign(agrementId);
        }
    }
}
