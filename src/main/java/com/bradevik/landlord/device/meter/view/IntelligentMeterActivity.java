/*
 * Shows and controls one smart electricity meter tied to a house. On start it reads a house id
 * from the launching intent and asks the presenter for meter details; the presenter then calls
 * back into the view methods, such as showLoadMeterSuc and showControlMeterSuc, to fill the
 * screen. A horizontal title list lets the user switch between the meter's houses, and each switch
 * reloads details with the HouseTitle tag, so the list is rebuilt only on House loads, which
 * initData issues. Clicks route through onClick to confirmation or input dialogs, to presenter
 * commands, to direct BltRequest posts for pay mode and recharge routing, or to other screens. The
 * cached meterDetail, currentSupply and the two house ids are shared state that most handlers
 * read, so details must have loaded before most actions do anything.
 */
package com.bradevik.landlord.device.meter.view;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.application.ui.video.CommonVideoPlayerActivity;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.entity.SimpleMultiItemEntity;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.FloatButtonUtil;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.MeterWifiDialogFragment;
import com.bradevik.landlord.device.meter.adapter.MeterPublicHouseAdapter;
import com.bradevik.landlord.device.meter.adapter.MeterTitleAdapter;
import com.bradevik.landlord.device.meter.presenter.IntelligentMeterPresenter;
import com.bradevik.landlord.device.meter.presenter.impl.IntelligentMeterPresenterImpl;
import com.bradevik.landlord.device.meter.view.interfaces.IntelligentMeterView;
import com.bradevik.landlord.entity.MeterDetailBean;
import com.bradevik.landlord.entity.MeterJumpPathBean;
import com.bradevik.landlord.entity.MeterWifiEntity;
import com.bradevik.landlord.entity.RefreshAmmeterInfoEntity;
import com.bradevik.landlord.house.meter.view.ChenyuMeterWifiConfigActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides this router path, the static startActivity helper launches the screen with the houseId
 * extra that initData reads.
 */
