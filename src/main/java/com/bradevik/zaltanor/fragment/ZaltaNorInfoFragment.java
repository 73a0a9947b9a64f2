/*
 * Shows a retained-contract count, fee ratios and a list of benefit rules from a
 * RentBetterIsStartResp held in mData, and drives a button whose label and action depend on that
 * response's status string. onViewCreated binds the views, passes the arguments bundle to
 * Parceler, builds the rules list (adapter, border, header row) and then fills the views. A click
 * on the button either routes to a choose-benefit screen or posts a sign-discount request. The
 * request's result leads on to a sign screen, which re-posts the request with skipSign set, or to
 * a pay screen, or to a message dialog. The paths that succeed end by calling onReset on the host,
 * which the casts require to be a RentBetterShowActivity.
 */
package com.bradevik.zaltanor.fragment;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.Parceler;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.dialog.pay.CommonPayDialog;
import com.bradevik.componentservice.dialog.pay.CommonPayDialogData;
import com.bradevik.componentservice.entity.SignDiscountResp;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.activity.RentBetterShowActivity;
import com.bradevik.zaltanor.adapter.ZaltaNorInfoBenefitRuleAdapter;
import com.bradevik.zaltanor.entity.RentBetterIsStartResp;

import java.util.ArrayList;
import java.util.List;

public class ZaltaNorInfoFragment extends RxFragment {
    /**
     * The key "data" must match the one used in newInstance and in
     * ZaltaNorInfoFragmentBundleInjector, or the argument is never found.
     */
    @Arg("data")
    public RentBetterIsStartResp mData;

    /**
     * These view fields are assigned by ZaltaNorInfoFragment_ViewBinding during ButterKnife.bind
     * and set back to null by its unbind, so they can only be used between the two.
     */
    public TextView tvRetainedContractNumber;
    public TextView tvRetainedContractNumberLabel;
    public View viewDivider;

    public TextView tvCurrentFeeRadio;
    public TextView tvOriginalFeeRadio;
    public TextView tvCurrentFeeRadioLabel;
    public BltTextView bltTvReduceRadio;

    public RecyclerView rvRules;

    /**
     * Created in setupRecyclerView, so it stays null until initViews runs; onViewCreated must call
     * initViews before setNewData.
     */
    private ZaltaNorInfoBenefitRuleAdapter benefitRuleAdapter;

    /**
     * Stores the entity under "data". If mData ends up null, onViewCreated still builds the list
     * but leaves the texts and the button untouched.
     */
    public static ZaltaNorInfoFragment newInstance(RentBetterIsStartResp entity) {
        Bundle args = new Bundle();
        args.putParcelable("data", entity);
        ZaltaNorInfoFragment fragment = new ZaltaNorInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rent_well_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: initViews reads rvRules and tvOriginalFeeRadio, which stay null
        // until this call assigns them.
        ButterKnife.bind(this, view);
        // mData is read only after this call, which is handed the arguments bundle.
        Parceler.j(this, getArguments());
        initViews();
        if (mData != null) {
            benefitRuleAdapter.setNewData(mData.getRules());
            tvRetainedContractNumber.setText(mData.getRetainedContractNumber());
            // With no current ratio, the original one is shown as the only ratio and the
            // struck-through field is cleared. For example, original "5" and current "" give "5%"
            // and an empty field; current "3" gives "3%" and a struck-through "5%". The "%%" in
            // the format prints a literal percent sign.
            if (TextUtils.isEmpty(mData.getCurrentFeeRadio())) {
                tvCurrentFeeRadio.setText(String.format("%s%%", mData.getOriginalFeeRadio()));
                tvOriginalFeeRadio.setText(null);
            } else {
                tvCurrentFeeRadio.setText(String.format("%s%%", mData.getCurrentFeeRadio()));
                tvOriginalFeeRadio.setText(String.format("%s%%", mData.getOriginalFeeRadio()));
            }

            // A null status leaves the button as the layout defines it. "0", "3" and "4" show it
            // at full opacity. "1" shows it at half alpha, and onViewClicked does nothing for it.
            // Any other value hides the button.
            if (mData.getStatus() != null) {
                switch (mData.getStatus()) {
                    case "0":
                    case "3":
                    case "4":
                        bltTvReduceRadio.setVisibility(View.VISIBLE);
                        bltTvReduceRadio.setText("我要降低扣点");
                        bltTvReduceRadio.setAlpha(1f);
                        break;
                    case "1":
                        bltTvReduceRadio.setVisibility(View.VISIBLE);
                        bltTvReduceRadio.setText("申请审核中...");
                        bltTvReduceRadio.setAlpha(.5f);
                        break;
                    default:
                        bltTvReduceRadio.setVisibility(View.GONE);
                        break;
                }

            }
        }
    }

