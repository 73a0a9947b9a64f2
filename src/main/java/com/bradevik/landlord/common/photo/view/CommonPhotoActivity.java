/*
 * Full-screen photo viewer. start2 packs a list of Parcelable photos and a start index into the
 * intent, and the PhotoPageView callbacks showPhoto, showPhotos and setupDeleteMenu fill the pager
 * and toolbar. Each page is a zoomable PhotoView loaded through Glide from the item's toString(),
 * and tapping any page slides the toolbar up out of view or back down. When the delete menu is
 * present, tapping it returns the current photo to the caller with RESULT_OK and closes the
 * screen.
 */
package com.bradevik.landlord.common.photo.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.common.photo.presenter.PhotoPresenter;
import com.bradevik.landlord.common.photo.presenter.PhotoPresenterImpl;
import com.bradevik.landlord.entity.ContractDetailEntity;
import com.bradevik.landlord.utils.ImageOptions;
import com.bradevik.landlord.widget.SimpleToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用查看大图页面（包含删除菜单）
 */

public class CommonPhotoActivity extends BaseActivity implements PhotoPageView {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * One flag shared by all pages tracks whether the toolbar is on screen, so a tap on any photo
     * toggles the same state.
     */
    private boolean toolbarVisible = true;

    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    /**
     * @param activity 上下文context
     * @param photos   传递进来相关contractPhotos
     * @param position 当前第几张的position
     */
    public static <T extends Parcelable> void start2(Activity activity, ArrayList<T> photos, int position) {
        // The extra keys "photos" and "currentPage" must match what the reading side expects.
        Intent intent = new Intent(activity, CommonPhotoActivity.class);
        intent.putParcelableArrayListExtra("photos", photos);
        intent.putExtra("currentPage", position);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    protected PhotoPresenter createPresenter() {
        return new PhotoPresenterImpl(this);
    }

    /**
     * 显示单张图片
     */
    @Override
    public void showPhoto(String photo) {
        // A single URL is wrapped in a one-item list so the same pager adapter serves both cases;
        // no start page is set because there is only one.
        List<String> photos = new ArrayList<>(1);
        photos.add(photo);
        PhotoPagerAdapter<String> adapter = new PhotoPagerAdapter<>(photos);
        viewPager.setAdapter(adapter);
    }

    /**
     * 是否可以删除当前页面的设置
     */
    @Override
    public void setupDeleteMenu() {
        toolbar.addTextMenu(getString(R.string.delete));
        toolbar.setMenuClickListener((target,view) -> {
                Intent data = new Intent();
                // The result carries "original" from the presenter and, only when the presenter
                // holds one, the ContractPhoto under "photoEntity".
                data.putExtra("original", ((PhotoPresenter) mPresenter).getOriginal());//当前点击的图片
                ContractDetailEntity.ContractPhoto photoEntity = ((PhotoPresenter) mPresenter).getPhotoEntity();
                if (photoEntity != null) {
                    data.putExtra("photoEntity", photoEntity);
                }
                // Setting RESULT_OK before finish hands the chosen photo back to whoever started
                // this screen for a result.
                setResult(RESULT_OK, data);
                finish();
        });
    }

    @Override
    public void showPhotos(ArrayList<Parcelable> photos, int position) {
        final PhotoPagerAdapter<Parcelable> adapter = new PhotoPagerAdapter<>(photos);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    /**
     * 图片展示parger
     */
    private final class PhotoPagerAdapter<T> extends PagerAdapter {

        /**
         * Items may be URL strings or Parcelables; only their toString() is used, when loading.
         */
        private List<T> items;

        PhotoPagerAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list yields an empty pager instead of an exception.
            return items != null ? items.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final PhotoView imageView = new PhotoView(container.getContext());
            imageView.setLayoutParams(new ViewPager.LayoutParams());
            container.addView(imageView);
            imageView.setOnPhotoTapListener((view,x,y) -> {
                // Hiding moves the toolbar up by its measured height, so a 168-pixel toolbar goes
                // to translationY -168 over 300 ms; showing returns it to 0.
                int translationY = toolbarVisible ? (int) (-toolbar.getMeasuredHeight()) : 0;
                ViewCompat.animate(toolbar).setDuration(300).translationY(translationY).start();
                toolbarVisible = !toolbarVisible;
            });
             Glide
                    .with(container.getContext())
                    .applyDefaultRequestOptions(ImageOptions.defaultOptions())
                    .load(items.get(position).toString())
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, keeping the container in step with
            // the pager.
            container.removeView((View) object);
        }
    }
}