@Route(path = "/deviceModule/meterManage")
public class IntelligentMeterActivity extends BaseActivity <IntelligentMeterPresenter>
    implements IntelligentMeterView, View.OnClickListener, MeterRechargePopWindow.OnMeterRechargeListener {

  /**
   * Request code for MeterShareWayActivity, which is started from both share entries in onClick
   * and onShareStatusClick; onActivityResult reloads details only when that screen returns
   * RESULT_OK with this code.
   */
  public static final int REQUEST_SHARE_WAY = 0x9999;

    public BltToolbar toolbar;
    public RecyclerView rvTitle;
    public TextView houseTitleText;                               //房源信息
    public BltTextView meterNumberText;                           //电表编号
    public TextView mainValueText;
    public LinearLayout llShareWay;
    public ImageView ivCircuitMode;
    public TextView tvShareWay;
    public BltTextView rechargeBtn;
    public ImageView ivPublicMeterAbout;
    public BltTextView btnShareModeOne;
    public BltTextView btnShareModeTwo;
    public TextView paymentStatusText;
    public TextView payModeText;
    public TextView secondaryValueText;
    public TextView priceText;                                    //电价信息
    public BltTextView clearMeterBtn;
    public TextView sharePercentText;
    public TextView remainingLabel;
    public TextView powerTimeText;
    public TextView tvMeterRemain;
    public BltTextView updateTimeBtn;
    public TextView linkText;
    public BltTextView supplyStatusBtn;                           //停电按钮
    public TextView tvMeterNowNumber;
    public BltTextView setPriceBtn;
    public TextView tvBili;
    public BltTextView shareSettingBtn;
    public TextView publicShareStatusText;
    public BltTextView shareToggleBtn;                            //合租开关
    public ConstraintLayout llNotHouse;
    public LinearLayout llAny;
    public ConstraintLayout llShareSwitch;
    public ConstraintLayout contentLayout;
    public TextView sharePercentLabel;
    public RecyclerView rvHouseForMeterFirst;
    public TextView tvBiliTime;
    public ConstraintLayout llShareMode;
    public TextView readingLabel;                                 //读数标签
    public ConstraintLayout llSingleContent;
    public TextView tvMeterStartTime;
    public View tvRlLine;
    public TextView tvAnhao;
    public CardView ivSwitchStatus;
    public TextView shareStatusText;                              //合租开启状态
    public ImageView statusIcon;
    public TextView makerTagText;
    public BltTextView statusText;                                //在线离线判别
    public ScrollView scrollView;
    public View viewLineId;
    public View rbFirst;
    public BltTextView payModeButton;                             //改变支付模式

    /**
     * Created with the matched title house id and kept in step with later title clicks through
     * setSelectedHouseId.
     */
    private MeterTitleAdapter titleAdapter;
    /**
     * Replaced by a new adapter on every successful detail load, because setupPublicHouses binds a
     * fresh instance each time.
     */
    private MeterPublicHouseAdapter publicHouseAdapter;
    /**
     * House that meter commands, records, wifi lookups and direct posts act on; set from the
     * intent, then replaced by the id of any clicked title.
     */
    private String houseId;
    /**
     * Houses returned with the latest details; filled by setupTitleHouses on House loads and
     * reassigned directly on other loads.
     */
    private List<MeterDetailBean.HousesBean> houseList;
    /**
     * Last successfully loaded details; null until the first showLoadMeterSuc, so handlers that
     * read it without a check rely on details having loaded.
     */
    private MeterDetailBean meterDetail;
    /**
     * Supply flag from the last load or refresh; 0 labels the supply button 断电 and any other value
     * 供电, and showControlMeterSuc flips it between 0 and 1.
     */
    private int currentSupply;
    /**
     * Id used for reloads, refreshes, recharge and closing the share; set only when a listed house
     * matches houseId or a title is clicked, so it stays null if nothing matched on the first
     * load.
     */
    private String titleHouseId;
    /**
     * Number shown large: the current reading for a useType 1 meter, the remaining capacity
     * otherwise; secondaryValue holds the other one.
     */
    private String primaryValue;
    private String secondaryValue;
    /**
     * Floating button created in code on first need instead of from the layout, so onClick
     * recognises it by reference, not by id.
     */
    private ImageView wifiConfigButton;

  /**
   * Posts the selected mode straight to the meter control endpoint instead of going through the
   * presenter. execution_type is 30 when the chosen string equals 预付费 and 40 for anything else,
   * such as 后付费. meterDetail is read without a check, which holds because the only route here, the
   * pay mode dialog, opens only after details have loaded.
   */
  private void changePayMode(final String payModeStr){
      new BltRequest.RequestStarter(this)
                .post("Meter/controlMeter")
                .addParam("meter_id",meterDetail.getMeterId())
                .addParam("execution_type", "预付费".equals(payModeStr) ? 30 : 40)
                .addStringParam("house_id", houseId)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        AppUtils.showToastMessage("修改付费模式成功！");
                        // The label takes the chosen string locally, and no detail reload follows.
                        payModeText.setText(payModeStr);
                        if(meterDetail!=null ){
                            // Any isEmpower value other than 1 hides the mode button, so another
                            // change needs a fresh load, which shows the button again when the
                            // mode type is non-zero.
                            if (meterDetail.getIsEmpower() != 1) {
                                payModeButton.setVisibility(View.GONE);
                            }
                        }
                    }
                });
  }

  /**
   * Finds the house matching houseId by TextUtils.equals and stores its id as titleHouseId. It
   * then builds a horizontal title list over all houses, with that id preselected and clicks
   * routed to onTitleItemClick. If no house matches, titleHouseId keeps its previous value.
   */
  private void setupTitleHouses(MeterDetailBean meterDetailBean){
      houseList=   meterDetailBean.getHouses(); //所有房源

      for (MeterDetailBean.HousesBean house:houseList) {
          // Stops at the first match, so a duplicated id resolves to the earliest entry.
          if(TextUtils.equals(houseId,house.getHouseId())){  //判断房源houseId是否当前房源有的
              titleHouseId=String.valueOf(house.getHouseId());
              break;
          }

      }



      rvTitle.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
      titleAdapter=new MeterTitleAdapter(titleHouseId);
      rvTitle.setAdapter(titleAdapter);

      titleAdapter.setNewData(houseList);

      titleAdapter.setOnItemClickListener((adapter, view, position) -> onTitleItemClick(adapter, view, position));

  }

  /**
   * Builds the vertical public-area list on a fresh adapter bound to rvHouseForMeterFirst: a
   * header row from public_meter_title with item type 1, followed by the houses whose useType is
   * not 1.
   */
  private void setupPublicHouses(MeterDetailBean meterDetailBean ){

        if(houseList==null&&houseList.size()==0) {
             houseList = meterDetailBean.getHouses(); //所有房源
        }
      rvHouseForMeterFirst.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
      publicHouseAdapter=new MeterPublicHouseAdapter(houseList);
      publicHouseAdapter.bindToRecyclerView(rvHouseForMeterFirst);
      // Raw list because it mixes the SimpleMultiItemEntity header with HousesBean rows.
      List list = new ArrayList<>();
      // This local list shadows the field, and the loop reads the field through this.houseList.
      // Example: houses with useType 1, 2 and 2 yield the header plus the two useType 2 houses.
      List<MeterDetailBean.HousesBean> houseList = new ArrayList<>();
      for (MeterDetailBean.HousesBean house:this.houseList) {
          if(1!=house.getUseType()){
              houseList.add(house);
          }
      }
      list.add(new SimpleMultiItemEntity(getString(R.string.public_meter_title),1));
      list.addAll(houseList);
      publicHouseAdapter.addData(list);
  }

  /**
   * Makes the clicked house current for all later actions by updating both houseId and
   * titleHouseId and marking it in the title list. It then reloads with the HouseTitle tag, so
   * showLoadMeterSuc keeps the existing title list. A null item is ignored.
   */
  private void onTitleItemClick(BaseQuickAdapter adapter, View view, int position){
      MeterDetailBean.HousesBean selectedHouse = titleAdapter.getItem(position);
      if (selectedHouse == null) {
          return;
      }
      houseId = String.valueOf(selectedHouse.getHouseId());
      titleAdapter.setSelectedHouseId(houseId);
      titleHouseId=String.valueOf(selectedHouse.getHouseId());
      presenter.getMeterDetail(titleHouseId, "HouseTitle");
  }

    /**
     * Shared cancel action for both supply confirmation dialogs.
     */
    private static void dismissDialog(AlterDialogFragment dialog, int id){
    dialog.dismiss();
  }

    /**
     * Chooses the command from currentSupply at the moment confirm is tapped: value 1 sends 160
     * and any other value sends 170. The dialog closes right away, before any result arrives.
     */
    private void onSupplyConfirm(AlterDialogFragment dialog, int id){
    if (currentSupply == 1) {                                   //供电
        presenter.setControlMeter(houseId,meterDetail.getMeterId()+"",
            "160");
    } else {                                                    //断电
        presenter.setControlMeter(houseId,meterDetail.getMeterId()+"",
            "170");
    }
    dialog.dismiss();
  }

    private static void onClearCancel(AlterDialogFragment dialog, int id){
    dialog.dismiss();
  }

    /**
     * Sends command 50 for the current meter and house. It reads meterDetail directly, so details
     * must have loaded first.
     */
    private void onClearConfirm(AlterDialogFragment dialog,int id){
    presenter.setControlMeter(houseId,meterDetail.getMeterId()+"",
        "50");
    dialog.dismiss();
  }


    private static void onPriceCancel(BltInputDialogParams.BltDialogInterface dialog, int id){
      dialog.dismiss();
    }


    /**
     * Validates the typed price before saving: blank input, values at or below 0, values at or
     * above 100 and unparsable text each show a warning and leave the dialog open. Only an
     * accepted value is sent, and only then does the dialog close.
     */
    private void onPriceConfirm(String meterId,BltInputDialogParams.BltDialogInterface dialog, int id) {
        String priceStr = null;
        if (dialog.getInputContent() != null) {
            priceStr = dialog.getInputContent().toString().trim();
        }
        if (TextUtils.isEmpty(priceStr)) { // 校验电价
            dialog.showWarning("电表价格不能为空");
        } else {
            try {
                // Example: input 2.50 parses to 2.5 and is sent as the string 2.5, while 0 and 100
                // are both rejected with their own warnings.
                double price = Double.parseDouble(priceStr);
                if (price <= 0) {
                    dialog.showWarning("电表价格不能为0");
                    return;
                } else if (price >= 100) {
                    dialog.showWarning("电表价格需在100元以内");
                    return;
                }else{
                    presenter.setSavePrice(houseId, meterId, String.valueOf(price));
                    dialog.dismiss();
                }
            } catch (Exception e) {
                dialog.showWarning("输入不合法");
            }
        }
    }

  /**
   * Maps the tapped position back to the option list the dialog was built from, ignoring the label
   * text, and closes the dialog after starting the request.
   */
  private void onPayModeSelected(List payModes,BottomCheckableListDialogFragment dialog,String text,int position){
            changePayMode((String) payModes.get(position));
      dialog.dismiss();
    }

  /**
   * Applies a refresh result: the status row, the power time and the two values, placed by useType
   * the same way showLoadMeterSuc places them. A null result changes nothing.
   */
  private void updateMeterInfo(RefreshAmmeterInfoEntity meter) {
    if (meter != null) {
      //在线更新电表信息
      updateOnlineStatus(meter.getMeterStatus(),meter.getEnableState());
      powerTimeText.setText(meter.getMeterPowerTime());
      if (meterDetail != null && meterDetail.getUseType() == 1) {
          mainValueText.setText(String.valueOf(meter.getCurrentValue()));
          secondaryValueText.setText(String.valueOf(meter.getRemainingCapacity()));
      } else {
          mainValueText.setText(String.valueOf(meter.getRemainingCapacity()));
          secondaryValueText.setText(String.valueOf(meter.getCurrentValue()));
      }

      // Keeps currentSupply in step, so the next supply dialog asks the matching question and
      // onSupplyConfirm picks the matching command.
      currentSupply = meter.getCurrentSupply();
      if (currentSupply == 0) {
        supplyStatusBtn.setText("断电");
      } else {
        supplyStatusBtn.setText("供电");
      }
    }
  }


    /**
     * Asks the server where recharge should go and hands the returned path to UrlRouter; a null
     * bean or an empty path does nothing. It returns at once if details have not loaded, since the
     * meter id comes from them.
     */
    private void openRechargeJumpPath() {
        if (meterDetail==null)
            return;

        new BltRequest.RequestStarter(this)
                .post("Meter/getJumpPath")
                .addParam("meter_id", meterDetail.getMeterId())
                .addStringParam("house_id", houseId)
                .build()
                .execute(new LoadingObserver<MeterJumpPathBean>(this) {
                    @Override
                    public void onResultOk(MeterJumpPathBean meterJumpPathBean) {
                        if (meterJumpPathBean == null
                                || TextUtils.isEmpty(meterJumpPathBean.getJumpPath())) {
                            return;
                        }

                        UrlRouter.handleUrlScheme(meterJumpPathBean.getJumpPath());
                    }
                });
    }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only a RESULT_OK return with the share-way request code reloads; it uses titleHouseId and
      // the HouseTitle tag, so the title list is kept.
      if (resultCode == RESULT_OK) {
          switch (requestCode) {
              case REQUEST_SHARE_WAY:
                  presenter.getMeterDetail(titleHouseId, "HouseTitle");  //更新信息
                  break;
          }

      }
  }


  /**
   * The length filter caps input at five characters, such as 99.99, and the decimal flag lets a
   * point be typed. Only an accepted value closes the dialog on confirm.
   */
  private void showPriceDialog(String meterId) {
    new InputDialogBuilder(this)
            .setInputFilters(new InputFilter.LengthFilter(5))
        .setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .setDescription("调价")
            .setMessage("单位:(元/度)")
        .setCancelable(false)
            .setNegativeButton(R.string.cancel, (dialog, id) -> onPriceCancel(dialog, id))
            .setPositiveButton(R.string.confirm, (dialog, id) -> onPriceConfirm(meterId, dialog, id))
            .showAsFragment(getSupportFragmentManager());
  }

  /**
   * Marks the active share mode: the selected button gets grey text on a light fill, and the other
   * gets a white fill with light text. Values other than 1 and 2 leave both buttons as they were.
   */
  private void updateShareModeColors(String shareMethod) {
      switch (shareMethod) {
          case "1":
              btnShareModeOne.setTextColor(ContextCompat.getColor(this, R.color.color_9696a0));
              btnShareModeOne.setSolidColor(Color.parseColor("#e4e6f0"));
              btnShareModeTwo.setTextColor(Color.parseColor("#e4e6f0"));
              btnShareModeTwo.setSolidColor(Color.WHITE);
              break;
          case "2":
              btnShareModeTwo.setTextColor(ContextCompat.getColor(this, R.color.color_9696a0));
              btnShareModeTwo.setSolidColor(Color.parseColor("#e4e6f0"));
              btnShareModeOne.setTextColor(Color.parseColor("#e4e6f0"));
              btnShareModeOne.setSolidColor(Color.WHITE);
              break;
      }
  }


  /**
   * Maps share way codes 1, 2 and 3 to room-count, head-count and fixed-ratio labels; any other
   * code keeps the previous text.
   */
  private void updateShareWayText(String shareWay){
      switch (shareWay){
          case "1":
              tvShareWay.setText("按房间数分摊");
              break;
          case "2":
              tvShareWay.setText("按人数分摊");
              break;
          case "3":
              tvShareWay.setText("按固定比例分摊");
              break;
      }
  }


  /**
   * onlineFlag is 1 online, 0 offline, and supplyFlag is the supply flag. Any value other than 0
   * or 1 leaves the text and icon unchanged. Only online with supply uses the online icon.
   */
  private void updateOnlineStatus(int onlineFlag,int supplyFlag) {

            if(1==onlineFlag){       //在线
                if(1==supplyFlag){
                    statusText.setText("在线供电");
                    statusIcon.setImageResource(R.drawable.ic_meter_online_bg);
                }else if(supplyFlag==0){
                    statusText.setText("在线断电");
                    statusIcon.setImageResource(R.drawable.ic_meter_offline_bg);

                }

            }else if(onlineFlag==0){  //离线
                // Offline with supply reuses the icon of online without supply, and offline
                // without supply has its own line icon.
                if(1==supplyFlag){
                    statusText.setText("离线供电");
                    statusIcon.setImageResource(R.drawable.ic_meter_offline_bg);
                }else if(supplyFlag==0){
                    statusText.setText("离线断电");
                    statusIcon.setImageResource(R.drawable.ic_meter_line_bg);
                }
        }
    }


    /**
     * When the share is open (1), the button closes it for the given house. Otherwise it opens
     * MeterShareWayActivity with entrance 2, except for a public-area prepaid meter (lease type 1,
     * pay type 1), which only gets a message. The whole meterDetail travels as an intent extra.
     */
    private void onShareStatusClick(String isOpenShare, String houseId) {
        if ("1".equals(isOpenShare)) {
            presenter.setCloseShareMeterMode(houseId);
        } else {
            if (meterDetail != null && meterDetail.getLeaseType() == 1) {
                //公区
                if (meterDetail.getPayType() == 1) {
                    //预付费，暂不支持更改分摊模式
                    showMessageDialog(getString(R.string.tips),"由于设备厂商的限制，请联系示例租房客服修改公区预付费电表的分摊比例，谢谢！");
                    return;
                }
            }
            Intent intent = new Intent(IntelligentMeterActivity.this, MeterShareWayActivity.class);
            intent.putExtra("HouseTitle", meterDetail);
            intent.putExtra("ms_entrance", 2);
            startActivityForResult(intent, REQUEST_SHARE_WAY);
        }
    }

    /**
     * Labels the share state by isOpenshare: 0 not opened, 1 opened, 2 closed. Only useType 1
     * meters get the private status and toggle text; other meters get only the public status text.
     * States 0 and 2 hide the switch row, state 1 shows it only for useType 1, and any unknown
     * state changes nothing.
     */
    private void updateShareSwitch(MeterDetailBean meterDetail) {
        int useType = meterDetail.getUseType();
        if ("0".equals(meterDetail.getIsOpenshare())) {
            //未开启
            if (1 == useType) {
                shareStatusText.setText("未开启");
                shareToggleBtn.setText("开启");
            } else {
                publicShareStatusText.setText("未开启");
            }
            llShareSwitch.setVisibility(View.GONE);
        } else if ("1".equals(meterDetail.getIsOpenshare())) {
            //已开启
            if (1 == useType) {
                llShareSwitch.setVisibility(View.VISIBLE);
                shareStatusText.setText("已开启");
                shareToggleBtn.setText("关闭");
            } else {
                //公区电表
                publicShareStatusText.setText("已开启");
            }
        } else if ("2".equals(meterDetail.getIsOpenshare())) {
            //已关闭
            llShareSwitch.setVisibility(View.GONE);
            if (1 == useType) {
                shareStatusText.setText("已关闭");
                shareToggleBtn.setText("开启");
            } else {
                //公区电表
                publicShareStatusText.setText("已关闭");
            }
        }
    }


  /**
   * Builds the choices from the mode type: 1 offers prepaid only, 2 postpaid only, 3 both, and
   * anything else an empty list. The click lambda captures the same list, so the tapped position
   * maps to the exact string that changePayMode tests.
   */
  private void showPayModeDialog(int type) {
        List<String> list = new ArrayList<>();
        switch (type){
            case 1:
                list.add("预付费");
                break;
            case 2:
                list.add("后付费");
                break;
            case 3:
                list.add("预付费");
                list.add("后付费");
                break;
            default:
                break;
        }

    BottomCheckableListDialogFragment dialog = new BottomCheckableListDialogFragment();
    dialog.setItems(list);
        dialog.setOnItemClickListener((clickedDialog, text, position) -> onPayModeSelected(list, clickedDialog, text, position));
    dialog.show(getSupportFragmentManager());

  }

    @Override
    public void onClick(final View v) {
        // A video URL takes priority and opens the player. Without one, brands 3 and 4 open their
        // own wifi configuration screens and other brands do nothing. The return keeps the id
        // checks below from running for this button.
        if (v == wifiConfigButton) {
            if (!TextUtils.isEmpty(meterDetail.getVideo())) {
                Intent intent = new Intent(IntelligentMeterActivity.this, CommonVideoPlayerActivity.class);
                intent.putExtra("video_url", meterDetail.getVideo());
                startActivity(intent);
            } else {
                if ("3".equals(meterDetail.getBrand())) {
                    startActivity(new Intent(IntelligentMeterActivity.this, MeterWifiActivity.class));
                } else if ("4".equals(meterDetail.getBrand())) {
                    startActivity(new Intent(IntelligentMeterActivity.this, ChenyuMeterWifiConfigActivity.class));
                }
            }
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_blt_stop_power) {
                // Both dialogs end in onSupplyConfirm and differ only in the question, which is
                // chosen from currentSupply now; the command is chosen again from currentSupply
                // when confirm is tapped.
                if (currentSupply == 1) {
                AlterDialogBuilder builder = new AlterDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("确认是否供电？")
                        .setNegativeButton(R.string.cancel, (dialog, id) -> dismissDialog(dialog, id))
                        .setPositiveButton(R.string.confirm, (dialog, id) -> onSupplyConfirm(dialog, id));
                builder.show(getSupportFragmentManager());
            } else {
                AlterDialogBuilder builder = new AlterDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("确认是否断电？")
                        .setNegativeButton(R.string.cancel, (dialog, id) -> dismissDialog(dialog, id))
                        .setPositiveButton(R.string.confirm, (dialog, id) -> onSupplyConfirm(dialog, id));
                builder.show(getSupportFragmentManager());
            }

        } else if (viewId == R.id.tv_meter_share_status && meterDetail != null) {
            onShareStatusClick(meterDetail.getIsOpenshare(),titleHouseId);

        } else if (viewId == R.id.tv_blt_recharge) {
            //立即充值
            if (meterDetail != null && meterDetail.getRechargeType() == 0) {
                showMessageDialog(getString(R.string.tips),meterDetail.getSaveRechargeName());
                return;
            }
            if (meterDetail != null && 1 == meterDetail.getIsJumpPay()) {
                openRechargeJumpPath();
                return;
            }

            MeterRechargePopWindow popupWindow = MeterRechargePopWindow.create(this).apply();
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            // Setting the listener after showing still works, since the user cannot confirm before
            // this line finishes on the UI thread.
            popupWindow.setMeterRechargeListener(this);

        } else if (viewId == R.id.tv_blt_clear_meter) {
            //电表清零
            if (meterDetail != null && meterDetail.getZeroClearingType() == 0) {
                showMessageDialog(getString(R.string.tips),meterDetail.getZeroClearingName());
                return;
            }

            AlterDialogBuilder builder = new AlterDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("确认是否清零？")
                    .setNegativeButton(R.string.cancel, (dialog, id) -> onClearCancel(dialog, id))
                    .setPositiveButton(R.string.confirm, (dialog, id) -> onClearConfirm(dialog, id));
            builder.show(getSupportFragmentManager());

        } else if (viewId == R.id.tv_blt_price && meterDetail != null) {
            //设定价格
           showPriceDialog(String.valueOf(meterDetail.getMeterId()));
        } else if (viewId == R.id.tv_blt_update_time) {
            //刷新电表信息
            presenter.getRefreshAmmeterInfo(titleHouseId);

        } else if (viewId == R.id.tv_meter_record && meterDetail != null) {
            //抄表记录
            MeterRecordActivity.start(this, houseId,
                            String.valueOf(meterDetail.getMeterId()),meterDetail.getRemainingListType()==1?true:false);
        } else if (viewId == R.id.tv_look_wifi) {
            //查看wifi
            presenter.getMeterAccountPwd(houseId);
        } else if (viewId == R.id.tv_meter_mode_alter) {
            //修改合租方式
            if (meterDetail != null && meterDetail.getLeaseType() == 1) {
                //公区
                if (meterDetail.getPayType() == 1) {
                    //预付费，暂不支持更改分摊模式
                    showMessageDialog(getString(R.string.tips),"由于设备厂商的限制，请联系示例租房客服修改公区预付费电表的分摊比例，谢谢！");
                    return;
                }
            }

            Intent intent = new Intent(IntelligentMeterActivity.this, MeterShareWayActivity.class);
            intent.putExtra("HouseTitle", meterDetail);
            intent.putExtra("ms_entrance", 1);
            startActivityForResult(intent, REQUEST_SHARE_WAY);

        } else if (viewId == R.id.bltTvChangePayMode) {
                if(meterDetail==null){
                    return;
                }
                // The mode type picks which options showPayModeDialog offers.
                showPayModeDialog(meterDetail.getSaveStatusModeType());


        }else if(viewId==R.id.iv_public_meter_about){
            // Both info icons open the same screen, differing only in the introduce type passed.
            SharWayAboutActivity.startActivity(this,SharWayAboutActivity.INTRODUCE_TYPE_SHARE);
        }else if(viewId==R.id.iv_circuit_mode){
            SharWayAboutActivity.startActivity(this,SharWayAboutActivity.INTRODUCE_TYPE_CIRCUITRY);

        }

    }

    @Override
    public IntelligentMeterPresenter createPresenter() {
        return new IntelligentMeterPresenterImpl(this,this);
    }

    @Override
    public void clearMeterSuccess() {
        // Only the large value resets to 0; the secondary value and the cached primaryValue keep
        // their old contents until the next load.
        mainValueText.setText("0");
  }

    @Override
    public void initData2(Bundle bundle) {
        // OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags adds the underline and keeps
        // any flags already set.
        linkText.getPaint().setFlags(linkText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//文字添加下划线;
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // An absent or empty extra keeps the current houseId, so retryLoading reloads the same
        // house; the House tag makes showLoadMeterSuc rebuild the title list.
        if (intent != null&& !TextUtils.isEmpty(intent.getStringExtra("houseId"))) {
            houseId = intent.getStringExtra("houseId");
      }
        presenter.getMeterDetail(houseId,"House");

  }

    @Override
    public void onMeterRecharge(String rechargeAmount,String rechargeType) {
        // Charges the house currently selected in the title list.
        presenter.setMeterCheckCharge(rechargeAmount, titleHouseId, rechargeType);
    }

    /**
     * Puts the houseId extra that initData reads.
     */
    public static void startActivity(Activity context, String houseId) {
    Intent intent = new Intent(context, IntelligentMeterActivity.class);
    intent.putExtra("houseId", houseId);
    context.startActivity(intent);
  }

    @Override
    public void initStatusBar() {
      StatusBarUtils.setStatusBarColor(this, Color.WHITE);
  }


    @Override
    public void showCloseShareErr(String msg) {
        SnackbarHelper.show(this, msg, Prompt.WARNING);
    }

    @Override
    public void showCloseShareSuc() {
        // The reload brings fresh share labels from the server, and the HouseTitle tag keeps the
        // title list.
        presenter.getMeterDetail(titleHouseId, "HouseTitle");
        SnackbarHelper.show(this, "关闭分摊成功", Prompt.SUCCESS);
    }


    @Override
    public void showControlMeterErr(String msg) {
        AppUtils.showToast(this, msg);
    }

    @Override
    public void showControlMeterSuc() {
    // Flips currentSupply locally instead of reloading: 0 becomes 1 and any other value becomes 0.
    // Example: 0 before the call gives 1, the status row is redrawn with supply flag 0 and the
    // stored online flag, and the button reads 供电.
    if(currentSupply==0) {
        currentSupply = 1;
    }else{
        currentSupply = 0;
    }
    if (currentSupply == 1) {
        if(meterDetail!=null){
            updateOnlineStatus(meterDetail.getMeterStatus(),0);
        }
      supplyStatusBtn.setText("供电");
    } else {
        if(meterDetail!=null){
            updateOnlineStatus(meterDetail.getMeterStatus(),1);
        }
      supplyStatusBtn.setText("断电");
    }
        SnackbarHelper.show(this, "操作成功", Prompt.SUCCESS);
  }

    @Override
    public void showGetWifiSuc(MeterWifiEntity entity) {
      MeterWifiDialogFragment dialogFragment = new MeterWifiDialogFragment();
        dialogFragment.setWifiEntity(entity);
        dialogFragment.show(getSupportFragmentManager());
  }

    @Override
    public void showLoadMeterErr(String msg) {
            // A failed load only swaps the loading page back to content, keeping whatever was
            // shown before; no message is shown here.
            if (pageManager != null) {
                pageManager.showContent();
            }
    }

    @Override
    public void showLoadMeterSuc(MeterDetailBean meterDetailBean, String type) {
        // Null details are ignored, leaving the previous meterDetail and screen in place.
        if (meterDetailBean == null) {
      return;
    }
        meterDetail = meterDetailBean;

        // A mode type of 0 hides the pay mode button; any other value shows it and later selects
        // the dialog options.
        int payMode = meterDetailBean.getSaveStatusModeType();
        if(payMode==0){         //支付模式不显示
            payModeButton.setVisibility(View.GONE);
        }else{
            payModeButton.setVisibility(View.VISIBLE);
        }

        // A remaining capacity type of 0 hides the secondary value and its label.
        int remainingCapacityType = meterDetailBean.getRemainingCapacityType();
        if(remainingCapacityType==0){
            remainingLabel.setVisibility(View.GONE);
            secondaryValueText.setVisibility(View.GONE);
        }else {
            remainingLabel.setVisibility(View.VISIBLE);
            secondaryValueText.setVisibility(View.VISIBLE);
        }
        currentSupply= meterDetailBean.getCurrentSupply();

            if (currentSupply==0) {
                supplyStatusBtn.setText("断电");
            } else {
                supplyStatusBtn.setText("供电");
            }

      // Only House loads rebuild the title list and pick titleHouseId; HouseTitle reloads just
      // replace houseList, so the user's title choice survives.
      if("House".equals(type)) {
          setupTitleHouses(meterDetailBean);
      }else {
          houseList=meterDetailBean.getHouses();
      }
        //当video地址和brand标识都为空时隐藏wifi配置图标
        if ((TextUtils.isEmpty(meterDetailBean.getVideo()) && !"3".equals(meterDetailBean.getBrand()) && !"4".equals(meterDetailBean.getBrand())) || meterDetailBean.getMeterStatus() != 0) {
            if (wifiConfigButton != null) {
                wifiConfigButton.setVisibility(View.GONE);
            }
        } else {
            showWifiConfigButton();
        }
        updateOnlineStatus(meterDetailBean.getMeterStatus(),meterDetailBean.getEnableState());

        int useType = meterDetailBean.getUseType();

        // Runs after houseList has been set by either branch above.
        setupPublicHouses(meterDetailBean);

        // Maker 1003 shows the tag; otherwise INVISIBLE, not GONE, keeps its space in the layout.
        if(1003==meterDetailBean.getMaker()){
            makerTagText.setVisibility(View.VISIBLE);
        }else{
            makerTagText.setVisibility(View.INVISIBLE);
        }

        // useType 1 puts the reading first and the remaining capacity second and hides the share
        // percent. Any other useType shows the public-area layout, with the two values swapped and
        // the share percent visible.
        if (1 == useType) {
            remainingLabel.setText("剩余电量：");
            readingLabel.setText("当前读数");
            llSingleContent.setVisibility(View.VISIBLE);  //单表
            sharePercentLabel.setVisibility(View.GONE);
            sharePercentText.setVisibility(View.GONE);
            llNotHouse.setVisibility(View.GONE);
            secondaryValue=String.valueOf(meterDetailBean.getRemainingCapacity());
            primaryValue=String.valueOf(meterDetailBean.getCurrentValue());
            updateShareSwitch(meterDetailBean);
        } else {
            sharePercentText.setVisibility(View.VISIBLE);
            sharePercentLabel.setVisibility(View.VISIBLE);
            remainingLabel.setText("当前读数：");
            readingLabel.setText("剩余电量(度)");
            llShareMode.setVisibility(View.VISIBLE);
            llSingleContent.setVisibility(View.GONE);
            llNotHouse.setVisibility(View.VISIBLE);
            // Alpha 255 makes the share setting button's background fully opaque.
            shareSettingBtn.getBackground().setAlpha(255);
            secondaryValue=String.valueOf(meterDetailBean.getCurrentValue());
            primaryValue=String.valueOf(meterDetailBean.getRemainingCapacity());
            updateShareSwitch(meterDetailBean);
            }
        if(!TextUtils.isEmpty(meterDetailBean.getHouseTitle())) {
            houseTitleText.setText(meterDetailBean.getHouseTitle());
        }
        if(!TextUtils.isEmpty(meterDetailBean.getMeterAddress())) {
            meterNumberText.setText(String.format(this.getString(R.string.meter_number),meterDetailBean.getMeterAddress()));
        }

            // Shrinks the font for longer values: more than 18 characters gives 14sp, 8 to 18
            // gives 18sp, and up to 7 gives 30sp. Example: 12345.67 has 8 characters, so it gets
            // 18sp.
            if (primaryValue.length() > 18) {
                mainValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else if (primaryValue.length() > 7) {
                mainValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                mainValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            }
        mainValueText.setText(primaryValue);
        secondaryValueText.setText(secondaryValue);

            // Empty server fields keep the previous text instead of clearing it, so after
            // switching houses an omitted field still shows the earlier house's value.
            if(!TextUtils.isEmpty(meterDetailBean.getEventHandleTime())) {
                    powerTimeText.setText(meterDetailBean.getEventHandleTime());
                }
        if(!TextUtils.isEmpty(meterDetailBean.getMeterPrice())) {
            priceText.setText(String.format(this.getString(R.string.meter_price),meterDetailBean.getMeterPrice()));
        }
        // Share percent is always written, even though it is hidden for useType 1.
        sharePercentText.setText(String.valueOf(meterDetailBean.getSharePercent()));
        if(!TextUtils.isEmpty(meterDetailBean.getStatusModeName())) {
            payModeText.setText(meterDetailBean.getStatusModeName());
        }

        if(!TextUtils.isEmpty(meterDetailBean.getShareWay())) {
            updateShareWayText(meterDetailBean.getShareWay());
        }

        if(!TextUtils.isEmpty(meterDetailBean.getShareMode())) {
            updateShareModeColors(meterDetailBean.getShareMode());
        }
  }



    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        // The first call attaches the page manager to cl_meter_content, and later calls just show
        // its loading state.
        if (pageManager == null) {
            attachPageView(R.id.cl_meter_content);
        } else
            pageManager.showLoading();
    }

    @Override
    public void showMeterRechargeErr(String msg) {
        SnackbarHelper.show(IntelligentMeterActivity.this, msg, Prompt.ERROR);
    }

    @Override
    public void showMeterRechargeSuc() {
        SnackbarHelper.show(IntelligentMeterActivity.this, "充值成功", Prompt.SUCCESS);
    }

    @Override
    public void showRefreshMeterErr(String msg) {
        SnackbarHelper.show(IntelligentMeterActivity.this, msg, Prompt.ERROR);
    }

    @Override
    public void showRefreshMeterSuc(RefreshAmmeterInfoEntity refreshAmmeterInfoEntity) {
        // The refresh updates values in place without reloading, so meterDetail keeps the older
        // numbers.
        updateMeterInfo(refreshAmmeterInfoEntity);
        SnackbarHelper.show(IntelligentMeterActivity.this, "刷新成功", Prompt.SUCCESS);
    }

    @Override
    public void showSetSavePriceErr(String msg) {
        SnackbarHelper.show(IntelligentMeterActivity.this, msg, Prompt.ERROR);
    }

    @Override
    public void showSetSavePriceSuc() {
        // Reloads so the price label picks up the new value from the server.
        presenter.getMeterDetail(titleHouseId, "HouseTitle");
        SnackbarHelper.show(IntelligentMeterActivity.this, "电价修改成功", Prompt.SUCCESS);
    }


    @Override
    public void retryLoading() {
        // Repeats the initial House load, reusing the intent's houseId or the one held last.
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_meter;
    }

    /**
     * If the button exists, only its icon is updated, following whether a video URL is present.
     * Otherwise it is created, wired to onClick and placed by FloatButtonUtil using the content
     * layout's visible screen rectangle and width. meterDetail is non-null here because only
     * showLoadMeterSuc calls this, after storing it.
     */
    private void showWifiConfigButton() {
        if (wifiConfigButton != null) {
            if (!TextUtils.isEmpty(meterDetail.getVideo())) {
                wifiConfigButton.setImageResource(R.drawable.ic_meter_detail_video);
            } else {
                wifiConfigButton.setImageResource(R.drawable.ic_meter_detail_config_wifi);
            }

            return;
        }

        Rect parentRect = new Rect();
        wifiConfigButton = new ImageView(this);
        if (!TextUtils.isEmpty(meterDetail.getVideo())) {
            wifiConfigButton.setImageResource(R.drawable.ic_meter_detail_video);
        } else {
            wifiConfigButton.setImageResource(R.drawable.ic_meter_detail_config_wifi);
        }
        wifiConfigButton.setOnClickListener(this);
        wifiConfigButton.setContentDescription("配网工具");
        // Example: with a content height of 1000 px, the integer math passes 666.
        contentLayout.getGlobalVisibleRect(parentRect);
        // 悬浮按钮放在内容区高度的三分之二处
        FloatButtonUtil.showAppFloatButton(wifiConfigButton, contentLayout.getWidth(), contentLayout.getHeight() * 2 / 3, parentRect);
    }
}
