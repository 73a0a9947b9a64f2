package com.bradevik.landlord.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.entity.LoginEntity;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.ui.list.view.HouseSourceFragment;
import com.bradevik.landlord.R;
import com.bradevik.landlord.main.fragment.contract.view.ContractListFragment;
import com.bradevik.landlord.main.fragment.home.view.HomeFragment;
import com.bradevik.landlord.main.fragment.mine.MineFragment;
import com.bradevik.landlord.message.adapter.ConfirmMessageManageAdapter;

import java.util.Arrays;

/**
 * The tab host that every start path opens. Pages follow tabButtons: home, houses, leases
 * (rb_accounting) and mine. rb_message is no page: it opens the notification centre and carries
 * the unread badge. A next_page_path handed over by login or a push tap opens on top, once.
 */
@Route(path = "/common1/main")
public class MainActivity extends BaseActivity<BasePresenterInterface> {

    /** The notification centre, opened by the message tab. */
    private static final String MESSAGE_PATH = "/MessageModule/facilityDamageInfoVC";

    public RadioButton homeTab;
    public RadioButton houseTab;
    public RadioButton messageTab;
    public RadioButton contractTab;
    public RadioGroup tabGroup;
    public FrameLayout snackbarContainer;
    public ViewPager2 viewPager;
    public RadioButton mineTab;
    public BltTextView messageBadge;
    public RadioButton[] tabButtons;

    @Arg("loginData")
    public LoginEntity mLoginEntity;
    @Arg("next_page_extras")
    public Bundle nextPageExtras;
    @Arg("next_page_path")
    public String nextPagePath;
    @Arg("selectIndex")
    public Integer selectIndex;

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData2(@Nullable Bundle savedInstanceState) {
        ConfirmMessageManageAdapter adapter = new ConfirmMessageManageAdapter(this);
        adapter.setFragments(Arrays.<Fragment>asList(new HomeFragment(), new HouseSourceFragment(),
                new ContractListFragment(), new MineFragment()));
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(tabButtons.length);
        viewPager.setAdapter(adapter);
        tabGroup.setOnCheckedChangeListener(this::onTabChecked);
        selectTab(selectIndex != null ? selectIndex : 0);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(new WriteChugefangContractsFragment(), "write_contacts").commit();
            openNextPage();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Object index = extras.get("selectIndex");
        if (index instanceof Integer) {
            selectTab((Integer) index);
        }
        nextPagePath = extras.getString("next_page_path");
        nextPageExtras = extras.getBundle("next_page_extras");
        openNextPage();
    }

    /**
     * Opens the page that login or a push tap asked for, with its extras, and forgets it.
     */
    private void openNextPage() {
        if (!TextUtils.isEmpty(nextPagePath)) {
            String path = nextPagePath;
            nextPagePath = null;
            Router.getInstance().navigateWithBundle(path, nextPageExtras);
        }
    }

    /**
     * Checks the tab at index and shows its page; an index outside the tabs is ignored.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= tabButtons.length) {
            return;
        }
        tabButtons[index].setChecked(true);
        viewPager.setCurrentItem(index, false);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_message) {
            // The message tab is no page: back to the current tab, then open the messages.
            tabButtons[viewPager.getCurrentItem()].setChecked(true);
            Router.getInstance().navigateTo(MESSAGE_PATH);
            return;
        }
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i].getId() == checkedId) {
                viewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    /**
     * Shows the unread count on the message tab: hidden at 0 or less, 99+ above 99.
     */
    public void showUnreadCount(int count) {
        messageBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        messageBadge.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
