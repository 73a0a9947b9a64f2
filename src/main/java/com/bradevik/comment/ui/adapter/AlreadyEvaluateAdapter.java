/*
 * Binds each already-evaluated row: user name and circular avatar, unread dot, score with stars,
 * reply button, up to three photos, texts and the reply area. Star rows and photo grids get their
 * own small adapters on each bind, and setStarScores turns the score string into five star values
 * for AlreadyCountStarScoreAdapter. The child views it registers for clicks are handled by the
 * activity, which also changes replyCan, replyContent and isLocationReply and asks for the row to
 * be redrawn.
 */
package com.bradevik.comment.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;
import com.bradevik.comment.entity.HouseStarScoreEntity;

import java.util.ArrayList;

/**
 * Desc: 已评价
 */
public class AlreadyEvaluateAdapter extends BaseQuickAdapter<AlreadyEvaluatedEntity.InfoListBean, BaseViewHolder> {

    public AlreadyEvaluateAdapter() {
        super(R.layout.adapter_already_evaluate);
    }

    /**
     * Opens the photo viewer with the full photo list and the tapped index; the index lines up
     * because the grid shows the first photos in list order.
     */
    private static void openPhotoPreview(ArrayList list, BaseQuickAdapter adapter1, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", list);
        bundle.putInt("currentIndex", position);
        Router.getInstance().navigateWithBundle("/common/photo", bundle);
    }

    /**
     * Always yields five star values; an empty score leaves the star adapter unchanged. With a
     * dot, the integer part gives the full stars and any non-zero fraction adds a half star at
     * that index: 3.5 gives 1,1,1,0.5,0, while 4.0 gives four full and one empty. Without a dot, 4
     * also gives four full stars. A score of 5 or more fills all five, and a part that is not an
     * integer makes parseInt throw.
     */
    private void setStarScores(AlreadyCountStarScoreAdapter adapter, String evalScore) {
        if (!TextUtils.isEmpty(evalScore)) {
            ArrayList<HouseStarScoreEntity> starScoreList = new ArrayList<>();
            HouseStarScoreEntity starScoreEntity = null;
            if (evalScore.contains(".")) {
                String[] split = evalScore.split("\\.");
                int index = Integer.parseInt(split[0]);
                //判断.5的数值
                int halfIndex = Integer.parseInt(split[1]);
                if (halfIndex > 0) {
                    //有半颗星的
                    for (int i = 0; i < 5; i++) {
                        starScoreEntity = new HouseStarScoreEntity();
                        if (i == index) {
                            starScoreEntity.setValue("0.5");
                        } else if (i < index) {
                            starScoreEntity.setValue("1");
                        } else {
                            starScoreEntity.setValue("0");
                        }
                        starScoreList.add(starScoreEntity);
                    }
                } else {
                    //没有
                    for (int i = 0; i < 5; i++) {
                        starScoreEntity = new HouseStarScoreEntity();
                        if (i < index) {
                            starScoreEntity.setValue("1");
                        } else {
                            starScoreEntity.setValue("0");
                        }
                        starScoreList.add(starScoreEntity);
                    }
                }
            } else {
                int index = Integer.parseInt(evalScore);
                for (int i = 0; i < 5; i++) {
                    starScoreEntity = new HouseStarScoreEntity();
                    if (i < index) {
                        starScoreEntity.setValue("1");
                    } else {
                        starScoreEntity.setValue("0");
                    }
                    starScoreList.add(starScoreEntity);
                }
            }
            adapter.setNewData(starScoreList);
        }
    }

    private void setPhotoClickListener(EvaluatePhotoAdapter photoAdapter, ArrayList<AlreadyEvaluatedEntity.InfoListBean.PhotoListBean> photoListBeanArrayList) {
        photoAdapter.setOnItemClickListener((adapter1, view, i) -> openPhotoPreview(photoListBeanArrayList, adapter1, view, i));
    }

