/*
 * Shows a paged list of the user's promoted rooms, grouped under subdistrict header rows, with
 * filters for subdistrict and house type. Refresh, retry, filter changes and the first load all
 * call loadHouseList with page 1, while load-more asks for the page after the last one that
 * loaded. HouseListCallback writes each response back into this activity: it sets the current
 * page, fills the adapter and, on page 1, refills subdistrictList. The subdistrict popup reads
 * subdistrictList, so it has nothing to show until a first page has arrived.
 */
package com.bradevik.promotion.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.TextView
import app.callback.LoadingObserver
import app.loading.LoadingPage
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.promotion.R
import com.bradevik.promotion.databinding.ActivityNewPromotionRecordListBinding
import com.bradevik.promotion.entity.MultiItemEntityWrapper
import com.bradevik.promotion.entity.NewPromotionHouseListResp
import com.bradevik.promotion.entity.NewPromotionMainResp
import com.bradevik.promotion.entity.PromotionHouseListResp
import com.bradevik.promotion.ui.popup.ListFilterPopup
import com.bradevik.promotion.ui.popup.PromotionSubdistrictFilterPopup

@Route(path = "/extensionModule/houseExtendOnServiceExtendHistoryListPage")
class NewPromotionRecordListActivity : BltBaseActivity() {
    /**
     * Null means no subdistrict filter. It is set when a popup row is picked and cleared by the
     * popup header.
     */
    private var selectedSubdistrictId: String? = null
    private lateinit var binding: ActivityNewPromotionRecordListBinding
    private val loadingHelper = LoadingPage()
    private val adapter = Adapter()
    /**
     * Replaced only by page-1 responses; positions in the subdistrict popup index straight into
     * this list.
     */
    private val subdistrictList = arrayListOf<NewPromotionHouseListResp.Subdistrice>()
    /**
     * Built on first use and then reused, so its listeners are attached only once.
     */
    private var subdistrictPopup: PromotionSubdistrictFilterPopup? = null
    /**
     * Null stands for the first, unfiltered house-type entry; positions 1 and 2 are sent as
     * extension_type.
     */
    private var roomFilterIndex: Int? = null

    /**
     * Each row wraps either a House, shown as a header, or a Room, and its type is the layout id
     * it is drawn with.
     */
    class Adapter : BaseMultiItemQuickAdapter<MultiItemEntityWrapper<*>, BaseViewHolder>(null) {
        init {
            // The layout id doubles as the item type
            addItemType(R.layout.item_new_promotion_record_list, R.layout.item_new_promotion_record_list)
            addItemType(R.layout.item_new_promotion_record_list_subdistrict, R.layout.item_new_promotion_record_list_subdistrict)
        }

        /**
         * convert casts item.data by item type, so a wrapper's layout id must match its payload
         * class.
         */
        override fun convert(holder: BaseViewHolder, item: MultiItemEntityWrapper<*>) {
            when (item.itemType) {
                R.layout.item_new_promotion_record_list_subdistrict -> {
                    val data = item.data as NewPromotionHouseListResp.House
                    holder.setText(R.id.tvText1, data.subdistrictName + "(" + data.roomCount + "间)")
                }
                R.layout.item_new_promotion_record_list -> {
                    val data = item.data as NewPromotionHouseListResp.Room
                    // The room label falls back from alias to roomName and is then prefixed by
                    // roomDetail; e.g. alias empty, roomName "A", roomDetail "B3" gives "B3-A",
                    // and an empty roomName gives just "B3".
                    var roomName: CharSequence? = data.roomNameAlias
                    if (roomName.isNullOrEmpty()) {
                        roomName = data.roomName
                    }

                    if (roomName.isNullOrEmpty()) {
                        roomName = data.roomDetail
                    } else {
                        roomName = data.roomDetail + "-" + roomName
                    }
                    val roomType = data.hireWay

                    // A hireWay of "1" picks the first label and any other non-empty value picks
                    // the second; null or empty adds no prefix.
                    if (!roomType.isNullOrEmpty()) {
                        roomName = (if (data.hireWay == "1") "整租" else "合租") + " " + roomName
                    }

                    holder.setText(R.id.tvHouseName, roomName.toString() + "(" + data.packageUsingMsg + ")")
                            .setText(R.id.tvText1, data.extensionMsg)
                            .setGone(R.id.tvRecord, data.extensionType != "2")
                    if(data.extensionType == "2"){
                        holder.setTextColor(R.id.tvHouseName, Color.parseColor("#CCCCCC"))
                    }else{
                        holder.setTextColor(R.id.tvHouseName, Color.parseColor("#333333"))
                    }
                    val tvRecord = holder.getView<TextView>(R.id.tvRecord)
                    // Both branches set the colour and text because recycled holders keep whatever
                    // the previous row left on the view.
                    val background = tvRecord.background as GradientDrawable
                    if (data.isUsingPackage == "1") {
                        background.setColor(Color.parseColor("#FD9840"))
                        holder.setText(R.id.tvRecord, "添加加速包")
                    } else {
                        background.setColor(Color.parseColor("#3489FF"))
                        holder.setText(R.id.tvRecord, "加速记录")
                    }
                }
            }
        }
    }

