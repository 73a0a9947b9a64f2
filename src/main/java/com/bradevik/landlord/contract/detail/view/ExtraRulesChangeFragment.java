/*
 * Shows a contract's extra rules twice, once as fixed text and once as an editable field prefilled
 * with the same text, and exposes what the user typed through getNewRules. The view fields are
 * bound in onViewCreated, so showRules must come after that.
 */
package com.bradevik.landlord.contract.detail.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.resp.ExtraRulesChangeInitResp;

import androidx.annotation.Nullable;

public class ExtraRulesChangeFragment extends Fragment {

	public TextView originalRules;
	public EditText newRules;

	/**
	 * Returns the current edit text, or null while the field is not yet bound.
	 */
	public String getNewRules() {
		if (newRules != null) {
			return newRules.getText().toString();
		}
		return null;
	}

	/**
	 * A null response is ignored. Otherwise both views get the same description and the cursor
	 * moves to its end; after a 20-character text, for example, the selection index is 20.
	 */
	public void showRules(ExtraRulesChangeInitResp initResp) {
		if (initResp != null) {
			originalRules.setText(initResp.getDescribe());
			newRules.setText(initResp.getDescribe());
			newRules.setSelection(newRules.getText().length());
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_change_extra_rules, container, false);
	}

	@SensorsDataInstrumented
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fills originalRules and newRules through the generated
		// ExtraRulesChangeFragment_ViewBinding.
		ButterKnife.bind(this, view);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@SensorsDataInstrumented
	@Override
	public void onHiddenChanged(boolean hidden) {
		// The lifecycle hooks call super and then only forward the event to the analytics tracker.
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@SensorsDataInstrumented
	@Override
	public void onPause() {
		super.onPause();
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@SensorsDataInstrumented
	@Override
	public void onResume() {
		super.onResume();
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@SensorsDataInstrumented
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}
}
