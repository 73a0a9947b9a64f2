/*
 * Lets the user pick a front and a back ID photo and returns their file paths to the caller. Paths
 * and a position come in through the intent or saved state, and they go back unchanged unless a
 * new photo was picked. Picking a photo sets an edit flag that makes Back ask before leaving. The
 * view shows the photos and forwards taps to this activity's presenter methods, which open the
 * photo picker or submit, and when checkPhotoCount is set both photos are required before the
 * result is returned.
 */
package com.bradevik.landlord.contract.idphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elvalio.baseui.toast.ToastUtils;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadIdPhotoActivity extends BltBaseActivity implements LeaseContract.UploadIdPhotoPresenter {
    /**
     * Saved-state key for editMode; restoreState also reads it from the launch extras, where
     * neither launcher here sets it.
     */
    private static final String EDIT_KEY = "edit";
    public LeaseContract.UploadIdPhotoView view;
    @Arg("checkPhotoCount")
    public boolean checkPhotoCount;
    /**
     * Becomes true once a photo is picked on this screen and is saved across recreation.
     */
    private boolean editMode = false;
    private String frontPhoto;
    private String backPhoto;
    /**
     * Index passed by the caller and returned unchanged in the result; it is 0 when the caller
     * used launchForResult.
     */
    private int position=0;
    
    /**
     * Null paths are left out of the intent, so restoreState reads them back as null.
     */
    public static void launchForResult(Activity activity, int requestCode, String frontImgPath, String backImgPath) {
        Intent intent = new Intent(activity, UploadIdPhotoActivity.class);
        if (frontImgPath != null) {
            intent.putExtra("front", frontImgPath);
        }
        if (backImgPath != null) {
            intent.putExtra("back", backImgPath);
        }
        
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Like launchForResult, plus a position that the result carries back so the caller can tell
     * which entry the photos belong to.
     */
    public static void launchForResultWithPosition(Activity activity, int requestCode, String frontImgPath, String backImgPath,int position) {
        Intent intent = new Intent(activity, UploadIdPhotoActivity.class);
        if (frontImgPath != null) {
            intent.putExtra("front", frontImgPath);
        }
        if (backImgPath != null) {
            intent.putExtra("back", backImgPath);
        }
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }
    
    
    private void restoreState(Bundle savedInstanceState) {
        // Saved state takes precedence over the launch extras, so photos picked before recreation
        // are not replaced by the original paths. Missing keys give null paths, position 0 and
        // editMode false.
        Bundle state = null == savedInstanceState ? getIntent().getExtras() : savedInstanceState;
        if (null != state) {
            frontPhoto=state.getString("front");
            backPhoto=state.getString("back");
            position=state.getInt("position");
            editMode=state.getBoolean(EDIT_KEY);
        }
    }
    
    @Override
    public void onBackPressed() {
        if (editMode) {
            new AlterDialogBuilder(this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.tips_photo_not_saved)
                    .setPositiveButton(R.string.exit, (fragment, which) -> {
                        exitPage(fragment, which);
                    })
                    .setNegativeButton(R.string.cancel, (fragment, which) -> {
                        dismissDialog(fragment, which);
                    })
                    .show(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }
    
    private void exitPage(AlterDialogFragment fragment, int which) {
        // Calls the superclass behaviour directly; calling this class's onBackPressed would show
        // the dialog again because editMode is still true.
        super.onBackPressed();
    }
    
    private static void dismissDialog(AlterDialogFragment fragment, int which) {
        fragment.dismiss();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UploadIdPhotoViewBinder.INSTANCE.bindView(this);
        initView(view);
        // restoreState has to run before showIdPhotos so that the restored paths are the ones
        // shown.
        restoreState(savedInstanceState);
        view.showIdPhotos(frontPhoto,backPhoto);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EDIT_KEY, editMode);
        // Empty paths are not saved, so they restore as null.
        if (!TextUtils.isEmpty(frontPhoto)) {
            outState.putString("front", frontPhoto);
        }
        
        if (!TextUtils.isEmpty(backPhoto)) {
            outState.putString("back", backPhoto);
        }
        outState.putInt("position",position);
    }
    
    @Override
    public void selectedIdBackPhoto() {
        pickPhoto(false);
    }
    
    @Override
    public void selectedIdFrontPhoto() {
        pickPhoto(true);
    }
    
    private void pickPhoto(boolean isFront) {
        PhotoPickerBuilder builder = PhotoPickerBuilder.fromActivity(this);
        builder.video()
                .start(new PickerListener<ArrayList<BltFile>>() {
                    @Override
                    public void onCompressStart() {
                        
                    }
                    
                    @Override
                    public void onComplete(ArrayList<BltFile> files, List<File> originFiles) {
                        if (AppUtils.isNotEmpty(files)) {
                            // Only the first returned file is used.
                            BltFile file = files.get(0);
                            String path;
                            // Prefers the compressed copy and falls back to the original path;
                            // with neither, nothing changes and editMode keeps its value.
                            if (TextUtils.isEmpty(file.getCompressedPath())) {
                                path = file.getPath();
                            } else {
                                path = file.getCompressedPath();
                            }
                            if (TextUtils.isEmpty(path)) {
                                return;
                            }
                            editMode = true;
                            if (isFront) {
                                frontPhoto = path;
                                // Only the changed side is redrawn; showIdPhotos skips the null
                                // for the other side, so that image stays as it was.
                                view.showIdPhotos(frontPhoto,null);
                            } else {
                                backPhoto = path;
                                view.showIdPhotos(null,backPhoto);
                            }
                        }
                    }
                    
                    
                    @Override
                    public void onError(Throwable throwable) {
                        // A failed pick is reported and a toast is shown; the stored paths and
                        // editMode are unchanged.
                        BugManager.getInstance().reportException(throwable);
                        AppUtils.showToast(getApplicationContext(), getString(R.string.photo_is_bad));
                    }
                });
    }
    @Override
    public void submit() {
        // The front is checked first, so a missing front is reported even when the back is also
        // missing; each failure shows an error toast and keeps the page open.
        if(checkPhotoCount){
            if(TextUtils.isEmpty(frontPhoto)){
                ToastUtils.showError("请上传证件正面照片");
                return;
            }else if(TextUtils.isEmpty(backPhoto)){
                ToastUtils.showError("请上传证件背面照片");
                return;
            }
        }
        // Only non-empty paths go into the result, so the caller should read a missing key as no
        // photo; position is always returned.
        Intent data = new Intent();
        if (!TextUtils.isEmpty(frontPhoto)) {
            data.putExtra("front", frontPhoto);
        }
        if (!TextUtils.isEmpty(backPhoto)) {
            data.putExtra("back", backPhoto);
        }
        data.putExtra("position", position);
        setResult(RESULT_OK, data);
        finish();
    }
}
