/*
 * Shows a list of photos. The screen paints its status bar and window white, then feeds the
 * CancelContractPhotosResp list held in mData (argument key "data") to a VerifyHousePhotoAdapter
 * on a RecyclerView. Nothing is refreshed after creation, so the list shown is whatever mData
 * holds when initViews runs.
 */
package com.bradevik.landlord.contract.cancel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.cancel.adapter.VerifyHousePhotoAdapter;
import com.bradevik.landlord.entity.CancelContractPhotosResp;

import java.util.List;

public class VerifyHouseActivity extends BltBaseActivity {

    @Arg("data")
    public List<CancelContractPhotosResp> mData;
    private VerifyHousePhotoAdapter photoAdapter;
    public RecyclerView rvPhotos;
    public BltToolbar toolbar;

    private void initViews() {
        // Opaque white, and the same colour is used for the window background.
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        getWindow().getDecorView().setBackground(new ColorDrawable(Color.WHITE));
        this.photoAdapter = new VerifyHousePhotoAdapter();
        // The layout manager is set before the adapter is attached, because a RecyclerView lays
        // out nothing without one. LinearLayoutManager(this) defaults to a vertical list.
        this.rvPhotos.setLayoutManager(new LinearLayoutManager(this));
        this.photoAdapter.bindToRecyclerView(this.rvPhotos);
        this.photoAdapter.setNewData(this.mData);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Order matters here: ButterKnife.bind searches the content view set here, and initViews
        // dereferences rvPhotos, which only bind fills.
        setContentView(R.layout.activity_verify_house);
        ButterKnife.bind(this);
        initViews();
    }
}
