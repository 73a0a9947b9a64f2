/*
 * Shows service groups as selectable cards and tracks the selection as a set of header-offset
 * adapter positions. Taps on a card's click cover reach the listener set in init. It rejects
 * bought, unopenable or parent-locked groups, toggles the position, auto-selects listed subgroups
 * and publishes the highest checked price through priceLiveData. convert reads the same set for
 * the check icon and border colour and fills two nested lists per card. getCheckedGroups prunes
 * bought groups from the set as it reads.
 */
package com.bradevik.house.ui.score.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.bradevik.basic.utils.AppUtils
import com.bradevik.house.R
import com.bradevik.house.entity.HouseScoreImproveQualityResp

class ImproveQualityAdapter :
    BaseQuickAdapter<HouseScoreImproveQualityResp.ServiceGroup, BaseViewHolder>(R.layout.recycle_item_improve_service) {

    /**
     * Observers get the highest servicePrice of the current selection, or 0 after clearSelection.
     */
    val priceLiveData: PriceLiveData by lazy { PriceLiveData() }

    inner class PriceLiveData : LiveData<Int>() {

        /**
         * Public so the adapter can push values; like LiveData.setValue, it must be called on the
         * main thread.
         */
        public override fun setValue(value: Int?) {
            super.setValue(value)
        }
    }

    //选中项的位置(含头部数量)
    private val checkedPositions: ArraySet<Int> by lazy { ArraySet() }

    init {
        setOnItemChildClickListener { adapter, view, position ->
            val serviceGroup = getItem(position) ?: return@setOnItemChildClickListener

            if (serviceGroup.isBuy == 1) {
                //已购买 无法再次点击
                return@setOnItemChildClickListener
            }

            if (serviceGroup.isOpen != 1) {
                //无法开通 禁用选中
                return@setOnItemChildClickListener
            }

            // This check runs before the toggle, so while a group's parent is selected, the group
            // can be neither unchecked nor checked by hand.
            if (isBlockedByParent(serviceGroup, getCheckedGroups())) {
                return@setOnItemChildClickListener
            }

            //取消/选中 操作
            val key = position + headerLayoutCount

            // Keys add headerLayoutCount to the position used with getItem, matching the
            // adapterPosition that isChecked compares: with one header, data position 2 is stored
            // as 3. Unchecking removes only this key; subgroups selected along with it stay
            // checked.
            if (checkedPositions.contains(key)) {
                //已经选中,做取消操作
                checkedPositions.remove(key)
            } else {
                checkedPositions.add(key)
                //如果serviceGroup下有其他项,同步选中
                selectSubgroups(serviceGroup)
            }

            notifyItemChanged(key, true)

            // The price is the maximum, not the sum, over checked unbought groups, with null
            // prices counted as 0: prices 30 and 50 give 50, and an empty selection gives 0.
            var maxPrice = 0

            getCheckedGroups().forEach {
                maxPrice = (it?.servicePrice ?: 0).coerceAtLeast(maxPrice)
            }
            priceLiveData.value = maxPrice

        }

    }

    /**
     * Blocks when a group carrying the parent id is in the checked list, and shows a toast saying
     * the base service cannot be cancelled while an upgrade service is chosen; an empty or null
     * parent id never blocks.
     */
    private fun isBlockedByParent(
        sg: HouseScoreImproveQualityResp.ServiceGroup,
        checked: List<HouseScoreImproveQualityResp.ServiceGroup?>,
    ): Boolean {
        //如果父内容被选中,则禁止取消/选中
        if (!TextUtils.isEmpty(sg.parentServiceGroupId) && findGroupById(
                sg.parentServiceGroupId,
                checked
            ) != null
        ) {
            AppUtils.showToastMessage("选择升级服务时基础服务不可取消")
            return true
        }
        return false
    }

    /**
     * Selects and redraws every subgroup found in data by id. Unmatched ids are skipped and the
     * set ignores repeats. Bought subgroups are added here but dropped by the next
     * getCheckedGroups call.
     */
    private fun selectSubgroups(group: HouseScoreImproveQualityResp.ServiceGroup) {
        val subIds = group.subserviceGroupId
        if (null == subIds || subIds.isEmpty()) {
            return
        }

        subIds.forEach {

            val list = data
            val sub = findGroupById(it, list)

            if (null != sub) {
                //通知更新数据
                val index = list.indexOf(sub)
                checkedPositions.add(index + headerLayoutCount)
                notifyItemChanged(index + headerLayoutCount, true)

            }
        }
    }

    /**
     * A linear scan with ==, so a null id matches a group whose serviceGroupId is null; if ids
     * repeat, the last match wins, and an empty list gives null.
     */
    private fun findGroupById(
        id: String?,
        list: List<HouseScoreImproveQualityResp.ServiceGroup?>,
    ): HouseScoreImproveQualityResp.ServiceGroup? {
        if (list.isEmpty()) {
            return null
        }

        var ret: HouseScoreImproveQualityResp.ServiceGroup? = null

        list.forEach {
            if (id == it?.serviceGroupId) {
                ret = it
            }
        }
        return ret
    }

    /**
     * Bought groups and groups with isOpen 0 never show as checked, even when their key is still
     * in the set.
     */
    private fun isChecked(
        helper: BaseViewHolder,
        serviceGroup: HouseScoreImproveQualityResp.ServiceGroup?,
    ): Boolean {
        return checkedPositions.contains(helper.adapterPosition)
                && serviceGroup?.isBuy != 1 && serviceGroup?.isOpen != 0
    }

    /**
     * 清除已选中内容
     */
    fun clearSelection() {
        checkedPositions.clear()
        priceLiveData.value = 0
    }

    /**
     * 已选中且未购买的服务组，已购买的位置会从选中集合中移除
     */
    fun getCheckedGroups(): List<HouseScoreImproveQualityResp.ServiceGroup?> {
        val list = ArrayList<HouseScoreImproveQualityResp.ServiceGroup?>()
        val iterator = checkedPositions.iterator()
        while (iterator.hasNext()) {
            val item = getItem(iterator.next() - headerLayoutCount)
            if (item?.isBuy == 1) {
                iterator.remove()
                continue
            }
            list.add(item)
        }
        return list
    }

    override fun convert(helper: BaseViewHolder?, item: HouseScoreImproveQualityResp.ServiceGroup?) {
        if (null == helper) return
        if (null == item) return

        val checked = isChecked(helper, item)

        item.run {

            // Caps the card at five sixths of the screen width, e.g. 900 px on a 1080 px wide
            // screen.
            helper.getView<ConstraintLayout>(R.id.clContainer).maxWidth =
                AppUtils.getScreenWidth(mContext) * 5 / 6
            // setGone shows a view when its flag is true: the bought label for bought groups, the
            // cover with noOpenReason whenever isOpen is not 1, and the check icon only for groups
            // not yet bought.
            helper.setText(R.id.tvTitle, serviceGroupTitle)
                .setGone(R.id.bltTvLabel, isBuy == 1)
                .setGone(R.id.bltTvCover, isOpen != 1)
                .setText(R.id.bltTvCover, noOpenReason)
                .setImageResource(
                    R.id.ivCheckLabel,
                    if (checked) R.drawable.ic_house_score_improve_quality_checked
                    else R.drawable.ic_house_score_improve_quality_unchecked
                )
                .setGone(R.id.ivCheckLabel, isBuy != 1)
                .addOnClickListener(R.id.viewClickCover)

            //background
            val color = if (checked) {
                ContextCompat.getColor(mContext, R.color.blue_5c6df9)
            } else {
                ContextCompat.getColor(mContext, R.color.gray_eeeeee)
            }

            // Requires the item layout's background to be a GradientDrawable; its 2 dp stroke is
            // blue when checked and grey otherwise.
            val drawable = helper.itemView.background as GradientDrawable
            drawable.setStroke(AppUtils.dp2px(mContext, 2F),color)

            //包含服务
            val rvServices = helper.getView<RecyclerView>(R.id.rvServices)
            // Nested adapters are created once per holder and reused on rebinds; the identity
            // checks below skip setNewData when the same list object is already shown.
            if (null == rvServices.adapter) {
                rvServices.adapter = ServiceAdapter()
            }
            val sAdapter = rvServices.adapter as ServiceAdapter
            if (sAdapter.data !== interestsList) sAdapter.setNewData(interestsList)

            //包含权益
            val rvRights = helper.getView<RecyclerView>(R.id.rvRights)
            if (null == rvRights.adapter) {
                // Flexbox wraps entries across lines, and disabling vertical scrolling keeps this
                // inner list from scrolling inside the outer one.
                rvRights.layoutManager = object : FlexboxLayoutManager(mContext) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                rvRights.adapter = RightAdapter()
            }
            val rAdapter = rvRights.adapter as RightAdapter
            if (rAdapter.data !== services) rAdapter.setNewData(services)
        }

    }

    inner class RightAdapter :
        BaseQuickAdapter<HouseScoreImproveQualityResp.Service, BaseViewHolder>(R.layout.recycle_subitem_house_score_right) {
        override fun convert(
            helper: BaseViewHolder?,
            item: HouseScoreImproveQualityResp.Service?,
        ) {
            helper?.setText(R.id.tvRight, item?.serviceName)

        }

    }

    inner class ServiceAdapter :
        BaseQuickAdapter<HouseScoreImproveQualityResp.Right, BaseViewHolder>(R.layout.recycle_subitem_house_score_service) {
        override fun convert(
            helper: BaseViewHolder?,
            item: HouseScoreImproveQualityResp.Right?,
        ) {
            if (null == helper) return
            if (null == item) return

            helper.setText(R.id.tvService, item.interestsTitle)
            val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
            // An empty icon URL clears the recycled ImageView so an earlier row's icon does not
            // linger.
            if (!TextUtils.isEmpty(item.interestsIcon)) Glide.with(mContext)
                .load(item.interestsIcon).into(ivIcon)
            else Glide.with(mContext).clear(ivIcon)
        }

    }
}
