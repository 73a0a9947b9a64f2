/*
 * Shows one image or a list of images in a swipeable pager of zoomable PhotoView pages, and can
 * finish with a delete result. The static start method packs the list under "photos" and the index
 * under "currentIndex". The CommonPhotoView methods replace the pager adapter with the given image
 * or list, and showDeleteButton adds the delete action. Each page loads its item with Glide and
 * toggles the toolbar on tap. A long press on an item whose text begins with "http" offers to
 * download it into the gallery. The toolbarVisible flag is shared by all pages through the inner
 * adapter.
 */
package com.bradevik.common.activity.photo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.DownloadUtil;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.utils.UriConverter;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.R;
import com.bradevik.common.activity.photo.presenter.CommonPhotoPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import presenter.PhotoPresenterImpl;

/**
 * Registered with ARouter under this path, so the screen can be opened by route as well as through
 * start.
 */
@Route(path = "/common/photo")
public class CommonPhotoActivity extends BaseActivity<CommonPhotoPresenter> implements CommonPhotoView {

    /**
     * Both views are assigned by CommonPhotoActivity_ViewBinding, so they stay null until that
     * binding has run.
     */
    public BltToolbar toolbar;
    public ViewPager viewPager;

    /**
     * Tracks whether the toolbar is shown; it starts true and flips on every photo tap from any
     * page.
     */
    private boolean toolbarVisible = true;

    /**
     * Generic over Parcelable so any parcelable image list can be passed; selectedPoision is
     * stored as the page to show first.
     */
    public static <T extends Parcelable> void start(Context context, ArrayList<T> pictures, int selectedPoision) {
        Intent intent = new Intent(context, CommonPhotoActivity.class);
        intent.putParcelableArrayListExtra("photos", pictures);
        intent.putExtra("currentIndex", selectedPoision);
        context.startActivity(intent);
    }

    @Override
    public CommonPhotoPresenter createPresenter() {
        return new PhotoPresenterImpl(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void showDeleteButton() {
        // Any click on the toolbar menu, whatever its label, finishes the screen with a result.
        toolbar.addMenuText(getString(R.string.delete));
        toolbar.setMenuClickListener((view, label) -> finishWithResult(view, label));
    }

    /**
     * Returns RESULT_OK with the presenter's original value under "original" and, only when the
     * presenter has one, the photo under "photoEntity"; the view and label arguments are not used.
     */
    private void finishWithResult(View view, int label) {
        Intent intent = new Intent();
        intent.putExtra("original", presenter.getOriginal());
        ContractPhoto photo = presenter.getPhoto();
        if (photo != null) {
            intent.putExtra("photoEntity", photo);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showPicture(String imageUrl) {
        // A single URL is wrapped in a one-element list so the same pager adapter serves both the
        // single and the list case.
        List<String> list = new ArrayList<>(1);
        list.add(imageUrl);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter<>(this, list);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showPictures(ArrayList<Parcelable> photos, int currentIndex) {
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photos);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the chosen page without a scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
    }

    /**
     * 放大缩小功能Adapter
     */
    public final class PhotoPagerAdapter<T> extends PagerAdapter {

        /**
         * Held for the fragment manager used by the save dialog and for posting download results
         * to the UI thread.
         */
        private FragmentActivity activity;
        private List<T> photos;

        public PhotoPagerAdapter(FragmentActivity activity, List<T> photos) {
            this.activity = activity;
            this.photos = photos;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast works because instantiateItem returns the page view itself as the key
            // object.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager rather than failing.
            return photos != null ? photos.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, int position) {
            // A new PhotoView is built and added for each page; the same view is returned as that
            // page's key.
            PhotoView view = new PhotoView(container.getContext());
            view.setLayoutParams(new ViewPager.LayoutParams());
            container.addView(view);
            final T imageUrl = photos.get(position);
            view.setOnPhotoTapListener((v, x, y) -> onPhotoTap(v, x, y));
            // Only items whose text form starts with "http" get the save-on-long-press action,
            // because saving downloads from that text as a URL.
            if (imageUrl != null && imageUrl.toString().startsWith("http")) {
                view.setOnLongClickListener((v) -> onPhotoLongClick(imageUrl, v));
            }
            // Uri items are loaded as a Uri; any other item is loaded from its toString text.
            if (imageUrl instanceof Uri) {
                Glide.with(container.getContext())
                        .applyDefaultRequestOptions(GlideRequestOptionHolder.pictureErrorOptions())
                        .load(((Uri) imageUrl))
                        .into(view);
            } else {
                Glide.with(container.getContext())
                        .applyDefaultRequestOptions(GlideRequestOptionHolder.pictureErrorOptions())
                        .load(imageUrl.toString())
                        .into(view);
            }
            return view;
        }

        /**
         * Opens a two-button confirmation dialog; returning true consumes the long press so no
         * other long-click handling follows.
         */
        private boolean onPhotoLongClick(T imageUrl, View v) {
            BltMessageDialog messageDialog = new BltMessageDialog();
            messageDialog.setTitle("提示");
            messageDialog.setMessage("是否需要保存此照片？");
            messageDialog.setButtonCount(2);
            messageDialog.setOnButtonClickListener((dialog, index) -> onSaveDialogClick(imageUrl, dialog, index));
            messageDialog.showInManager(activity.getSupportFragmentManager());
            return true;
        }

        private void onSaveDialogClick(T imageUrl, BltBaseDialog dialog, int index) {
            // Only the button at index 0 starts the download; every click closes the dialog.
            if (index == 0) {
                savePicture(imageUrl.toString());
            }
            dialog.dismiss();
        }

        private void savePicture(String imageUrl) {
            // Names the file after the current time in milliseconds plus .jpg, so saves made at
            // different moments get distinct names in the image directory.
            String fileName = System.currentTimeMillis() + ".jpg";
            DownloadUtil.getInstance().download(imageUrl, ImageUtils.IMAGE_DIR_PATH, fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File destinationFile) {
                    // The downloaded file is handed to UriConverter.saveToGallery; a null Uri from
                    // that call is reported as a failed save.
                    Uri imageUri = UriConverter.saveToGallery(activity, Uri.fromFile(destinationFile));
                    // Toasts are posted with runOnUiThread so they run on the main thread whatever
                    // thread calls the listener.
                    activity.runOnUiThread(() -> showSaveResultToast(imageUri));
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    activity.runOnUiThread(this::showDownloadFailedToast);
                }

                private void showDownloadFailedToast() {
                    ToastUtils.showText("图片下载失败...");
                }

                private void showSaveResultToast(Uri imageUri) {
                    if (imageUri != null) {
                        ToastUtils.showText("图片已保存至相册");
                    } else {
                        ToastUtils.showText("图片保存失败");
                    }
                }
            });
        }

        private void onPhotoTap(ImageView v, float x, float y) {
            // When the toolbar is shown it slides up by its own measured height (a 56 px toolbar
            // moves to -56); when hidden it slides back to 0, taking 300 ms each way.
            int toolbarOffset = toolbarVisible ? -toolbar.getMeasuredHeight() : 0;
            ViewCompat.animate(toolbar).setDuration(300).translationY(toolbarOffset).start();
            toolbarVisible = !toolbarVisible;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches by identity, since the key object and the page view are the same instance.
            return view == object;
        }
    }
}