    /**
     * The layout manager reports that it can never scroll vertically, so rvRules does not scroll
     * on its own.
     */
    private void setupRecyclerView() {
        benefitRuleAdapter = new ZaltaNorInfoBenefitRuleAdapter();
        rvRules.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        benefitRuleAdapter.bindToRecyclerView(rvRules);
    }

    /**
     * Draws a grey border 1 dp wide around the whole list in onDrawOver, so it lies on top of the
     * rows. A stroke is centred on its path, so the rect is inset by half the width. For example,
     * a 2 px width gives an offset of 1, and the stroke then covers pixels 0 to 2 from each edge.
     */
    private void addDividerDecoration() {
        final int borderWidth = AppUtils.dp2px(rvRules.getContext(), 1);
        final Paint paint = new Paint();
        paint.setColor(0xffd6d6d6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        rvRules.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int offset = (int)(0.5f * borderWidth);
                canvas.drawRect(offset, offset, parent.getWidth() - offset, parent.getHeight() - offset, paint);
            }
        });
    }

    /**
     * Uses the rule-row layout as a header with a darker background and fixed column titles.
     * Passing rvRules with attach false gives the row the RecyclerView's layout params. The local
     * tvRetainedContractNumber hides the field of the same name, so the header text never touches
     * the field's view.
     */
    private void addBenefitRuleHeader() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.recycle_item_rent_well_info_benefit_rule, rvRules, false);
        headView.setBackgroundColor(0xffe6e6e6);
        benefitRuleAdapter.addHeaderView(headView);
        TextView tvRetainedContractNumber = headView.findViewById(R.id.tvRetainedContractNumber);
        TextView tvRadio = headView.findViewById(R.id.tvRadio);
        tvRetainedContractNumber.setText("留存租约");
        tvRadio.setText("导客成单扣点");
    }

    /**
     * Order matters: addBenefitRuleHeader uses the adapter that setupRecyclerView creates. OR-ing
     * the strike flag keeps any paint flags already set.
     */
    private void initViews() {
        setupRecyclerView();
        addDividerDecoration();
        addBenefitRuleHeader();
        tvOriginalFeeRadio.getPaint().setFlags(tvOriginalFeeRadio.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
    }

    /**
     * Called by the binding's click listener. Status "0" routes to the choose-benefit screen, and
     * "3" or "4" post the sign-discount request with entrance 2. Status "1", any other value, or a
     * null mData does nothing.
     */
    public void onViewClicked(View view) {
        if (view == bltTvReduceRadio) {
            if (mData != null && "0".equals(mData.getStatus())) {
                Router.getInstance().navigateWithCallback("/zaltaNorModule/chooseBenifit", this::onBenefitChosen);
            } else if (mData != null && "3".equals(mData.getStatus())) {
                requestSignDiscount(2, false);
            } else if (mData != null && "4".equals(mData.getStatus())) {
                requestSignDiscount(2, false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // outState is passed on only after the superclass has written its own state into it.
        Parceler.h(this, outState);
    }
    /**
     * Ignores the result code and data, so it resets on any return from the choose-benefit screen
     * while the fragment is attached. The cast throws a ClassCastException if the host is another
     * activity type.
     */
    private void onBenefitChosen(int resultCode, Intent data) {
        if (getActivity() != null) {
            ((RentBetterShowActivity)getActivity()).onReset();
        }
    }

    /**
     * Fills dialog data for a deposit payment. Each pay channel's id is turned into a String. When
     * the channel list is null or empty, no channel list is set on the dialog.
     */
    @Deprecated
    private void showPayDialog(SignDiscountResp bizData) {
        CommonPayDialogData dialogData = new CommonPayDialogData();
        dialogData.setPayAmount(bizData.getNeedPayAmount());
        dialogData.setBillId(bizData.getHeadId());
        dialogData.setConfirmText("去缴纳保证金");
        dialogData.setCancelText("上一步");
        dialogData.setTipText("在您退出入驻时，会将保证金退还给你");
        dialogData.setTitle("享受优惠前需要缴纳保证金");
        dialogData.setFeeName("保证金");

        if (AppUtils.isCollectionNotEmpty(bizData.getPayChannelList())) {
            List<CommonPayDialogData.PayChannelEntity> payChannelList = new ArrayList<>(bizData.getPayChannelList().size());
            for (SignDiscountResp.PayChannelResp payChannelResp : bizData.getPayChannelList()) {
                CommonPayDialogData.PayChannelEntity payChannel = new CommonPayDialogData.PayChannelEntity();
                payChannel.setId(String.valueOf(payChannelResp.getId()));
                payChannel.setChannelName(payChannelResp.getChannelName());
                payChannel.setIcon(payChannelResp.getIcon());
                payChannelList.add(payChannel);
            }

            dialogData.setPayChannelList(payChannelList);
        }
        CommonPayDialog payDialog = CommonPayDialog.newInstance(dialogData);
        payDialog.setPaySuccessListener(this::onPaySuccess);
        payDialog.show(getChildFragmentManager());
    }

    /**
     * Shared by the pay dialog listener and the pay-screen result, and both paths end in onReset.
     */
    private void onPaySuccess() {
        AppUtils.showToast("支付成功！");
        if (getActivity() != null) {
            ((RentBetterShowActivity)getActivity()).onReset();
        }
    }

    /**
     * Posts "User/signDiscount" with discount_push_id, which is sent as null when mData is null.
     * skipSign stops a loop: after the sign screen returns OK, the request is re-posted with
     * skipSign true. If the server still reports unsigned, nothing opens and the sign screen is
     * not shown again.
     */
    private void requestSignDiscount(final int entrance, final boolean skipSign) {
        BltRequest.RequestBuilder requestStarter = new BltRequest.RequestStarter(this).post("User/signDiscount").setEntrance(entrance);
        requestStarter.putString("discount_push_id", mData != null ? mData.getDiscountPushId() : null)
                .build().execute(new LoadingObserver<SignDiscountResp>(getActivity()) {
                    @Override
                    public void onResultOk(SignDiscountResp bizData) {
                        // The branches are checked in order. Signing comes first, then payment
                        // when needPay is 1, and otherwise the server's notice is shown in a
                        // dialog.
                        if (bizData.getAlreadySign() == 0) {
                            if (!skipSign) {
                                Bundle args = new Bundle();
                                args.putParcelable("data", bizData);
                                Router.getInstance().navigateForCallback("/zaltaNorModule/sign", args, (result, data) -> onSignActivityResult(entrance, result, data));
                            }
                        } else if (bizData.getNeedPay() == 1) {
                            Bundle args = new Bundle();
                            args.putString("billId", bizData.getHeadId());
                            args.putString("billType", "5");
                            // billType "5" and the bill's headId are what the pay screen receives.
                            // Only a RESULT_OK return leads to onPaySuccess.
                            Router.getInstance().navigateForCallback("/payModule/payViewController", args, this::onPayActivityResult);
                        } else if (getActivity() != null) {
                            ((RentBetterShowActivity)getActivity()).showMessageDialog(ZaltaNorInfoFragment.this.getString(R.string.tips), bizData.getNotice());
                        }

                    }

                    // Any result other than RESULT_OK, such as the user backing out, leaves the
                    // screen as it is.
                    private void onPayActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            onPaySuccess();
                        }
                    }

                    // This entrance parameter hides the outer one. The lambda passes the same
                    // value through, so the re-post keeps the original entrance.
                    private void onSignActivityResult(int entrance, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            requestSignDiscount(entrance, true);
                        }
                    }
                });
    }
}
