/*
 * Hosts the contract photo editing screen and acts as the presenter for its view. Photos arrive
 * through the intent built by start, or from saved state after recreation, and are pushed to the
 * view once it is initialised. The view reports edits through setHasEdit and ends with submit,
 * which returns the kept and deleted photos to the caller. While an edit is pending, back first
 * shows a confirmation dialog.
 */
package com.bradevik.landlord.contract.contractphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;

import java.util.ArrayList;

public class UploadContractPhotoActivity extends BltBaseActivity implements LeaseContract.UploadContractPhotoPresenter {

    public LeaseContract.UploadContractPhotoView presenterView;

    /**
     * Only restoreState assigns this list, so it holds the photos given at start or from saved
     * state, not later edits made in the view.
     */
    private ArrayList<PhotoEntity> photos;
    /**
     * The view sets this on any add or remove; it is also saved in state so the back-press dialog
     * still appears after recreation.
     */
    private boolean hasEdit = false;

    private static final String EXTRA_EDIT = "edit";

    public static void start(Activity activity, int requestCode, ArrayList<PhotoEntity> photos) {
        Intent intent = new Intent(activity, UploadContractPhotoActivity.class);
        // An empty or null list adds no extras, and restoreState then leaves photos null.
        if (AppUtils.isCollectionNotEmpty(photos)) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("contract_photos", photos);
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so after recreation the saved photos and
        // edit flag are used instead of the original extras.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (bundle != null) {
            photos = bundle.getParcelableArrayList("contract_photos");
            hasEdit = bundle.getBoolean(EXTRA_EDIT);
        }
    }

    @Override
    public void onBackPressed() {
        // With an edit pending, back shows a confirmation dialog instead of leaving at once.
        if (hasEdit) {
            new AlterDialogBuilder(this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.tips_photo_not_saved)
                    .setPositiveButton(R.string.exit, (dialog, which) -> onExitConfirmed(dialog, which))
                    .setNegativeButton(R.string.cancel, UploadContractPhotoActivity::onCancelClicked)
                    .show(this.getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    private void onExitConfirmed(AlterDialogFragment dialog, int which) {
        // Calls super directly so leaving does not pass through the hasEdit check again.
        super.onBackPressed();
    }

    private static void onCancelClicked(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContractPhotoViewInjector.INSTANCE.attachViewImpl(this);
        // initView runs before photos are shown because the view ignores showContractPhotos until
        // init has built its adapter.
        initView(presenterView);
        restoreState(savedInstanceState);
        if (AppUtils.isCollectionNotEmpty(photos)) {
            presenterView.showContractPhotos(photos);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (AppUtils.isCollectionNotEmpty(photos)) {
            outState.putParcelableArrayList("contract_photos", photos);
        }
        outState.putBoolean(EXTRA_EDIT, hasEdit);
    }

    @Override
    public void setHasEdit() {
        this.hasEdit = true;
    }

    @Override
    public void submit(ArrayList<PhotoEntity> photos, ArrayList<PhotoEntity> photosTobeDeleted) {
        // With no photos left, the activity finishes without setting a result. Otherwise RESULT_OK
        // carries the kept photos under contract_photos and any deleted ones under
        // delete_contract_photos.
        if (AppUtils.isCollectionNotEmpty(photos)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if (AppUtils.isCollectionNotEmpty(photos)) {
                bundle.putParcelableArrayList("contract_photos", photos);
            }
            if (AppUtils.isCollectionNotEmpty(photosTobeDeleted)) {
                bundle.putParcelableArrayList("delete_contract_photos", photosTobeDeleted);
            }
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}
