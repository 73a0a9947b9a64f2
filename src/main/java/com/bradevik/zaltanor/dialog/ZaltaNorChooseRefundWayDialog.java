/*
 * Shows refund ways in a bottom sheet and reports the user's choice. newInstance stores the list
 * in the arguments under "data", and onViewCreated binds the views, fills mData from those
 * arguments and hands it to a RentWayBenefitChooseRefundWayAdapter. Cancel dismisses the sheet,
 * while confirm passes the selected item, or null when none is selected, to the callback given to
 * setCallback.
 */
package com.bradevik.zaltanor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.callback.Action1;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.adapter.RentWayBenefitChooseRefundWayAdapter;
import com.bradevik.zaltanor.entity.ZaltaNorDiscountInfoResp;

import java.util.ArrayList;
import java.util.List;

public class ZaltaNorChooseRefundWayDialog extends BaseDialogFragment {

    public static ZaltaNorChooseRefundWayDialog newInstance(@NonNull List<ZaltaNorDiscountInfoResp.DiscountWayResp> data) {
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the list is copied into one; the key
        // matches the @Arg("data") name on mData.
        args.putParcelableArrayList("data", new ArrayList<>(data));

        ZaltaNorChooseRefundWayDialog fragment = new ZaltaNorChooseRefundWayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public RecyclerView recyclerView;
    public BltTextView cancelButton;
    public BltTextView confirmButton;

    @Arg("data")
    public List<ZaltaNorDiscountInfoResp.DiscountWayResp> mData;

    private RentWayBenefitChooseRefundWayAdapter adapter;

    private Action1<ZaltaNorDiscountInfoResp.DiscountWayResp> callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returning a BottomSheetDialog makes the inflated layout appear as a sheet rising from
        // the bottom of the screen.
        return new BottomSheetDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rent_well_choose_refund_way, container, false);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // ButterKnife.bind sets recyclerView and both buttons and wires their clicks to
        // onViewClicked, so it must run before recyclerView is used below.
        ButterKnife.bind(this, rootView);
        // This call receives the fragment and its arguments before mData is read by setNewData
        // below.
        h_2.j(this, getArguments());

        adapter = new RentWayBenefitChooseRefundWayAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off, so the list does not scroll by itself inside
                // the sheet.
                return false;
            }
        });
        // The adapter is attached to the view before data is set, so setNewData refreshes rows
        // that are already shown.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(mData);
    }

    public void onViewClicked(View view) {
        if (view == cancelButton) {
            dismiss();
        } else if (view == confirmButton) {
            // Without a callback a confirm tap does nothing, and confirm never dismisses the sheet
            // here, so closing it after a choice is left to the callback.
            if (callback != null) {
                ZaltaNorDiscountInfoResp.DiscountWayResp item = null;
                // -1 means no row was chosen, and the callback then receives null.
                if (adapter.getSelectedPosition() > -1) {
                    item = adapter.getItem(adapter.getSelectedPosition());
                }
                callback.onCallBack(item);
            }
        }
    }

    public void setCallback(Action1<ZaltaNorDiscountInfoResp.DiscountWayResp> callback) {
        this.callback = callback;
    }
}
