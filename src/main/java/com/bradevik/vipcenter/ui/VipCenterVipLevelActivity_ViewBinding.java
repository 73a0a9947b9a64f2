/*
 * Binds the level activity's views into its public fields: each id is looked up in the root view
 * and cast to the field's type. unbind sets every one of those fields back to null. A binding can
 * be unbound only once, and a second call throws.
 */
package com.bradevik.vipcenter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltHorizontalProgressbar;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.vipcenter.R;

public class VipCenterVipLevelActivity_ViewBinding implements Unbinder {
	private VipCenterVipLevelActivity target;

	@UiThread
	public VipCenterVipLevelActivity_ViewBinding(VipCenterVipLevelActivity target) {
		// With no root given, the window's decor view is searched, so setContentView must have run
		// before this.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VipCenterVipLevelActivity_ViewBinding(VipCenterVipLevelActivity target, View source) {
		this.target = target;

		// Each required lookup throws if the id is missing or the view is not of the requested
		// type, and the message names the field.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
		target.horizontalProgressbar = Utils.findRequiredViewAsType(source, R.id.bltHorizontalProgressbar, "field 'bltHorizontalProgressbar'", BltHorizontalProgressbar.class);
		target.levelStartImage = Utils.findRequiredViewAsType(source, R.id.ivLevelStart, "field 'ivLevelStart'", ImageView.class);
		target.levelEndImage = Utils.findRequiredViewAsType(source, R.id.ivLevelEnd, "field 'ivLevelEnd'", ImageView.class);
		target.levelsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvLevels, "field 'rvLevels'", RecyclerView.class);
		target.tipsText = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
		target.nextLevelText = Utils.findRequiredViewAsType(source, R.id.tvNextLevel, "field 'tvNextLevel'", TextView.class);
		target.currentLevelText = Utils.findRequiredViewAsType(source, R.id.tvCurrentLevel, "field 'tvCurrentLevel'", TextView.class);
		target.tipsEndText = Utils.findRequiredViewAsType(source, R.id.tvTipsEnd, "field 'tvTipsEnd'", TextView.class);
		// svContainer is taken as a plain View, and the activity hands it to its loading status
		// component.
		target.containerView = Utils.findRequiredView(source, R.id.svContainer, "field 'svContainer'");
	}

	@Override
	@CallSuper
	public void unbind() {
		VipCenterVipLevelActivity target = this.target;
		// target is cleared before the fields are, so a repeat call fails at this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.toolbar = null;
		target.horizontalProgressbar = null;
		target.levelStartImage = null;
		target.levelEndImage = null;
		target.levelsRecyclerView = null;
		target.tipsText = null;
		target.nextLevelText = null;
		target.currentLevelText = null;
		target.tipsEndText = null;
		target.containerView = null;

	}
}
