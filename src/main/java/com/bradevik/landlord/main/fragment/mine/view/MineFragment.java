/*
 * The "mine" tab: it shows the stored user's portrait, name and masked phone, and routes taps on
 * its rows to other screens or actions. The presenter is created through generatePresenter and
 * given this fragment as its view. showUserInfo reads everything from PreferenceUtils rather than
 * from arguments. Most taps arrive at onViewClicked via the ButterKnife binding; the contact row
 * is handled instead by a stream subscribed in afterCreateView and released on DESTROY.
 */
package com.bradevik.landlord.main.fragment.mine.view;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.c.a.b;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.BaseFragment;
import com.bradevik.landlord.base.dialog.BottomSheetListDialogFragment;
import com.bradevik.landlord.base.receiver.ChatHelper;
import com.bradevik.landlord.common.config.view.ConfigurationCenterActivity;
import com.bradevik.landlord.common.edit.view.CommonEditActivity;
import com.bradevik.landlord.common.login.view.LoginActivity;
import com.bradevik.landlord.main.data.CoDataStore;
import com.bradevik.landlord.main.fragment.mine.presenter.MineFragmentPresenter;
import com.bradevik.landlord.main.fragment.mine.presenter.MineFragmentPresenterImpl;
import com.bradevik.landlord.message.activitys.MessageActivitys;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.DialogUtils;
import com.bradevik.landlord.utils.ImageOptions;
import com.bradevik.landlord.utils.PhoneUtils;
import com.bradevik.landlord.utils.PreferenceUtils;
import com.bradevik.landlord.widget.CommonWebViewActivity;

import java.util.Arrays;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements MineView {

    @BindView(R.id.ivPortrait)
    ImageView ivPortrait;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvSettingCenter)
    TextView tvSettingCenter;
    @BindView(R.id.tvConnection)
    TextView tvConnection;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.tvExit)
    TextView tvExit;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_notification)
    TextView tvNotification;

    public MineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Delegates to the protected createPresenter, so a subclass can supply a different presenter.
     */
    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void afterCreateView(Bundle savedInstanceState) {
        // Runs after the views are bound, so llTop and tvConnection are available here.
        FragmentActivity activity = getActivity();
        assert activity != null;
        initImmersionBar(llTop);
        final b rxPermissions = new b(activity);

        // The subscription is tied to the fragment lifecycle and ends at DESTROY; each emission
        // before then opens a new bottom sheet.
        com.jakewharton.rxbinding2.a.a.a(tvConnection).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(o -> {
            String[] itemDatas = {"电话联系", "在线客服"};
            BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
            dialogFragment.setItems(Arrays.asList(itemDatas));
            dialogFragment.setTitle("您想怎么联系客服呢？");
            dialogFragment.show(getChildFragmentManager());
            // The position indexes itemDatas: 0 places a phone call, and any other position opens
            // the online customer-service chat; the sheet is dismissed in both cases.
            dialogFragment.setOnItemClickListener((dialogFragment1, position, bottomSheetListBean) -> {
                if (position == 0) {// 电话联系
                    String servicePhone = PreferenceUtils.getServicePhone();
                    // An empty or missing stored service number falls back to a fixed number.
                    servicePhone = TextUtils.isEmpty(servicePhone) ? "4000000000" : servicePhone;
                    PhoneUtils.callPhone(getActivity(), servicePhone);
                } else {//在线客服
                    ChatHelper.getInstance().startCustomerServiceChat(getActivity());
                }
                dialogFragment1.dismiss();
            });

        });
    }

    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenterImpl(this, this);
    }

    /**
     * The portrait falls back to a default drawable when the URL is empty. Name and phone are
     * written only when stored, so an empty value leaves whatever text the view already had.
     */
    @Override
    public void showUserInfo() {
        String portraitUrl = PreferenceUtils.getPortraitUrl();
        if (CommonUtils.isNotEmpty(portraitUrl)) {
            Glide.with(this).load(portraitUrl).apply(ImageOptions.portraitOptions()).into(ivPortrait);
        } else {
            ivPortrait.setImageResource(R.drawable.rc_default_portrait);
        }

        if (CommonUtils.isNotEmpty(PreferenceUtils.getUserName())) {
            tvName.setText(PreferenceUtils.getUserName());
        }

        if (CommonUtils.isNotEmpty(PreferenceUtils.getUserPhone())) {
            showMaskedPhone(PreferenceUtils.getUserPhone());
        }

    }

    /**
     * tvConnection is not listed because its clicks are handled by the stream in afterCreateView.
     */
    @OnClick({R.id.tvExit, R.id.tvSettingCenter, R.id.tvFeedback, R.id.tv_bill, R.id.tv_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExit:
                // These steps run only after the user confirms. Stored user data is cleared and
                // chat is logged out before LoginActivity starts; then the push alias is removed
                // with sequence 0, this activity finishes, and the shared CoDataStore data is
                // reset.
                DialogUtils.showExitDialog(getChildFragmentManager(), (dialog, which) -> {
                    PreferenceUtils.clearUserInfo();
                    ChatHelper.getInstance().logout();
                    openActivity(LoginActivity.class);
                    assert getActivity() != null;
                    JPushInterface.deleteAlias(getActivity(), 0);
                    getActivity().finish();
                    CoDataStore.getInstance().setData(null);
                });
                break;
            case R.id.tvFeedback:
                // The extras are passed to CommonEditActivity: a from code, a title, hint text and
                // a max_size of 255.
                Bundle bundle = new Bundle();
                bundle.putInt("from", 2017);
                bundle.putString("title", "意见反馈");
                bundle.putString("hint", getString(R.string.tips_feedback));
                bundle.putInt("max_size", 255);
                openActivity(CommonEditActivity.class, bundle);
                break;
            case R.id.tvSettingCenter:
                openActivity(ConfigurationCenterActivity.class);
                break;

            case R.id.tv_bill:
                String frontendUrl = PreferenceUtils.getBillUrl();
                // Without an attached activity or a stored bill URL, the tap does nothing.
                if (getActivity() != null && !TextUtils.isEmpty(frontendUrl)) {
                    CommonWebViewActivity.startActivity(getActivity(), "我的账单", frontendUrl);
                }
                break;

            case R.id.tv_notification:
                openActivity(MessageActivitys.class);
                break;
        }
    }

    /**
     * Keeps the first three characters and everything from index 7 on, replacing indexes 3 to 6
     * with four asterisks: "12345678901" becomes "123****8901", and "1234567" becomes "123****".
     * Shorter or empty input is shown as is.
     */
    private void showMaskedPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() >= 7) {
            String maskedPhone = String.format("%s****%s", phone.substring(0, 3), phone.substring(7, phone.length()));
            tvPhone.setText(maskedPhone);
        } else {
            tvPhone.setText(phone);
        }
    }
}
