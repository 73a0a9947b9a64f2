/*
 * Shows an image banner as a transparent-window dialog fragment whose arguments are packed by
 * newInstance and injected by Parceler in onViewCreated. Once the views are wired, Glide loads the
 * banner image into a custom target, and showBannerImage sizes the image view to the image's
 * aspect ratio before displaying it, retrying after layout if the view has no width yet. Tapping
 * the image records a "moduleClick" tracking event, notifies the optional OnAdClickListener and
 * dismisses. The canNotShow flag chooses between a close icon and a "do not display" control, and
 * the latter stores a key built from the image URL and channel id before dismissing.
 */
package com.bradevik.componentservice.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.Parceler;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.entity.MeterBannerResp;

import api.params.ChannelConfig;


import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 表计Banner广告弹窗
 */
public class MeterBannerDialog extends BaseDialogFragment implements View.OnClickListener {

	/**
	 * 引入 parceler 框架，数据传递对象
	 */
	@Arg("data")
	public MeterBannerResp meterBannerResp;

	/**
	 * When true, the close icon is hidden and the "do not display" view is shown instead; when
	 * false, the reverse.
	 */
	@Arg("can_not_show")
	public boolean canNotShow;

	/**
	 * Used only as the "click_page_title" value of the click tracking event.
	 */
	@Arg("title")
	public String title;

	/**
	 * Used only as the "click_element_content" value of the click tracking event.
	 */
	@Arg("content")
	public String content;

	// 控件
	private ImageView photoView;

	private View notDisplayView;

	private ImageView closeView;

	/**
	 * Optional; stays null unless setOnAdClickListener is called, and a null listener is skipped
	 * on image click.
	 */
	private OnAdClickListener adClickListener;

	/**
	 * The root view's listener only fires for taps that no child consumes, so tapping outside the
	 * image and controls closes the dialog.
	 */
	private void onRootClick(View v) {
		dismiss();
	}

	private void onCloseClick(View v) {
		dismiss();
	}

	/**
	 * Runs from photoView.post, so it re-enters showBannerImage after a layout pass has had a
	 * chance to give the view a width.
	 */
	private void applyImageLater(Drawable resource) {
		showBannerImage(resource);
	}

	/**
	 * A SimpleTarget is used instead of loading straight into the ImageView so that the view's
	 * height can be set from the image's real size before the drawable is shown.
	 */
	private void loadBannerImage() {
		Glide.with(this)
				.load(meterBannerResp.getImageUrl())
				.into(new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
						showBannerImage(resource);
					}
				});
	}

	/**
	 * 新建一个MeterBannerDialog的实例
	 *
	 * @param meterBannerResp 表计Banner广告数据
	 * @param canNotShow      是否能够不展示图片
	 * @return MeterBannerDialog
	 */
	public static MeterBannerDialog newInstance(MeterBannerResp meterBannerResp, boolean canNotShow, String title, String content) {
		// The bundle keys must match the @Arg names, because Parceler reads them back into the
		// fields in onViewCreated.
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", meterBannerResp);
		bundle.putBoolean("can_not_show", canNotShow);
		bundle.putString("title", title);
		bundle.putString("content", content);
		MeterBannerDialog meterBannerDialog = new MeterBannerDialog();
		meterBannerDialog.setArguments(bundle);
		return meterBannerDialog;
	}

	/**
	 * 显示广告Banner图
	 *
	 * @param drawable 图片 Drawable
	 */
	private void showBannerImage(@NonNull Drawable drawable) {
		// Before the first layout pass the measured width is 0, so the height cannot be computed
		// yet and the work is posted to run later.
		int width = photoView.getMeasuredWidth();
		if (width <= 0) {
			photoView.post(() -> applyImageLater(drawable));
			return;
		}

		// 计算高度 根据图片的height ratio计算
		int originWidth = drawable.getIntrinsicWidth();
		int originHeight = drawable.getIntrinsicHeight();
		// Equivalent to originHeight * width / originWidth, e.g. a 750x300 image in a 1080-wide
		// view gives 300 / (750 / 1080) = 432.
		float ratio = originHeight / ((originWidth * 1.0f) / width);

		// 设置 View 高度
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoView.getLayoutParams();
		// This cast requires the image view's parent to be a LinearLayout; any other parent throws
		// ClassCastException here.
		layoutParams.height = (int) ratio;

		photoView.setImageDrawable(drawable);
	}

	@Override
	public void onClick(View v) {
		// Tracking runs only when banner data was injected, while the listener call and the
		// dismiss happen on every image tap.
		if (v == photoView) {
			if (meterBannerResp != null) {
				Map<String, Object> params = new HashMap<>();

				params.put("click_page_title", title);
				params.put("click_element_content", content);
				params.put("banner_title", meterBannerResp.getTitle());
				params.put("banner_url", meterBannerResp.getWebUrl());

				SensorsTracker.track("moduleClick", params);
			}

			if (adClickListener != null) {
				adClickListener.onAdClick();
			}

			dismiss();

		} else if (v == notDisplayView) {
			// 把本次不允许弹出过的信息存起来
			AppPreferences.setNsmb(String.format(Locale.CHINA, "%s#%d", meterBannerResp.getImageUrl(), ChannelConfig.channelId));

			dismiss();

		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = new AppCompatDialog(this.getContext());

		// Both the window background and the decor view are made transparent so only the inflated
		// layout's own content is visible.
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));

		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_meter_banner, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fields annotated with @Arg keep their defaults (null / false) until this call, so
		// everything below that reads them must run after it.
		Parceler.injectToTarget(this, getArguments());

		photoView = view.findViewById(R.id.ivPhoto);
		notDisplayView = view.findViewById(R.id.bltTvNotDisplay);
		closeView = view.findViewById(R.id.ivClose);

		photoView.setOnClickListener(this);
		notDisplayView.setOnClickListener(this);
		view.setOnClickListener(v -> onRootClick(v));
		closeView.setOnClickListener(v -> onCloseClick(v));

		// Exactly one of the close icon and the "do not display" view is visible at a time.
		if (!canNotShow) {
			closeView.setVisibility(View.VISIBLE);
			notDisplayView.setVisibility(View.GONE);

		}
		else {
			closeView.setVisibility(View.GONE);
			notDisplayView.setVisibility(View.VISIBLE);

		}

		// Loaded last because the image callback writes to photoView, which is only assigned
		// above.
		loadBannerImage();
	}

	public interface OnAdClickListener {

		void onAdClick();
	}

	public void setOnAdClickListener(OnAdClickListener listener) {
		adClickListener = listener;
	}

	/**
	 * Always uses the same tag; any exception thrown while showing is printed and swallowed, so
	 * the caller gets no signal that the dialog did not appear.
	 */
	@Override
	public void show(@NonNull FragmentManager fragmentManager) {
		try {
			this.show(fragmentManager, "MeterBannerDialog");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
