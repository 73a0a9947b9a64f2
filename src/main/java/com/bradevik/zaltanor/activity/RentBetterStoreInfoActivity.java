/*
 * Lets the user edit a store's head photo, name and description, starting from the
 * RentBetterMainResp passed under the "data" extra. Each row click opens its own editor: an input
 * dialog for the name, a routed edit page for the description, and a photo picker for the head
 * photo. Each edit is saved on its own through saveStoreInfo, with the other fields passed as
 * null. On success, applyStoreInfo updates the views and the data object and sets RESULT_OK
 * carrying it, so a caller that used startForResult receives all edits made on this screen.
 */
package com.bradevik.zaltanor.activity;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.RentBetterMainResp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import response.BltResponse;

@Route(path = "/zaltaNorModule/storeInfo")
public class RentBetterStoreInfoActivity extends BltBaseActivity {

    /**
     * Intent and bundle key shared by startForResult, the returned result and the bundle injector.
     */
    public static final String EXTRA_DATA = "data";

    public BltToolbar toolbar;
    public ImageView ivHeadPhoto;
    public BltTextView bltTvStoreName;
    public LinearLayout llStoreName;
    public BltTextView bltTvStoreDesc;
    public LinearLayout llStoreDesc;
    public LinearLayout llHeadPhoto;

    /**
     * Filled from the "data" entry by the bundle injector; it may be null, and every use checks
     * for that.
     */
    @Arg(EXTRA_DATA)
    public RentBetterMainResp data;

    /**
     * Picks the editor by comparing the clicked view's identity with the three bound rows; any
     * other view is ignored.
     */
    public void onViewClicked(View view) {
        if (view == llStoreName) {
            // The dialog's title shows the current name; the confirm handler checks the length
            // itself.
            new InputDialogBuilder(this)
                    .setDescription("修改店铺名称")
                    .setMessage("请输入新的店铺名称")
                    .setMaxLength(2)
                    .setTitle(data != null ? data.getStoreName() : null)
                    .setNeutralButton(R.string.confirm, (dialog, which) -> {
                        // Null content is treated as empty text, so confirming an empty field
                        // sends an empty name.
                        String input = "";
                        if (dialog.getInputContent() != null) {
                            input = dialog.getInputContent().toString();
                        }
                        // More than 8 characters shows a warning and leaves the dialog open;
                        // nothing is sent.
                        if (input.length() > 8) {
                            dialog.showWarning("店铺名称最多只能输入8个字哦");
                            return;
                        }
                        // Only the name is passed; the null photo and description leave those
                        // fields unchanged locally after success.
                        saveStoreInfo(null, input, null);
                        dialog.dismiss();
                    })
                    .setPositiveButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .showAsFragment(getSupportFragmentManager());
        } else if (view == llStoreDesc) {
            showEditDialog(data != null ? data.getStoreDesc() : null);
        } else if (view == llHeadPhoto) {
            // Opens the picker with compression, video and GIF enabled. Only the first result's
            // compressed path is saved as the head photo, and an empty result saves nothing.
            PhotoPickerBuilder.fromActivity(this)
                    .enableCompress()
                    .video()
                    .enableGif()
                    .start(new PickerListener<ArrayList<BltFile>>() {
                        @Override
                        public void onComplete(ArrayList<BltFile> results, List<File> compressedList) {
                            if (AppUtils.isCollectionNotEmpty(results)) {
                                forwardSaveStoreInfo(RentBetterStoreInfoActivity.this, results.get(0).getCompressedPath(), null, null);
                            }
                        }

                        @Override
                        public void onCompressStart() {

                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    });
        }
    }

    /**
     * Static pass-throughs used by the anonymous listener and observer to call the private
     * methods.
     */
    public static void forwardSaveStoreInfo(RentBetterStoreInfoActivity target, String headUrl, String storeName, String storeDesc) {
        target.saveStoreInfo(headUrl, storeName, storeDesc);
    }

    public static void forwardApplyStoreInfo(RentBetterStoreInfoActivity target, String headUrl, String storeName, String storeDesc) {
        target.applyStoreInfo(headUrl, storeName, storeDesc);
    }

    public static void forwardShowEditDialog(RentBetterStoreInfoActivity target, String storeDesc) {
        target.showEditDialog(storeDesc);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_better_store_info);
        // Sets a gray window background behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.gray_f5f5f5)));
        // Binding comes after setContentView so the view fields exist before the data is shown.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        // Without data, the views keep their layout defaults.
        if (data != null) {
            Glide.with(this)
                    .load(data.getHeadUrl())
                    .apply(GlideRequestOptionHolder.avatarOptions())
                    .into(ivHeadPhoto);
            bltTvStoreName.setText(data.getStoreName());
            bltTvStoreDesc.setText(data.getStoreDesc());
        }
    }

