/*
 * Renders each row as a nested list of one group of bills that the user picks for merging or
 * splitting, with a footer that selects or clears the whole group. A tap on a bill runs
 * handleItemSelect. It keeps the chosen bills as a run of neighbours by moving each entity through
 * the isSelectItem states: 2 for chosen, 0 for next to the run (or free when nothing is chosen),
 * and 1 for elsewhere. It then redraws the nested list. convert stores the split preview views and
 * the merge and split buttons in fields, so showSplitList and highlightButton act on the most
 * recently bound row and only work after a bind.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ChangeSpecifyBillWayEntity;
import com.bradevik.landlord.entity.ContractSplitEntity;

import java.util.ArrayList;
import java.util.List;

public class ContractBillRentWayAdapter extends BaseQuickAdapter<ArrayList<ChangeSpecifyBillWayEntity>, BaseViewHolder> {

    /**
     * Preview list and caption for the split result, taken from the last row bound by convert;
     * both are null until the first bind.
     */
    private RecyclerView previewList;
    private TextView previewText;

    /**
     * Merge and split buttons of the last bound row; handleItemSelect changes their visibility and
     * highlightButton changes their colours.
     */
    private BltTextView mergeButton, splitButton;

    public ContractBillRentWayAdapter() {
        super(R.layout.recycle_item_bill_pay_way);
    }

    @Override
    public void convert(BaseViewHolder helper, ArrayList<ChangeSpecifyBillWayEntity> data) {
        RecyclerView recyclerView = helper.getView(R.id.rv_bill_pay_way);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // A fresh inner adapter is built on every bind, so the selection state lives in the entity
        // objects rather than in any adapter field.
        ContractBillWayItemAdapter contractBillWayItemAdapter = new ContractBillWayItemAdapter();
        contractBillWayItemAdapter.bindToRecyclerView(recyclerView);
        // The inner list is filled from data in order and has no header, so a tap position it
        // reports indexes data directly.
        contractBillWayItemAdapter.addData(data);
        setupItemClick(helper, contractBillWayItemAdapter, data);

        previewList = helper.getView(R.id.rv_preview);
        previewText = helper.getView(R.id.tv_preview);
        mergeButton = helper.getView(R.id.tv_contract_merge);
        splitButton = helper.getView(R.id.tv_contract_split);

        // Registering both buttons as child clicks sends their taps to this outer adapter's item
        // child click listener.
        helper.addOnClickListener(R.id.tv_contract_merge);
        helper.addOnClickListener(R.id.tv_contract_split);

        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_contract_change_term,
                recyclerView, false);
        ImageView image = footerView.findViewById(R.id.iv_bill_way);
        // The tag records whether the whole group is currently selected; it starts false, so the
        // first tap selects every bill.
        image.setTag(false);
        contractBillWayItemAdapter.addFooterView(footerView);

        footerView.setOnClickListener(v -> {
            boolean flag = (boolean) image.getTag();

            //切换全部账单的选择状态
            for (int i = 0; i < contractBillWayItemAdapter.getData().size(); i++) {
                // The first tap (flag false) marks every bill 2 and shows the selected icon. The
                // next tap (flag true) marks every bill 1 and shows the can-select icon, and each
                // tap flips the tag.
                contractBillWayItemAdapter.getData().get(i).setIsSelectItem(flag ? 1 : 2);
                // Passing a payload asks for a partial rebind of just that row instead of a full
                // redraw.
                contractBillWayItemAdapter.notifyItemChanged(i, true);
            }

            image.setBackgroundResource(flag ? R.drawable.ic_bill_can_select : R.drawable.ic_bill_rent_way_select);
            image.setTag(!flag);

            //数据统计
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Routes taps on each bill's clickable area, which ContractBillWayItemAdapter registers as a
     * child click, to handleItemSelect together with this row's own data list.
     */
    private void setupItemClick(BaseViewHolder helper, ContractBillWayItemAdapter contractBillWayItemAdapter, ArrayList<ChangeSpecifyBillWayEntity> data) {
        BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> handleItemSelect(data,
                contractBillWayItemAdapter, adapter, view, position);
        contractBillWayItemAdapter.setOnItemChildClickListener(itemChildClickListener);
    }


    /**
     * Updates the selection states in data after a tap at position, keeping chosen bills (2)
     * contiguous: only a bill next to the run may join, and only an end of the run may leave. Most
     * early returns reject the tap and leave every state as it was.
     */
    private void handleItemSelect(ArrayList<ChangeSpecifyBillWayEntity> data,
                                  ContractBillWayItemAdapter contractBillWayItemAdapter,
                                  BaseQuickAdapter adapter, View view, int position) {
        //data当前的数据源
        ChangeSpecifyBillWayEntity changeSpecifyBillWayEntity = data.get(position);
        //如果这个账单不能选择
        if (changeSpecifyBillWayEntity.getCanCheck() == 0) {
            // Bills with canCheck 0 can never be chosen; the toast says the bill cannot be split
            // or merged.
            AppUtils.showToast(mContext, "该账单不可拆分或合并");
            return;
        }
        //2-已选择
        int selectItemCount = 0;
        // These counts are taken before this tap changes any state, so the button visibility below
        // reflects the selection as it stood before the tap.
        int canCheckItemCount = 0;
        for (ChangeSpecifyBillWayEntity entity : data) {
            if (entity.getIsSelectItem() == 2) {//已经选择
                selectItemCount++;
                if (entity.getCanCheck() == 1) {
                    canCheckItemCount++;
                }
            }
        }

        //已选中的账单中有可选的，隐藏拆分按钮
        if (canCheckItemCount > 0) {
            // If any chosen bill has canCheck 1, the split button is hidden; if none is chosen, or
            // the chosen ones have other canCheck values, it is shown.
            splitButton.setVisibility(View.GONE);
        } else {
            splitButton.setVisibility(View.VISIBLE);
        }

        //少于两个账单时不能合并
        if (data.size() < 2) {
            // A group of fewer than two bills has nothing to merge with, so the merge button is
            // hidden.
            mergeButton.setVisibility(View.GONE);
        } else {
            mergeButton.setVisibility(View.VISIBLE);
        }

        if (selectItemCount == 0) {//当前没有已被选
            //当前的设为已选择（2），相邻的设为0，其他的设为1
            for (int i = 0; i < data.size(); i++) {
                // Example: five bills, none chosen, a tap at 2 gives states 1,0,2,0,1; a neighbour
                // index that falls outside the list simply never matches.
                if (i == position) {
                    data.get(position).setIsSelectItem(2);
                } else if (i == position - 1) {
                    data.get(i).setIsSelectItem(0);
                } else if (i == position + 1) {
                    data.get(i).setIsSelectItem(0);
                } else {
                    data.get(i).setIsSelectItem(1);
                }
            }

        } else {//已经选择了 多已被选
            if (changeSpecifyBillWayEntity.getIsSelectItem() == 2) {//已经选择 这时候是需要取消选择的
                // Clearing the only chosen bill returns every bill to 0, the free state in which
                // any bill may start a new run.
                if (selectItemCount == 1) {
                    for (ChangeSpecifyBillWayEntity bill : data) {
                        bill.setIsSelectItem(0);
                    }
                } else {
                    if (data.size() == 1) {
                        changeSpecifyBillWayEntity.setIsSelectItem(1);
                        contractBillWayItemAdapter.notifyDataSetChanged();
                        return;
                    } else if (data.size() > 1 && position == 0) {//当前是第一个
                        //看一下后边的已选择没有
                        if (data.get(position + 1).getIsSelectItem() == 2) {
                            // The first bill is leaving a run. If the next bill is still chosen,
                            // this one becomes a neighbour (0); otherwise both it and the next
                            // bill become 1.
                            changeSpecifyBillWayEntity.setIsSelectItem(0);
                        } else {
                            changeSpecifyBillWayEntity.setIsSelectItem(1);
                            data.get(position + 1).setIsSelectItem(1);
                        }
                        //如果有长度大于1， 并且是倒数第一个
                    } else if (data.size() > 1 && position == data.size() - 1) {
                        // Mirror of the first-bill case for the last bill, checking the previous
                        // bill instead.
                        if (data.get(position - 1).getIsSelectItem() == 2) {
                            changeSpecifyBillWayEntity.setIsSelectItem(0);
                        } else {
                            changeSpecifyBillWayEntity.setIsSelectItem(1);
                            data.get(position - 1).setIsSelectItem(1);
                        }
                    } else {//中间的情况
                        // A bill with chosen bills on both sides is inside the run; removing it
                        // would break the run in two, so the tap is ignored.
                        if (data.get(position + 1).getIsSelectItem() == 2 &&
                                data.get(position - 1).getIsSelectItem() == 2) {
                            return;
                        } else if (data.get(position + 1).getIsSelectItem() == 2) {
                            // This bill is leaving the left end of the run, so it becomes a
                            // neighbour (0), and the bill before it, which no longer touches the
                            // run, becomes 1. Example: 0,2,2,2,0 with a tap at 1 gives 1,0,2,2,0.
                            data.get(position).setIsSelectItem(0);
                            data.get(position - 1).setIsSelectItem(1);
                        } else if (data.get(position - 1).getIsSelectItem() == 2) {
                            // Mirror of the left-end case for the right end of the run.
                            data.get(position).setIsSelectItem(0);
                            data.get(position + 1).setIsSelectItem(1);
                        } else {
                            //处理自己
                            changeSpecifyBillWayEntity.setIsSelectItem(1);
                            //处理下一个
                            if (data.get(position + 1).getIsSelectItem() != 2) {
                                data.get(position + 1).setIsSelectItem(1);
                            }
                            //处理上一个
                            if (data.get(position - 1).getIsSelectItem() != 2) {
                                data.get(position - 1).setIsSelectItem(1);
                            }
                        }
                    }
                }
            } else {//设置为已选中的时候
                if (selectItemCount >= 1) {
                    // With a run already chosen, a tap adds the bill only if a neighbour of it is
                    // chosen; a bill touching no chosen bill is ignored.
                    if (data.size() > 1 && position == 0 &&
                            data.get(position + 1).getIsSelectItem() != 2) {
                        return;
                    } else if (data.size() > 1 && position == data.size() - 1 &&
                            data.get(position - 1).getIsSelectItem() != 2) {
                        return;
                    } else if (position + 1 < data.size() &&
                            data.get(position + 1).getIsSelectItem() != 2 &&
                            data.get(position - 1).getIsSelectItem() != 2) {
                        return;
                    }
                }
                //处理当前的
                changeSpecifyBillWayEntity.setIsSelectItem(2);
                //特殊情况，前后都没有数据
                if (data.size() == 1) {
                    return;
                }
                //当前是第一个
                if (data.size() > 1 && position == 0) {
                    // After the bill joins, unSelect turns each neighbour that is not chosen into
                    // 0, so the run can keep growing on that side. Example: 1,0,2,0,1 with a tap
                    // at 3 gives 1,0,2,2,0.
                    unSelect(data.get(position + 1));
                } else if (data.size() > 1 && position == data.size() - 1) {//如果是最后一个
                    unSelect(data.get(position - 1));
                } else {
                    //处理上一个
                    unSelect(data.get(position - 1));
                    //处理下一个
                    unSelect(data.get(position + 1));
                }

            }
        }
        // One full redraw after all the entity changes, since a single tap can change several
        // rows.
        contractBillWayItemAdapter.notifyDataSetChanged();
    }

    /**
     * Marks a bill as a neighbour of the run (0) unless it is already chosen.
     */
    private void unSelect(ChangeSpecifyBillWayEntity bill) {
        if (bill.getIsSelectItem() != 2) {
            bill.setIsSelectItem(0);
        }
    }

    /**
     * Fills the last bound row's preview list with the split result, attaching a new adapter on
     * each call. The caption shows only when the list is non-empty.
     */
    public void showSplitList(List<ContractSplitEntity> list) {
        if (AppUtils.isCollectionNotEmpty(list)) {
            previewText.setVisibility(View.VISIBLE);
        } else {
            previewText.setVisibility(View.GONE);
        }
        previewList.setLayoutManager(new LinearLayoutManager(mContext));
        previewList.setNestedScrollingEnabled(false);
        BaseQuickAdapter<ContractSplitEntity, BaseViewHolder> contractBillSplitItemAdapter = new ContractBillSplitItemAdapter();
        contractBillSplitItemAdapter.bindToRecyclerView(previewList);
        contractBillSplitItemAdapter.setNewData(list);
    }

    /**
     * Type 1 fills the split button with colour color_4e8cee and white text and gives merge the
     * inverse colours; any other type does the reverse. Both cases act on the last bound row's
     * buttons.
     */
    public void highlightButton(int type) {
        if (type == 1) {
            splitButton.setSolidColor(ContextCompat.getColor(mContext, R.color.color_4e8cee));
            splitButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));

            mergeButton.setSolidColor(ContextCompat.getColor(mContext, R.color.white));
            mergeButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_4e8cee));
        } else {
            mergeButton.setSolidColor(ContextCompat.getColor(mContext, R.color.color_4e8cee));
            mergeButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));

            splitButton.setSolidColor(ContextCompat.getColor(mContext, R.color.white));
            splitButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_4e8cee));
        }
    }


}
