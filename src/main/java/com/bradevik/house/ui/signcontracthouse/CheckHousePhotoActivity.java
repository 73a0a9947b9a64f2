/*
 * Shows the house photos and, when there are any, the video covers for one contract, using data
 * fetched from the server by contract id. onCreate reads the contract id from the launching
 * intent, sets up two four-column grids and then requests the remote-sign attributes. The success
 * callback builds one adapter per grid and binds it to that grid. The video section is shown only
 * when the response carries at least one video; otherwise its layout is removed. A photo tap turns
 * the whole photo list into preview arguments tied to the tapped position.
 */
package com.bradevik.house.ui.signcontracthouse;

import app.callback.LoadingObserver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.adapter.RemoteSignHousePhotoAdapter;
import com.bradevik.house.ui.signcontracthouse.bean.HousePic;
import com.bradevik.house.ui.signcontracthouse.bean.RemoteSignHousePhotoEntity;

import java.util.ArrayList;
import java.util.List;

public class CheckHousePhotoActivity extends BltBaseActivity {

    public BltToolbar toolbar;
    public RecyclerView housePhotoList;
    public LinearLayout videoLayout;
    public RecyclerView houseVideoList;

    /**
     * Comes from the "contract_id" intent extra. A null or empty value stops the fetch before any
     * request is made.
     */
    public String contractId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_house_photo);
        // Read before initData so that fetchRemoteSignAttr can check it. initView also has to run
        // first, because renderPhotos binds adapters to the views that initView finds.
        contractId = getIntent().getStringExtra("contract_id");
        initView();
        initData();
    }

    private void initView() {
        toolbar = findViewById(R.id.tool_bar);
        housePhotoList = findViewById(R.id.rv_house_photo);
        videoLayout = findViewById(R.id.ll_house_video);
        houseVideoList = findViewById(R.id.rv_house_video);

        // Both grids use four columns per row, so a list of 9 photos lays out as rows of 4, 4 and
        // 1.
        GridLayoutManager photoLayoutManager = new GridLayoutManager(this, 4);
        housePhotoList.setLayoutManager(photoLayoutManager);

        GridLayoutManager videoLayoutManager = new GridLayoutManager(this, 4);
        houseVideoList.setLayoutManager(videoLayoutManager);
    }

    private void initData() {
        fetchRemoteSignAttr();
    }

    private void fetchRemoteSignAttr() {
        // Without a contract id no request is sent, the grids stay empty and the prompt asks the
        // user to go back and refresh the lease.
        if (TextUtils.isEmpty(contractId)) {
            SnackbarHelper.showPrompt(this, "请返回上一页点击刷新按钮刷新租约信息", Prompt.WARNING);
            return;
        }
        new BltRequest.RequestStarter(this)
                .get("App401/Contract/getRemoteSignAttr")
                .addParam("contract_id", contractId)
                .build()
                .execute(new LoadingObserver<RemoteSignHousePhotoEntity>(this) {
                    // Only the success callback is overridden, so every other outcome uses
                    // LoadingObserver's own behaviour.
                    @Override
                    public void onResultOk(RemoteSignHousePhotoEntity result) {
                        renderPhotos(result);
                    }
                });
    }

    private void renderPhotos(RemoteSignHousePhotoEntity datas) {
        // Photos arrive as plain URL strings. They are passed with isVideo false, so no play icon
        // is drawn over them.
        RemoteSignHousePhotoAdapter adapter = new RemoteSignHousePhotoAdapter(datas.getPhoto(), false);
        adapter.bindToRecyclerView(housePhotoList);
        // The lambda captures the whole response, so the click handler can rebuild the complete
        // photo list rather than only the tapped item.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> openPhotoPreview(datas, clickedAdapter, view, position));


        List<RemoteSignHousePhotoEntity.RemoteSignHouseVideo> videos = datas.getVideo();
        // Each video is reduced to its cover URL, in the same order as the video list, so adapter
        // positions match positions in that list.
        if (AppUtils.isListNotEmpty(videos)) {
            videoLayout.setVisibility(View.VISIBLE);
            List<String> videoCoverUrls = new ArrayList<>();
            for (RemoteSignHousePhotoEntity.RemoteSignHouseVideo video : videos) {
                videoCoverUrls.add(video.getCover_url());
            }
            // isVideo true makes the adapter show the play icon on every cover.
            RemoteSignHousePhotoAdapter mVideoAdapter = new RemoteSignHousePhotoAdapter(videoCoverUrls, true);
            mVideoAdapter.bindToRecyclerView(houseVideoList);
            mVideoAdapter.setOnItemClickListener(CheckHousePhotoActivity::onVideoClick);
        } else {
            // GONE removes the whole video section from the layout when the response has no
            // videos.
            videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps each photo URL in a HousePic of type "1" and keeps the list order, so position points
     * at the same photo. For example, tapping the third of five photos stores position 2 next to a
     * five-element JSON array.
     */
    private static void openPhotoPreview(RemoteSignHousePhotoEntity datas, BaseQuickAdapter adapter12, View view, int position) {  //预览点击事件
        Bundle bundle = new Bundle();
        List<HousePic> urls = new ArrayList<>();
        for (int i=0;i < datas.getPhoto().size(); i++) {
            HousePic picUrl = new HousePic();
            picUrl.setType("1");
            picUrl.setPhoto_url(datas.getPhoto().get(i));
            urls.add(picUrl);
        }
        bundle.putInt("current_photo_position", position);
        // fastjson turns the list into one JSON string, so the bundle holds text rather than
        // HousePic objects.
        bundle.putString("photo_urls", JSON.toJSONString(urls));
    }

    private static void onVideoClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