    /**
     * Holds the last page number that loaded successfully; only HouseListCallback changes it.
     */
    private var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPromotionRecordListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // The loading page's retry action reloads from page 1.
        loadingHelper.bind(binding.bltRefreshLayout) {
            loadHouseList(1)
        }
        binding.bltRefreshLayout.setOnRefreshListener {
            loadHouseList(1)
        }
        binding.bltRefreshLayout.setOnLoadMoreListener {
            // Asks for the next page after the last successful one, so a failed load-more repeats
            // the same page next time.
            loadHouseList(page + 1)
        }

        binding.tvConfigHouses.setOnClickListener {
            startActivity(Intent(this@NewPromotionRecordListActivity, NewPromotionMainActivity::class.java))
        }

        binding.tvPromotionWorryFreePlan.setOnClickListener {
            RequestHomeInfo()
        }

        binding.toolbar
                .setMenuClickListener { bltActivity, view ->
                    startActivity(Intent(this, PromotionReturnActivity::class.java))
                }

        adapter.setEmptyView(R.layout.part_no_data, binding.rvPackages)
        binding.rvPackages.adapter = adapter
        // Only Room rows respond. Rooms with isUsingPackage "1" open the main screen with
        // "houseId", and the rest open the detail screen with "house_id" and the address.
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as MultiItemEntityWrapper<*>
            val data = entity.data
            if (data is NewPromotionHouseListResp.Room) {
                if (data.isUsingPackage == "1") {
                    val intent = Intent(this, NewPromotionMainActivity::class.java)
                    intent.putExtra("houseId", data.id)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, NewPromotionRecordDetailActivity::class.java)
                    intent.putExtra("house_id", data.id)
                    intent.putExtra("address", data.roomDetail)
                    startActivity(intent)
                }
            }
        }

        binding.flSubdistrictFilter.setOnClickListener {
            showSubdistrictPopup()
        }

        binding.flHouseTypeFilter.setOnClickListener {
            val popup = ListFilterPopup()
            val list = listOf("所有房源", "推广房源", "已租房源")
            // Highlights the current choice; a null index maps to position 0.
            val keyword = list.getOrNull(roomFilterIndex ?: 0);
            popup.setData(list)
            popup.setContext(this@NewPromotionRecordListActivity)!!.setWidth(binding.bltRefreshLayout.width)!!.setHeight(binding.bltRefreshLayout.height + binding.llBottomContainer.height)
                    ?.setKeyword(keyword)
                    ?.setOnItemClickListener { adapter, view, position ->
                        roomFilterIndex = if (position == 0) {
                            null
                        } else {
                            position
                        }
                        binding.tvEmptyDaysFilter.text = list[position]
                        popup.dismiss()
                        loadHouseList(1)
                    }?.showAsDropDown(binding.flSubdistrictFilter)
        }

        // The first load runs right away, so the lists fill without a pull-to-refresh.
        loadHouseList(1)
    }

    /**
     * Fetches the home info, then opens the plan screen with its extensionPlanInfo, which is null
     * if the response is null.
     */
    private fun RequestHomeInfo() {
        BltRequest.RequestStarter(this@NewPromotionRecordListActivity)
                .post("Extension/homeInfo")
                .build()
                .execute(object : LoadingObserver<NewPromotionMainResp>(this) {
                    override fun onResultOk(resp: NewPromotionMainResp?) {
                        val intent = Intent(this@NewPromotionRecordListActivity, PromotionWorryFreePlanActivity::class.java)
                        intent.putExtra("data", resp?.extensionPlanInfo)
                        startActivity(intent)
                    }
                })
    }

    /**
     * The filters are read when the request is built, so a filter change must be stored before
     * this call to take effect.
     */
    private fun loadHouseList(pageNo: Int) {
        BltRequest.RequestStarter(this)
                .post("Extension/getMyExtensionHouseList")
                .addInt("P", pageNo)
                .addIntegerParam("extension_type", roomFilterIndex)
                .addStringParam("subdistrict_id", selectedSubdistrictId)
                .build()
                .execute(HouseListCallback(pageNo, this, loadingHelper, binding.bltRefreshLayout))
    }


    private fun showSubdistrictPopup() {
        // The list is empty until a page-1 response fills it, so taps before then do nothing.
        if (subdistrictList.isEmpty()) {
            return
        }
        // Room counts come as strings, and anything non-numeric counts as 0; e.g. "3", "x" and
        // null add up to 3.
        val houseCount = subdistrictList.sumBy { it.roomCount?.toIntOrNull() ?: 0 }
        if (subdistrictPopup == null) {
            subdistrictPopup = PromotionSubdistrictFilterPopup().setContext(this)!!.setWidth(binding.bltRefreshLayout.width)!!.setHeight(binding.bltRefreshLayout.height + binding.llBottomContainer.height)
                    ?.setOnItemClickListener { adapter, view, position ->
                        selectedSubdistrictId = subdistrictList.getOrNull(position)?.subdistrictId
                        subdistrictPopup!!.dismiss()
                        binding.tvSubdistrictFilter.text = subdistrictList[position].subdistrictName
                        loadHouseList(1)
                    }
                    ?.setOnHeaderClickListener {
                        selectedSubdistrictId = null
                        binding.tvSubdistrictFilter.text = "全部小区"
                        loadHouseList(1)
                        subdistrictPopup!!.dismiss()
                    }
                    ?.setOnDismissListener {
                    }
        }

        // Keyword, total and rows are pushed again on every show, so the popup reflects the latest
        // page-1 data.
        subdistrictPopup?.setKeyword(selectedSubdistrictId)
                ?.setHouseCount(houseCount)
                ?.setData(subdistrictList.map { PromotionHouseListResp.SubdistriceListResp(it.subdistrictId, it.subdistrictName, it.roomCount) })
                ?.showAsDropDown(binding.flSubdistrictFilter)


    }


    /**
     * Maps a list response into adapter rows and keeps pageNo so it knows whether to replace or
     * append.
     */
    class HouseListCallback(private val pageNo: Int, private val activity: NewPromotionRecordListActivity, f: LoadingPage, private val refreshLayout: BltRefreshLayoutX)
        : RefreshHttpObserver<NewPromotionHouseListResp>(f, refreshLayout, pageNo) {
        override fun onResultOk(resp: NewPromotionHouseListResp?) {
            // The base observer runs first, handling the shared loading and refresh state before
            // rows are built.
            super.onResultOk(resp)
            // Records the page only after a successful result, which is what load-more builds on.
            activity.page = pageNo
            val data = resp
                    ?.houseList
                    ?.flatMap {
                        arrayListOf<MultiItemEntityWrapper<*>>(MultiItemEntityWrapper(R.layout.item_new_promotion_record_list_subdistrict, it))
                                .apply {
                                    addAll(it.roomList?.map { MultiItemEntityWrapper(R.layout.item_new_promotion_record_list, it) }
                                            ?: listOf())
                                }
                    }
                    ?: arrayListOf()
            // Page 1 replaces the rows and the subdistrict list, while later pages only append
            // rows.
            if (pageNo == 1) {
                activity.subdistrictList.clear()
                activity.subdistrictList.addAll(resp?.subdistriceList ?: listOf())
                activity.adapter.setNewData(data)

            } else {
                activity.adapter.addData(data)
                activity.adapter.loadMoreComplete()
            }
            // An empty page, including a null response, ends load-more, and this also applies on
            // page 1.
            if (data.isEmpty()) {
                activity.adapter.loadMoreEnd()
            }
        }
    }

}
