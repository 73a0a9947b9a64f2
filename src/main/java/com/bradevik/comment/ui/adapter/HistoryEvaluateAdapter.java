/*
 * Binds one historical evaluation per row: its time, two five-star ratings with their numeric
 * scores, the text, and an optional photo grid. Each score string is turned into five star states
 * by toStarScores. Those states are shown in a horizontal list through a new
 * HistoryCountStarAdapter on every bind. The photo grid is hidden when the photo list is empty.
 */
package com.bradevik.comment.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.EvaluateDetailEntity;
import com.bradevik.comment.entity.HouseStarScoreEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryEvaluateAdapter extends BaseQuickAdapter<EvaluateDetailEntity.HistoryBean, BaseViewHolder> {
    public HistoryEvaluateAdapter() {
        super(R.layout.adapter_history_evaluate);
    }

    @Override
    public void convert(BaseViewHolder helper, EvaluateDetailEntity.HistoryBean item) {
        helper.setText(R.id.tv_history_eva_time, item.getTime());
        // A fresh nested adapter is built on each bind, so a recycled row never keeps the previous
        // item's stars.
        ArrayList<HouseStarScoreEntity> facilitiesStarScores = toStarScores(item.getFacilities());
        RecyclerView rvFacilities = helper.getView(R.id.rv_house_star);
        HistoryCountStarAdapter facilitiesAdapter = new HistoryCountStarAdapter();
        rvFacilities.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        facilitiesAdapter.bindToRecyclerView(rvFacilities);
        facilitiesAdapter.setNewData(facilitiesStarScores);
        // The raw score string is shown with the "分" (points) suffix, for example "3.5分".
        helper.setText(R.id.tv_star_value, String.format("%s分", item.getFacilities()));

        ArrayList<HouseStarScoreEntity> serviceStarScores = toStarScores(item.getAgencyAttitude());
        RecyclerView rvServiceFacilities = helper.getView(R.id.rv_house_service);
        HistoryCountStarAdapter serviceAdapter = new HistoryCountStarAdapter();
        rvServiceFacilities.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        serviceAdapter.bindToRecyclerView(rvServiceFacilities);
        serviceAdapter.setNewData(serviceStarScores);
        helper.setText(R.id.tv_house_value, String.format("%s分", item.getAgencyAttitude()));
        helper.setText(R.id.tv_evaluate_detail, item.getContent());
        List<EvaluateDetailEntity.PhotoListBean> photoList = item.getPhotoList();
        RecyclerView rvPhotos = helper.getView(R.id.rv_evaluate_photo);
        // The grid appears only when there are photos. Otherwise it is set to GONE, so a recycled
        // row does not keep an earlier item's photos.
        if (AppUtils.isCollectionNotEmpty(photoList)) {
            rvPhotos.setVisibility(View.VISIBLE);
            BaseQuickAdapter<EvaluateDetailEntity.PhotoListBean, BaseViewHolder> mAddFaceContractPageAdapter = new EvaluateDetailPhotoAdapter();
            // Photos are laid out three per row.
            rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAddFaceContractPageAdapter.bindToRecyclerView(rvPhotos);
            mAddFaceContractPageAdapter.setNewData(photoList);
        } else {
            rvPhotos.setVisibility(View.GONE);
        }
    }

    /** Turns a score such as "4" or "3.5" into five star states ("1", "0.5" or "0"). */
    private ArrayList<HouseStarScoreEntity> toStarScores(String value) {
        // For an empty or null value nothing is built, and null is returned at the end.
        if (!TextUtils.isEmpty(value)) {
            ArrayList<HouseStarScoreEntity> starScores = new ArrayList<>();
            if (value.contains(".")) {
                // The fractional part is parsed as an integer: "3.5" gives packZore 3 and decValue
                // 5.
                String[] split = value.split("\\.");
                int packZore = Integer.parseInt(split[0]);
                int decValue = Integer.parseInt(split[1]);
                // Any non-zero fraction adds one half star at index packZore. For "3.5", indices 0
                // to 2 are "1", index 3 is "0.5" and index 4 is "0".
                if (decValue > 0) {
                    for (int i = 0; i < 5; i++) {
                        HouseStarScoreEntity starScore = new HouseStarScoreEntity();
                        if (i == packZore) {
                            starScore.setValue("0.5");
                        } else if (i < packZore) {
                            starScore.setValue("1");
                        } else {
                            starScore.setValue("0");
                        }
                        starScores.add(starScore);
                    }
                } else {
                    // A zero fraction is treated as a whole number, so "4.0" gives four "1"
                    // entries and one "0".
                    for (int i = 0; i < 5; i++) {
                        HouseStarScoreEntity starScore = new HouseStarScoreEntity();
                        if (i < packZore) {
                            starScore.setValue("1");
                        } else {
                            starScore.setValue("0");
                        }
                        starScores.add(starScore);
                    }
                }
            } else {
                // The whole-number case works the same way: "4" gives four "1" entries and one
                // "0". Exactly five entries are always produced.
                int packValue = Integer.parseInt(value);
                for (int i = 0; i < 5; i++) {
                    HouseStarScoreEntity starScore = new HouseStarScoreEntity();
                    if (i < packValue) {
                        starScore.setValue("1");
                    } else {
                        starScore.setValue("0");
                    }
                    starScores.add(starScore);
                }
            }
            return starScores;
        }
        return null;
    }
}