    /**
     * Puts the store data in the intent under EXTRA_DATA; the caller gets the updated object back
     * in onActivityResult with the same request code.
     */
    public static void startForResult(Activity context, int requestCode, RentBetterMainResp data) {
        Intent intent = new Intent(context, RentBetterStoreInfoActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the shared edit page with a 200-character limit and the given text prefilled as
     * placeholder; the result comes back to onEditResult. After a failed save the page is reopened
     * with the rejected text, so the input is not lost.
     */
    private void showEditDialog(String placeHolder) {
        Bundle args = new Bundle();
        args.putString("title", "修改店铺介绍");
        args.putString("hint", "请输入店铺介绍（限200字以内）");
        args.putString("placeHolder", placeHolder);
        args.putInt("max_size", 200);
        Router.getInstance().navigateForCallback("/common/edit", args, (resultCode, data) -> onEditResult(resultCode, data));
    }

    /**
     * Cancelled edits are dropped; on RESULT_OK the "content" extra becomes the new description,
     * which is saved alone.
     */
    private void onEditResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        String newDes = data.getStringExtra("content");
        saveStoreInfo(null, null, newDes);
    }

    /**
     * 保存店铺信息
     */
    private void saveStoreInfo(String headPhoto, String storeName, String storeDesc) {
        // Each argument is null when that field is not being changed. A non-empty head photo is
        // uploaded as a file under head_url, while the name and description are sent as plain
        // parameters.
        new BltRequest.RequestStarter(this)
                .post("User/saveStoreInfo")
                .addFiles("head_url", !TextUtils.isEmpty(headPhoto) ?
                        Collections.singletonList(new File(headPhoto)) :
                        null)
                .addParam("store_name", storeName)
                .addParam("store_desc", storeDesc)
                .build()
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String messageObject) {
                        // On success the same arguments are applied locally, so the screen and the
                        // result match what was sent.
                        AppUtils.showToastMessage("修改成功！");
                        forwardApplyStoreInfo(RentBetterStoreInfoActivity.this, headPhoto, storeName, storeDesc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only description edits reopen their editor on failure, prefilled with
                        // the text that failed; name and photo failures rely on the base
                        // observer's handling.
                        if (storeDesc != null) {
                            forwardShowEditDialog(RentBetterStoreInfoActivity.this, storeDesc);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> messageObject) {
                        super.onResultNotOk(messageObject);
                        // Same recovery when the server marks the reply as not OK.
                        if (storeDesc != null) {
                            forwardShowEditDialog(RentBetterStoreInfoActivity.this, storeDesc);
                        }
                    }
                });
    }

    /**
     * Applies each non-null field to its view and to data; the head photo is shown from the local
     * file, and its local path is stored as headUrl. The result is set on every call with the
     * whole data object. For example, after a name edit and then a description edit, the caller
     * receives both changes.
     */
    private void applyStoreInfo(String headPhoto, String storeName, String storeDesc) {
        Intent data = new Intent();
        if (!TextUtils.isEmpty(headPhoto)) {
            Glide.with(this).load(new File(headPhoto))
                    .apply(GlideRequestOptionHolder.avatarOptions())
                    .into(ivHeadPhoto);
            if (this.data != null) this.data.setHeadUrl(headPhoto);
        }
        if (storeName != null) {
            bltTvStoreName.setText(storeName);
            if (this.data != null) this.data.setStoreName(storeName);
        }
        if (storeDesc != null) {
            bltTvStoreDesc.setText(storeDesc);
            if (this.data != null) this.data.setStoreDesc(storeDesc);
        }
        data.putExtra(EXTRA_DATA, this.data);
        setResult(RESULT_OK, data);
    }
}
