/*
 * An endlessly looping image banner built on ViewPager. Its adapter reports Integer.MAX_VALUE
 * pages whenever data exists and maps each page index onto the list with a modulo, so swiping
 * never reaches an end. Auto-advance works by posting the view itself as a Runnable every 2000 ms:
 * each page-scroll callback restarts that countdown, and a bound Lifecycle pauses and resumes it.
 * The pager's scroller is replaced by reflection with BannerScroller, so page changes animate over
 * a fixed duration, and page ImageViews are recycled through a stack in the adapter.
 */
package com.bradevik.basic.widgets.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BltBannerView extends ViewPager implements Runnable, LifecycleObserver {
    private BannerAdapter adapter;
    private boolean started = false;

    public BltBannerView(@NonNull Context context) {
        super(context);
        // Edit-mode previews skip creating the adapter and replacing the scroller.
        if(isInEditMode())return;
        initAdapter();
    }

    public static class BannerAdapter extends PagerAdapter {
        /**
         * destroyItem pushes removed page views here, and instantiateItem pops them before it
         * creates new ones.
         */
        private final Stack<ImageView> recycledViews = new Stack<>();
        private List data = new ArrayList<>();
        /**
         * Set only while notifyDataSetChanged runs, so getItemPosition returns POSITION_NONE and
         * every attached page is rebuilt with the new data.
         */
        private boolean notifying = false;
        private Context context;
        private OnBannerItemClickListener itemClickListener;
        private RequestOptions requestOptions;
        private float radius = 0f;
        private RequestBuilder<Drawable> requestBuilder;

        public BannerAdapter(Context context) {
            this.context = context;
            initGlideRequests();
        }

        /**
         * Turns a virtual page index into a data index: with 3 items, page 7 becomes 1. An empty
         * list gives 0 and avoids a modulo by zero.
         */
        private int toRealPosition(int position) {
            int realCount = getRealCount();
            if (realCount > 0) {
                position = position % realCount;
            } else {
                position = 0;
            }
            return position;
        }

        /**
         * The radius is baked into requestOptions, so setCornerRadius must call this again for
         * later pages to use a new radius. The radius is passed through AppUtils.dp2px first, and
         * the bundled default drawable is prepared as the thumbnail shown while a load is pending.
         */
        private void initGlideRequests() {
            //使用glide圆角化图片
            MultiTransformation transformation = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(AppUtils.dp2px(context, radius), 0)
            );
            requestOptions = new RequestOptions().transform(transformation);
            //加载中的占位图
            requestBuilder = Glide.with(context)
                    .load(R.drawable.basic_bg_unload_default)
                    .apply(requestOptions);
        }

        public int getRealCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        //销毁回收
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Every page object comes from instantiateItem and is an ImageView, so the cast holds.
            container.removeView((View) object);
            recycledViews.add((ImageView) object);
        }

        public void setData(List data) {
            // Null becomes an empty list, which lets getCount and getRealCount skip null checks. A
            // non-null list is kept as given, not copied.
            this.data = data == null ? new ArrayList() : data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A non-empty list gives an effectively unlimited page count, and an empty one gives
            // no pages at all.
            return AppUtils.isCollectionNotEmpty(data) ? Integer.MAX_VALUE : 0;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (notifying) {
                return POSITION_NONE;
            } else return super.getItemPosition(object);
        }

        public void setCornerRadius(int radius) {
            // Glide requests are rebuilt only when the value actually changes. Pages that are
            // already shown keep their old corners until they are instantiated again.
            if (this.radius != radius) {
                this.radius = radius;
                initGlideRequests();
            }
        }

        @Override
        public @NonNull
        Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view;
            if (recycledViews.size() > 0) {
                view = recycledViews.pop();
            } else {
                view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (data.size() > 0) {
                List d = data;
                // With 4 items, page 10 shows item 2. Integer items are used as drawable resource
                // ids, and any other item is loaded by its toString() with the rounded-corner
                // options.
                Object item = d.get(position % d.size());
                if (item instanceof Integer) view.setImageResource((Integer) item);
                else {
                    RequestManager manager = Glide.with(container.getContext());
                    manager
                            .load(
                                    d.get(position % d.size())
                                            .toString()
                            )
                            .apply(requestOptions)
                            .thumbnail(requestBuilder)
                            .into(view);
                }
            }
            // A recycled view has its listener replaced here. The virtual position is captured and
            // reduced to a data index only when the click is dispatched.
            view.setOnClickListener(v -> dispatchItemClick(position, v));
            container.addView(view);
            return view;
        }

        @SensorsDataInstrumented
        private void dispatchItemClick(int position, View v) {
            // The listener is read once into a local before the null check. The click is reported
            // to Sensors Data tracking whether or not a listener is set.
            OnBannerItemClickListener listener = itemClickListener;
            if (listener != null) {
                listener.onBannerItemClick(v, toRealPosition(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }


        @Override
        public void notifyDataSetChanged() {
            notifying = true;
            super.notifyDataSetChanged();
            notifying = false;
        }

        public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
            this.itemClickListener = listener;
        }
    }

    private void initAdapter() {
        adapter = new BannerAdapter(getContext());
        setAdapter(adapter);
        // Every scroll callback, including the ones from a user drag, restarts the 2000 ms
        // countdown, so the banner does not advance right after a manual swipe.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scheduleAutoScroll();
            }
        });
        initScroller();
    }

    private void initScroller() {
        try {
            // Writes ViewPager's private mScroller field. If that fails, the error is printed and
            // the default scroller stays in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new BannerScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleAutoScroll() {
        // Removing first clears every pending post of this Runnable, so only one scheduled advance
        // exists afterwards.
        removeCallbacks(this);
        postDelayed(this, 2000);
    }

    /**
     * Uses the same modulo mapping as the adapter: with 5 photos, position 12 gives 2, and with no
     * photos it gives 0.
     */
    public int getRealPosition(int position) {
        int realCount = getRealPhotosCount();
        if (realCount > 0) return position % realCount;
        else return 0;
    }

    public void attach(@NonNull ComponentActivity activity) {
        bindToActivity(activity);
    }

    @SuppressLint("RestrictedApi")
    public void bindToActivity(@NonNull ComponentActivity activity) {
        bindToLifecycle(activity.getLifecycle());
    }

    public void bindToFragment(@NonNull Fragment fragment) {
        bindToLifecycle(fragment.getLifecycle());
    }

    /**
     * An unchecked cast that returns the adapter's current list itself.
     */
    public <T> List<T> getData() {
        return adapter.data;
    }

    public int getRealPhotosCount() {
        return adapter.getRealCount();
    }

    public void bindToLifecycle(@NonNull Lifecycle lifecycle) {
        // Removing first means a repeated bind to the same lifecycle leaves one registration.
        // Auto-scroll then starts at once, and started lets the pause and resume handlers act.
        lifecycle.removeObserver(this);
        lifecycle.addObserver(this);
        scheduleAutoScroll();
        started = true;
    }

    /**
     * Clearing started stops ON_RESUME from restarting the scroll, but the lifecycle observer
     * stays registered.
     */
    public void stopAutoScroll() {
        removeCallbacks(this);
        started = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancels the pending advance whatever the value of started.
        removeCallbacks(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (started) removeCallbacks(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (started) scheduleAutoScroll();
    }

    @Override
    public void run() {
        // Advances only when there are at least two items and a next virtual page exists.
        // Otherwise nothing is reposted, and the chain waits for a scroll, a resume or a bind to
        // schedule it again.
        if (adapter.getRealCount() > 1 && adapter.getCount() > getCurrentItem() + 1) {
            setCurrentItem(getCurrentItem() + 1);
            // Scroll callbacks during the page change call scheduleAutoScroll, which clears this
            // post before it reposts, so the pending advances never pile up.
            postDelayed(this, 2000);
        }
    }

    public void setNewData(List data) {
        adapter.setData(data);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        adapter.setOnBannerItemClickListener(listener);
    }

    public void setRadius(int radius) {
        adapter.setCornerRadius(radius);
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    public BltBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(isInEditMode())return;
        initAdapter();
    }

    /**
     * position is a data index in the range 0 to size-1, not the virtual pager index.
     */
    public interface OnBannerItemClickListener {
        void onBannerItemClick(View v, int position);
    }
}