    @Override
    public void convert(BaseViewHolder helper, AlreadyEvaluatedEntity.InfoListBean item) {
        //用户名
        helper.setText(R.id.tv_user_name, item.getNickname());
        //用户头像
        ImageView imgUserAvatar = helper.getView(R.id.iv_user_avatar);
        Glide.with(imgUserAvatar.getContext()).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.ic_user_img)
                        .error(R.drawable.ic_user_img)).into(imgUserAvatar);
        //是否阅读
        if (item.getIsRead() == 0) {
            helper.setGone(R.id.view_red_dot, true);
        } else {
            helper.setGone(R.id.view_red_dot, false);
        }
        //设置评分分数
        String evalScore = item.getEvalScore();
        if (!TextUtils.isEmpty(evalScore)) {
            helper.setGone(R.id.ll_star_value, true);
            helper.setText(R.id.tv_star_value, String.format("%s分", evalScore));
            //设置评分星星
            RecyclerView rvStarScore = helper.getView(R.id.rv_already_star);
            rvStarScore.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            AlreadyCountStarScoreAdapter countStarScoreAdapter = new AlreadyCountStarScoreAdapter();
            countStarScoreAdapter.bindToRecyclerView(rvStarScore);
            setStarScores(countStarScoreAdapter, evalScore);
        } else {
            helper.setGone(R.id.ll_star_value, false);
        }
        String replyCan = item.getReplyCan();
        // The reply button shows only when replyCan is exactly 1; the activity sets it to 0 after
        // a reply and back to 1 after a delete.
        if (!TextUtils.isEmpty(replyCan) && "1".equals(replyCan)) {
            helper.setGone(R.id.tv_reply_renter, true);
        } else {
            helper.setGone(R.id.tv_reply_renter, false);
        }
        //评价图片
        RecyclerView rvEvaluatePhoto = helper.getView(R.id.rv_evaluate_photo);
        ArrayList<AlreadyEvaluatedEntity.InfoListBean.PhotoListBean> photoListBeanArrayList = (ArrayList<AlreadyEvaluatedEntity.InfoListBean.PhotoListBean>) item.getPhotoList();
        if (AppUtils.isCollectionNotEmpty(photoListBeanArrayList)) {
            rvEvaluatePhoto.setVisibility(View.VISIBLE);
            EvaluatePhotoAdapter evaluatePhotoAdapter = new EvaluatePhotoAdapter();
            rvEvaluatePhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
            evaluatePhotoAdapter.bindToRecyclerView(rvEvaluatePhoto);
            rvEvaluatePhoto.setNestedScrollingEnabled(false);
            // The three-column grid shows at most three photos, but the click handler gets the
            // whole list so the viewer can page through all of them.
            if (photoListBeanArrayList.size() > 3) {
                ArrayList<AlreadyEvaluatedEntity.InfoListBean.PhotoListBean> photoList = new ArrayList<>(3);
                for (int i = 0; i < 3; i++) {
                    photoList.add(photoListBeanArrayList.get(i));
                }
                evaluatePhotoAdapter.setNewData(photoList);
            } else {
                evaluatePhotoAdapter.setNewData(photoListBeanArrayList);
            }
            setPhotoClickListener(evaluatePhotoAdapter, photoListBeanArrayList);
        } else {
            rvEvaluatePhoto.setVisibility(View.GONE);
        }
        //评价内容
        helper.setText(R.id.tv_evaluate_content, item.getContent());
        //评价时间
        helper.setText(R.id.tv_evaluate_date, item.getTime());
        //机构名称
        helper.setText(R.id.tv_organization_name, String.format("机构名称：%s", item.getCompany()));
        //房源名称
        helper.setText(R.id.tv_house_name, String.format("房源地址：%s", item.getHouseIntro()));
        String replyTime = item.getReplyTime();
        // Reply date and reply content each hide when empty, so a row whose reply was deleted
        // loses its reply text on redraw.
        if (TextUtils.isEmpty(replyTime)) {
            helper.setGone(R.id.tv_reply_date, false);
        } else {
            helper.setGone(R.id.tv_reply_date, true);
            helper.setText(R.id.tv_reply_date, replyTime);
        }
        String replyContent = item.getReplyContent();
        if (TextUtils.isEmpty(replyContent)) {
            helper.setGone(R.id.tv_reply_content, false);
        } else {
            helper.setGone(R.id.tv_reply_content, true);
            // isLocationReply 2, set by the activity after a local reply, adds the prefix; other
            // replies are shown as received.
            if (item.getIsLocationReply() == 2) {
                helper.setText(R.id.tv_reply_content, String.format("房东回复：%s", item.getReplyContent()));
            } else {
                helper.setText(R.id.tv_reply_content, item.getReplyContent());
            }
        }
        // These are the ids onItemChildClick in the activity dispatches on; a view not registered
        // here never reaches it.
        helper.addOnClickListener(R.id.tv_reply_content);
        helper.addOnClickListener(R.id.iv_phone);
        helper.addOnClickListener(R.id.tv_reply_renter);
        helper.addOnClickListener(R.id.cl_already_item);
    }

}
