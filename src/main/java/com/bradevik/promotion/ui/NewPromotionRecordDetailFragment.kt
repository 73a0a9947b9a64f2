/*
 * Shows one house's promotion consume records, with the record type picked by this fragment's
 * position (the type is position + 1), in a list whose rows are linked by RecordDividerDecoration.
 * houseId and position come from the host activity's intent and the fragment arguments, or from
 * saved state, and are set in onViewCreated before the first loadData call. loadData posts the
 * request and reports its progress through scrollHelper. On success it fills the header text and
 * hands the rows, with an optional placeholder row on top, to Adapter, which renders real rows
 * (type 1 or 2) and placeholders (type -1 or -2) differently.
 */
package com.bradevik.promotion.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.loading.LoadingPage

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.promotion.R
import com.bradevik.promotion.databinding.FragmentNewPromotionRecordDetailBinding
import com.bradevik.promotion.entity.NewPromotionRecordDetailResp

@Route(path = "/extensionModule/houseExtendOnServiceTopAndExposureListPage")
class NewPromotionRecordDetailFragment : Fragment() {

    companion object {
        private const val EXTRA_POSITION = "position"
    }

    private lateinit var binding: FragmentNewPromotionRecordDetailBinding
    /**
     * The same LoadingPage is passed to every request observer and bound to the list, so retries
     * triggered by it call loadData again.
     */
    private val scrollHelper = LoadingPage()
    private var houseId: String? = null
    private val adapter = Adapter()
    /**
     * This is the tab index, and it drives three things: the record_type sent (0 sends 1, 1 sends
     * 2), the header label and the placeholder's type.
     */
    private var position = 0
    private fun loadData() {
        BltRequest.RequestStarter(this).post("Extension/getHouseConsumeRecord")
                .addParam("house_id", houseId)
                .addIntParam("record_type", position + 1)
                .build().execute(object : LoadingHttpObserver<NewPromotionRecordDetailResp>(scrollHelper) {
                    override fun onResultOk(respData: NewPromotionRecordDetailResp?) {
                        super.onResultOk(respData)
                        binding.tvText1.visibility = View.VISIBLE
                        // Position 0 picks the first label; any other position picks the second.
                        val recordText = if (position == 0) "房源置顶" else "曝光任务"
                        // A null response or count shows 0, so recordCount 3 renders the prefix,
                        // 3, then the label.
                        binding.tvText1.text = "已生成${respData?.recordCount
                                ?: 0}次$recordText"

                        // Rows are copied into a new list so that inserting a placeholder never
                        // changes the response's own list.
                        val list = arrayListOf<NewPromotionRecordDetailResp.Record>()
                        val records = respData?.recordList ?: emptyList()
                        list.addAll(records)

                        // A pending package use is shown as a placeholder entry at the top
                        val packageUseNum = respData?.packageUseNum ?: 0
                        // Any non-zero packageUseNum, negative values included, adds exactly one
                        // placeholder at index 0, whatever its size; -1 and -2 match the Adapter
                        // branches for each tab.
                        if (packageUseNum != 0) {
                            if (position == 0) {
                                list.add(0, NewPromotionRecordDetailResp.Record(null, -1))
                            } else {
                                list.add(0, NewPromotionRecordDetailResp.Record(null, -2))
                            }
                        }

                        // setNewData replaces every row, so a reload never appends to the old
                        // ones.
                        adapter.setNewData(list)
                    }
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewPromotionRecordDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both values are saved so that a restored fragment does not depend on the intent or the
     * arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("house_id", houseId)
        outState.putInt(EXTRA_POSITION, position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvRecord.adapter = adapter
        // On first creation, a missing position argument gives 0, and a missing intent extra
        // leaves houseId null, which is still sent as the parameter.
        if (savedInstanceState == null) {
            houseId = requireActivity().intent.getStringExtra("house_id")
            position = arguments?.getInt(EXTRA_POSITION) ?: 0
        } else {
            houseId = savedInstanceState.getString("house_id")
            position = savedInstanceState.getInt(EXTRA_POSITION)
        }

        binding.rvRecord.addItemDecoration(RecordDividerDecoration())

        // The bound callback only serves later reloads; the first load is started directly below.
        scrollHelper.bind(binding.rvRecord) {
            loadData()
        }
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Adapter : BaseQuickAdapter<NewPromotionRecordDetailResp.Record, BaseViewHolder>(R.layout.item_new_promotion_record_detail) {

        override fun convert(helper: BaseViewHolder, item: NewPromotionRecordDetailResp.Record) {
            helper.setText(R.id.tvDate, item.recordDate)

            val point = helper.getView<View>(R.id.viewPoint)
            // mutate() keeps the recolouring from affecting other views that share this
            // background's state, and the cast requires the point's background to be a
            // GradientDrawable.
            val gradientDrawable = point.background.mutate() as GradientDrawable

            // The date is hidden only for placeholder rows (negative types); a null type counts as
            // 0, so its date stays visible.
            helper.setGone(R.id.tvDate, (item.recordType ?: 0) < 0)
            // A type other than 1, 2, -1 or -2 sets neither text nor colour, so the row keeps
            // whatever the recycled view last showed.
            when (item.recordType) {
                1 -> {
                    helper.setText(R.id.tvDesc, "房源管家搜索时，将房源置顶一次")
                            .setTextColor(R.id.tvDesc, Color.parseColor("#333333"))
                    gradientDrawable.setColor(Color.parseColor("#3489FF"))
                }
                2 -> {
                    helper.setText(R.id.tvDesc, "青柚管家实地考察后，进行了房源曝光")
                            .setTextColor(R.id.tvDesc, Color.parseColor("#333333"))
                    gradientDrawable.setColor(Color.parseColor("#3489FF"))
                }
                -1 -> {
                    helper.setText(R.id.tvDesc, "待下一次房源管家搜索时，将房源置顶")
                            .setTextColor(R.id.tvDesc, Color.parseColor("#999999"))
                    gradientDrawable.setColor(Color.parseColor("#EEEEEE"))
                }
                -2 -> {
                    helper.setText(R.id.tvDesc, "待下一次青柚管家实地考察后，将房源曝光")
                            .setTextColor(R.id.tvDesc, Color.parseColor("#999999"))
                    gradientDrawable.setColor(Color.parseColor("#EEEEEE"))
                }
            }
        }

    }

}
