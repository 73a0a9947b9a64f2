/*
 * Supplies a ViewPager with two home menu pages. instantiateItem inflates the page-one or page-two
 * layout, attaches a holder, adds the page to the container and tags it with statistics properties
 * through SensorsTracker. The page view itself serves as the key object, matched by identity and
 * removed on destroy. Page-one clicks return through ViewHolderPage1.onViewClicked to
 * dispatchClick, which reads the listener at click time, so the listener may be set after the
 * pages exist.
 */
package com.bradevik.landlord.main.fragment.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

import java.util.Map;

public class MenusAdapter extends PagerAdapter {

    /**
     * May be null; dispatchClick then drops the click.
     */
    private View.OnClickListener onClickListener;


    /**
     * Passed unchanged to SensorsTracker for every page that is created.
     */
    private final Map<String, Object> statParams;

    public MenusAdapter(Map<String, Object> statParams) {
        this.statParams = statParams;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void dispatchClick(View view) {
        if (onClickListener != null)
            onClickListener.onClick(view);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view;
        // Any position other than 0 gets page two; with getCount fixed at 2, that is position 1.
        if (position == 0) {
            view = inflater.inflate(R.layout.pager_tiem_home_menus_page_1, container, false);
            // The holder is not stored; it stays reachable through the click listeners that its
            // binding attaches to the page's views.
            new ViewHolderPage1(view, this);
        } else {
            view = inflater.inflate(R.layout.pager_tiem_home_menus_page_2, container, false);
            // This holder keeps only the adapter and binds nothing from the page-two layout.
            new ViewHolderPage2(view, this);
        }
        // The page must be added to the container here, because the returned object is the view
        // that destroyItem later removes.
        container.addView(view);
        SensorsTracker.setViewProperties(view, statParams);
        return view;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }


    public static class ViewHolderPage1 {
        public BltTextView noReceivedBill;
        public BltTextView smartDevice;
        public BltTextView leaseLoan;
        public BltTextView shareEmptyHouse;
        public BltTextView decorationLoan;
        public BltTextView getHouse;

        private MenusAdapter adapter;

        public ViewHolderPage1(View view, MenusAdapter adapter) {
            ButterKnife.bind(this, view);
            this.adapter = adapter;
        }

        /**
         * The adapter is checked for null before the click is forwarded through dispatchClick.
         */
        public void onViewClicked(View view) {
            if (adapter != null)
                adapter.dispatchClick(view);
        }
    }

    public static class ViewHolderPage2 {
        private MenusAdapter adapter;

        public ViewHolderPage2(View view, MenusAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
