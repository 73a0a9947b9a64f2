package com.bradevik.landlord.main.fragment.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ElasticFrame;


import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Home popup built from one ElasticFrame. It cannot be dismissed by the back key or an outside
 * touch, only by the close button or an action button.
 */
public class HomePageAffairsDialog extends BaseDialogFragment {

    /**
     * The key must match the one used in newInstance and in the bundle injector.
     */
    @Arg("elastic_frame")
    public ElasticFrame entity;

    public ImageView closeButton;
    public ImageView confirmPictureView;
    public BltTextView titleView;
    public BltTextView contentView;
    public LinearLayout buttonsLayout;

    public HomePageAffairsDialog() {
    }

    private void initView() {
        // Only "1" allows closing. INVISIBLE rather than GONE keeps the button's space in the
        // layout.
        if (!TextUtils.isEmpty(entity.getAble_force_close()) && entity.getAble_force_close().equals("1")) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this::onViewClicked);
        } else {
            closeButton.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(entity.getImage_url())) {
            confirmPictureView.setVisibility(View.GONE);
        } else {
            // The image is scaled to a fixed 126dp height, with its width following the bitmap's
            // aspect ratio.
            final int pxHeight = AppUtils.dp2px(getActivity(), 126);
            Glide.with(this).asBitmap()
                    .load(entity.getImage_url().trim()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapWidth = resource.getWidth();
                    float bitmapHeight = resource.getHeight();
                    ViewGroup.LayoutParams layoutParams = confirmPictureView.getLayoutParams();
                    layoutParams.height = pxHeight;
                    // 按固定高度等比计算宽度，有小数时向上取整
                    float ratio = bitmapWidth / bitmapHeight;
                    // With a 126px height, a 300x200 bitmap gives exactly 189px, while 700x400
                    // gives 220.5px and becomes 221px.
                    if ((int) (pxHeight * ratio) == pxHeight * ratio) {
                        layoutParams.width = (int) (pxHeight * ratio);
                    } else {
                        layoutParams.width = (int) (pxHeight * ratio) + 1;
                    }
                    confirmPictureView.setImageBitmap(resource);
                }
            });
            confirmPictureView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(entity.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            String title = entity.getTitle();
            if (entity.getTitle_high_light() != null && entity.getTitle_high_light().length > 0) {
                // 先用占位符替换高亮词，再把占位符依次替换成红色字体
                String[] titleHighLights = entity.getTitle_high_light();
                for (String highLight : titleHighLights) {
                    // Only the first occurrence of each highlight word is replaced.
                    title = title.replaceFirst(Pattern.quote(highLight), "\u0000");
                }
                titleHighLights = entity.getTitle_high_light();
                for (String titleHighLight : titleHighLights) {
                    title = title.replaceFirst("\u0000", Matcher.quoteReplacement("<font color='red'>" + titleHighLight + "</font>"));
                }
            }
            titleView.setText(Html.fromHtml(title));
            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(entity.getContent())) {
            this.contentView.setVisibility(View.GONE);
        } else {
            String content = entity.getContent();
            if (entity.getContent_high_light() != null && entity.getContent_high_light().length > 0) {
                // 先用占位符替换高亮词，再把占位符依次替换成红色字体
                String[] contentHighLights = entity.getContent_high_light();
                for (String highLight : contentHighLights) {
                    // Only the first occurrence of each highlight word is replaced.
                    content = content.replaceFirst(Pattern.quote(highLight), "\u0000");
                }
                contentHighLights = entity.getContent_high_light();
                for (String contentHightLight : contentHighLights) {
                    content = content.replaceFirst("\u0000", Matcher.quoteReplacement("<font color='red'>" + contentHightLight + "</font>"));
                }
            }
            this.contentView.setText(Html.fromHtml(content));
            this.contentView.setVisibility(View.VISIBLE);
        }

        if (AppUtils.isCollectionNotEmpty(entity.getAction_info())) {
            for (final ElasticFrame.ButtonInfo actionInfo : entity.getAction_info()) {
                TextView button = new TextView(getContext());
                button.setTextSize(14);
                button.setGravity(Gravity.CENTER);
                button.setTextColor(getResources().getColor(R.color.white));
                button.setBackground(getResources().getDrawable(R.drawable.bg_blue_normal_corner));
                button.setText(actionInfo.getAction_title());
                button.setOnClickListener(v -> onActionButtonClicked(actionInfo, v));
                // Zero width with weight 1 shares the row evenly among all buttons. The 10dp
                // margins on both sides leave 20dp between neighbours.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                linearParams.weight = 1;
                linearParams.leftMargin = AppUtils.dp2px(Objects.requireNonNull(getContext()), 10);
                linearParams.rightMargin = AppUtils.dp2px(getContext(), 10);
                button.setLayoutParams(linearParams);
                buttonsLayout.addView(button);
            }
        }
    }

    @SensorsDataInstrumented
    private void onViewClicked(final View view) {
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onActionButtonClicked(ElasticFrame.ButtonInfo buttonInfo, View view) {
        // Only action_type "1" routes to a URL; any other button just dismisses.
        if (!TextUtils.isEmpty(buttonInfo.getAction_type()) && buttonInfo.getAction_type().equals("1")) {
            if (TextUtils.equals("1", entity.getAlert_type())) {
                // For alert_type "1", the type is appended with '&', as one more query parameter
                // after those the scheme already has.
                UrlRouter.handleUrlScheme(buttonInfo.getAction_url_scheme() + "&alert_type=" + entity.getAlert_type());
            } else {
                UrlRouter.handleUrlScheme(buttonInfo.getAction_url_scheme());
            }
        }
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores the frame under "elastic_frame" so that it survives fragment recreation through the
     * arguments.
     */
    public static HomePageAffairsDialog newInstance(@NonNull ElasticFrame entry) {
        final Bundle args = new Bundle();
        args.putParcelable("elastic_frame", entry);
        HomePageAffairsDialog dialog = new HomePageAffairsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private static boolean isBackKey(DialogInterface di, int keyCode, KeyEvent event) {
        // Returns true for the back key, which consumes it so the dialog stays open.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new AppCompatDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(HomePageAffairsDialog::isBackKey);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_elastic_frame, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The width is fixed at 295dp with the height wrapping the content. It is set on every
            // resume, once the dialog window exists.
            getDialog().getWindow().setLayout(AppUtils.dp2px(Objects.requireNonNull(getContext()), 295), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        h_2.j(this, getArguments());
        ButterKnife.bind(this, view);
        // initView reads entity and all five bound views, so it must run after both calls above.
        initView();
    }
}
