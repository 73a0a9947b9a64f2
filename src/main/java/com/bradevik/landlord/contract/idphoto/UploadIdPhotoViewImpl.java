/*
 * Shows the two ID photo slots and routes their taps, and the confirm tap, to the presenter. init
 * binds the views and sets a white status bar. showIdPhotos loads each non-empty path with Glide,
 * center-cropped, and falls back to a side-specific drawable when loading fails. A null or empty
 * path leaves that slot's current image, so the presenter can update one side at a time.
 */
package com.bradevik.landlord.contract.idphoto;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;

public class UploadIdPhotoViewImpl extends LeaseContract.UploadIdPhotoView {
    @BindView(R.id.iv_id_front)
    public ImageView frontImageView;
    @BindView(R.id.iv_id_back)
    public ImageView backImageView;
    
    
    public UploadIdPhotoViewImpl(Activity activity, LeaseContract.UploadIdPhotoPresenter presenter) {
        super(activity, presenter);
    }
    
    private void loadImage(ImageView imageView,String idUrl,@DrawableRes int placeId){
        // Glide refuses to load for a destroyed activity, so the load is skipped once the activity
        // is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        Glide.with(getActivity())
                .load(idUrl)
                .apply(RequestOptions.centerCropTransform().error(placeId))
                .into(imageView);
    }
    @Override
    public void showIdPhotos(String frontId, String backId) {
        // Before init binds the views, or after they are unbound, the fields are null and nothing
        // is loaded.
        if(frontImageView==null){
            return;
        }
        if (!TextUtils.isEmpty(frontId)) {
            loadImage(frontImageView,frontId,R.drawable.ic_id_photo_front);
        }
        
        if (!TextUtils.isEmpty(backId)) {
            loadImage(backImageView,backId,R.drawable.ic_id_photo_back);
        }
    }
    
    /**
     * One handler serves all three views; the view id picks the presenter call.
     */
    @OnClick({R.id.iv_id_front, R.id.iv_id_back, R.id.blt_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_front:
                mPresenter.selectedIdFrontPhoto();
                break;
            case R.id.iv_id_back:
                mPresenter.selectedIdBackPhoto();
                break;
            case R.id.blt_tv_confirm:
                mPresenter.submit();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void init() {
        ButterKnife.bind(this, getContentView());
        new BltStatusBarManager(getActivity()).setStatusBarTintColor(Color.WHITE);
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.activity_upload_id_photo;
    }
}
