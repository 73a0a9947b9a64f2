/*
 * Binds the search layout's views into the activity's public fields and sends clicks on
 * tv_complete through a debouncing listener to the activity's onClick. The one-argument
 * constructor looks views up from the window's decor view, and a missing view makes the lookup
 * throw. unbind nulls every bound field and the click listener; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.bradevik.common.activity.search.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.common.R;

public class CommonSearchActivity_ViewBinding implements Unbinder {
	private CommonSearchActivity target;

	/**
	 * Kept only so unbind can remove its click listener.
	 */
	private View completeView;

	@UiThread
	public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommonSearchActivity_ViewBinding(final CommonSearchActivity target, View source) {
		this.target = target;

		target.titleLayout = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
		target.cancelView = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
		target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
		target.dataList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
		target.hintView = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
		target.mClContainerBottom = Utils.findRequiredViewAsType(source, R.id.cl_container_bottom, "field 'mClContainerBottom'", ConstraintLayout.class);
		View view;
		// tv_complete has no field on the activity; only its click is bound.
		view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
		completeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CommonSearchActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleLayout = null;
		target.cancelView = null;
		target.contentEdit = null;
		target.dataList = null;
		target.hintView = null;
		target.mClContainerBottom = null;

		completeView.setOnClickListener(null);
		completeView = null;
	}
}
