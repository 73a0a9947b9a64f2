/*
 * Hosts a single HouseSourceFragment in fl_container, with its back control shown, as the whole
 * content of the screen. On creation it reuses a fragment the fragment manager restored into the
 * container or adds a new one. It then hands the fragment any CoData cached in the CoDataStore
 * singleton. The activity has no presenter and forwards every activity result to the fragment.
 */
package com.bradevik.landlord.house.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.entity.CoData;
import com.bradevik.landlord.main.store.CoDataStore;
import com.bradevik.landlord.main.fragment.housesource.view.HouseSourceFragment;

public class HouseListActivity extends BaseActivity {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Kept so onActivityResult can forward results; it stays null until afterCreate runs.
     */
    private HouseSourceFragment sourceFragment;

    /**
     * @param showWithDraws 是否显示撤单房源
     */
    public static void start(Activity activity, boolean showWithDraws){
        // The extra is written only when the flag is true, so start(activity, false) launches an
        // intent with no "showWithDraws" key at all.
        Intent intent  = new Intent(activity,HouseListActivity.class);
        if (showWithDraws){
            intent.putExtra("showWithDraws",showWithDraws);
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        immersionBar=ImmersionBar.with(this);
        // A fragment restored into fl_container is reused; otherwise a new instance is added.
        sourceFragment = (HouseSourceFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // After a configuration change the manager has already restored the fragment, so a new
        // instance is built only on a fresh start.
        if (sourceFragment == null) {
            sourceFragment = new HouseSourceFragment();
        }
        immersionBar.init();

        // Without this check a restored fragment would be added a second time and trigger an
        // exception.
        if (!sourceFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container,sourceFragment)
                    .commit();
        }

        sourceFragment.setBackVisible(true);

        // The store may hold nothing yet; in that case the fragment is left to get its data some
        // other way.
        CoData coData = (CoData) CoDataStore.getInstance().getValue();
        if (coData != null) {
            sourceFragment.showCoData(coData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that arrives before afterCreate has set the field is dropped.
        if (sourceFragment != null) {
            sourceFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected BasePresenter generatePresenter() {
        // This screen has no presenter of its own.
        return null;
    }

}
