/*
 * Binds a mixed list of building titles, house rows and room cards in a grid, picking the layout
 * and binder from each item's itemType. convert routes every row to bindTitle, bindHouse or
 * bindRoom, and onBindViewHolder then attaches tracking properties to the same row view. Room
 * cards load their photo through Glide and fill two nested tag lists, built by the small adapters
 * at the end. jianMode is state shared with the title binder: changing it rebinds only title rows.
 * Every binder sets both branches of each visibility or text choice, because holders are reused
 * across rows.
 */
package com.bradevik.house.ui.list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.flexbox.FlexboxLayoutManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.utils.satistics.SensorsTracker
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.recyclerview.NoRecyclerView
import com.bradevik.componentservice.entity.House
import com.bradevik.componentservice.entity.Room
import com.bradevik.house.R
import com.bradevik.house.entity.HouseSourceTitle
import com.bradevik.house.widget.RoomCardView
import com.bradevik.basic.utils.dpToPxInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Starts with no data (null); rows are supplied later through the base adapter's data-setting
 * methods and read back from mData.
 */
class HouseSourceAdapter(private val propertiesJson: JSONObject) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * View-type keys returned by itemType and registered in init. The same values decide span size
     * in onAttachedToRecyclerView.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_HOUSE = 2
        const val TYPE_ROOM = 3
        const val TYPE_ROOM_NEW = 5
        const val TYPE_EMPTY = 4
    }


    /**
     * Picks which count bindTitle appends to a title: numJian when true, numTao when false.
     */
    var jianMode = true
        set(value) {
            // Returns early when the value is unchanged, so setting the same mode again causes no
            // redraw.
            if (value == field)
                return
            field = value
            // Only HouseSourceTitle rows read jianMode, so only their positions are notified;
            // other rows keep their bound state.
            mData.forEachIndexed { index, multiItemEntity ->
                if (multiItemEntity is HouseSourceTitle)
                    notifyItemChanged(index, true)
            }
        }

    /**
     * Built lazily once and reused by every room card, so all cards share the same three RoomTag
     * instances.
     */
    private val overdueTag: RoomTag by lazy { RoomTag("逾期", Color.parseColor("#F76B1E")) }
    private val commingOverdueTag: RoomTag by lazy { RoomTag("即将逾期", Color.parseColor("#F76B1E")) }
    private val expiresTag: RoomTag by lazy { RoomTag("到期", Color.parseColor("#F5A623")) }
    /**
     * Center-crops the photo, then rounds only its top corners by 5 dp with no margin. Both the
     * main photo and its placeholder thumbnail use it, so they look alike.
     */
    private val requestOptions = RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(dpToPxInt(5).toInt(), 0, RoundedCornersTransformation.CornerType.TOP)))
    /**
     * Lazy so that mContext is first read during a room bind, when the adapter already has a
     * context, and not at construction.
     */
    private val placeholderRequest: RequestBuilder<Drawable> by lazy { Glide.with(mContext).load(R.drawable.ic_house_scoure_room_no_photo).apply(requestOptions) }

    /**
     * Maps each view type to its layout. TYPE_ROOM and TYPE_ROOM_NEW get different layouts but
     * share bindRoom.
     */
    init {
        addItemType(TYPE_TITLE, R.layout.recycle_item_house_source_title)
        addItemType(TYPE_HOUSE, R.layout.recycle_item_house_source)
        addItemType(TYPE_ROOM_NEW, R.layout.recycle_item_house_source_room_new)
        addItemType(TYPE_ROOM, R.layout.recycle_item_house_source_room)
    }

    /**
     * Needs a GridLayoutManager on the RecyclerView; any other manager makes this cast throw
     * ClassCastException.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            // A TYPE_ROOM card takes one span and every other type takes the full row. With
            // spanCount 3, three TYPE_ROOM cards share a row, while a TYPE_ROOM_NEW card is alone
            // on its row.
            override fun getSpanSize(position: Int): Int {
                return if (getItemViewType(position) == TYPE_ROOM) 1 else layoutManager.spanCount
            }

        }
    }

    /**
     * Casts by itemType, so an item's type value must match its class, for example TYPE_HOUSE only
     * on House. A type not listed here binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            TYPE_TITLE -> bindTitle(helper, item as HouseSourceTitle)
            TYPE_HOUSE -> bindHouse(helper, item as House)
            TYPE_ROOM, TYPE_ROOM_NEW -> bindRoom(helper, item as Room)
        }
    }

    private fun bindTitle(helper: BaseViewHolder, item: HouseSourceTitle) {
        // Joins the name and the chosen count with no separator; titleName "A" with numJian 3
        // gives "A3".
        val content = String.format("%s%s", item.titleName, if (jianMode) item.numJian else item.numTao)
        helper.setText(R.id.tv_unit_name, content)
        // The notice button is shown and clickable only when the notice text is non-empty.
        // Otherwise it is hidden, so a reused holder drops a previous row's notice.
        if (!TextUtils.isEmpty(item.signDaokeAgreementNotice)) {
            helper.setGone(R.id.tv_sign_daoke_fee_upgrade_agreement, true)
                    .setText(R.id.tv_sign_daoke_fee_upgrade_agreement, item.signDaokeAgreementNotice)
                    .addOnClickListener(R.id.tv_sign_daoke_fee_upgrade_agreement)
        } else {
            helper.setGone(R.id.tv_sign_daoke_fee_upgrade_agreement, false)
        }
    }

    private fun bindHouse(helper: BaseViewHolder, item: House) {
        // Only the value 1 counts as set for each hire-way flag. The prefix is built from both
        // flags, and a null roomDetail leaves an empty text after the prefix.
        val allHireWay = item.isHireWay1 == 1
        val partHireWay = item.isHireWay2 == 1
        val information = item.roomDetail ?: ""
        val roomDetail = when {
            // Example: isHireWay1 = 1, isHireWay2 = 0 and roomDetail "2室" give "整租 · 2室"; with
            // both flags unset only "2室" is shown.
            allHireWay && partHireWay -> "整租|合租 · $information"
            allHireWay -> "整租 · $information"
            partHireWay -> "合租 · $information"
            else -> information
        }

        val hasHouseInfo = item.hasHouseInfo
        // setGone(id, true) makes the view visible. The certificate button is shown here first so
        // that the else branch below is the only path that hides it.
        helper.setText(R.id.tv_room_detail, roomDetail)
                .setGone(R.id.iv_common_ammeter, !TextUtils.isEmpty(item.hireWayOne))
                .setGone(R.id.ivCommonDoorLock, item.hasCommonSmartDoor == 1)
                .setGone(R.id.tv_upload_property_certificate, true)
                .addOnClickListener(R.id.iv_common_ammeter)
                .addOnClickListener(R.id.tv_life_pay)
                .addOnClickListener(R.id.ivCommonDoorLock)
                .addOnClickListener(R.id.tv_upload_property_certificate)
                .addOnClickListener(R.id.ic_edit_house_number)
        // mutate() lets this row's stroke change without touching other views that share the
        // background's drawable state. The layout background must be a GradientDrawable, or the
        // cast fails.
        val drawable = helper.getView<View>(R.id.tv_upload_property_certificate).background.mutate() as GradientDrawable
        // Values 0 to 3 each set their own text, text color and a 1 dp stroke in the same color.
        // Any other value, including unknown future states, hides the button.
        when (hasHouseInfo) {
            0 -> {
                // 没有上传
                helper.setText(R.id.tv_upload_property_certificate, "上传资质")
                        .setTextColor(R.id.tv_upload_property_certificate, Color.parseColor("#ff3e33"))
                drawable.setStroke(dpToPxInt(1).roundToInt(), Color.parseColor("#ff3e33"))
            }
            1 -> {
                // 认证成功
                helper.setText(R.id.tv_upload_property_certificate, "认证成功")
                        .setTextColor(R.id.tv_upload_property_certificate, Color.parseColor("#F5A623"))
                drawable.setStroke(dpToPxInt(1).roundToInt(), Color.parseColor("#F5A623"))
            }
            2 -> {
                // 审核中
                helper.setText(R.id.tv_upload_property_certificate, "审核中")
                        .setTextColor(R.id.tv_upload_property_certificate, Color.parseColor("#F5A623"))
                drawable.setStroke(dpToPxInt(1).roundToInt(), Color.parseColor("#F5A623"))
            }
            3 -> {
                // 认证失败
                helper.setText(R.id.tv_upload_property_certificate, "认证失败，重新上传")
                        .setTextColor(R.id.tv_upload_property_certificate, Color.parseColor("#ff3e33"))
                drawable.setStroke(dpToPxInt(1).roundToInt(), Color.parseColor("#ff3e33"))
            }
            else -> helper.setGone(R.id.tv_upload_property_certificate, false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRoom(helper: BaseViewHolder, item: Room) {
        helper.addOnClickListener(R.id.clRoomCard)
        val itemView = helper.itemView
        // With a photo URL the status reads loading until PhotoStatusListener clears it or reports
        // failure. The placeholder request is shown as a thumbnail while the URL loads.
        if (!item.mainPicUrl.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tvMainPhotoStatus).text = "加载中"
            Glide.with(mContext)
                    .load(item.mainPicUrl)
                    .addListener(PhotoStatusListener(itemView))
                    .thumbnail(placeholderRequest)
                    .apply(requestOptions)
                    .into(itemView.findViewById(R.id.ivMainPhoto))
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).noMainPhoto = false
            itemView.findViewById<ImageView>(R.id.ivMainPhoto).visibility = View.VISIBLE
        } else {
            // Clearing cancels any request still running for the reused ImageView, so an earlier
            // row's photo cannot arrive later. INVISIBLE keeps the image's space in the card.
            Glide.with(mContext).clear(itemView.findViewById<ImageView>(R.id.ivMainPhoto))
            itemView.findViewById<TextView>(R.id.tvMainPhotoStatus).text = "暂无图片"
            itemView.findViewById<ImageView>(R.id.ivMainPhoto).visibility = View.INVISIBLE
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).noMainPhoto = true
        }
        // The room name shows only when hireWay is 2. Name "101" with no alias gives "房间·101";
        // with alias "A" it gives "房间·101(A)"; alias only gives "A"; both empty hide the view.
        if (item.hireWay != 2) {
            itemView.findViewById<TextView>(R.id.tvRoomName).visibility = View.GONE
        } else {
            var roomNameStr: CharSequence? = null
            if (item.roomNameAlias.isNullOrEmpty()) {
                if (!item.roomName.isNullOrEmpty()) {
                    roomNameStr = "房间·${item.roomName}"
                }
            } else if (!item.roomName.isNullOrEmpty()) {
                roomNameStr = "房间·${item.roomName}(${item.roomNameAlias})"
            } else {
                roomNameStr = item.roomNameAlias
            }
            if (roomNameStr.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvRoomName).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvRoomName).text = roomNameStr
                itemView.findViewById<TextView>(R.id.tvRoomName).visibility = View.VISIBLE
            }
        }
        // Only the TYPE_ROOM_NEW layout has the feature tags and short-rent price.
        if (item.itemType == TYPE_ROOM_NEW) {
            // A new RoomTagExtAdapter is bound on every bind, replacing the list's previous
            // adapter, and then receives the feature strings.
            if (!item.feature_list.isNullOrEmpty()) {
                itemView.findViewById<NoRecyclerView>(R.id.rvRightTags).visibility = View.VISIBLE
                val tagAdapter = RoomTagExtAdapter()
                tagAdapter.bindToRecyclerView(itemView.findViewById<NoRecyclerView>(R.id.rvRightTags))
                val adapter = itemView.findViewById<NoRecyclerView>(R.id.rvRightTags).adapter
                (adapter as RoomTagExtAdapter).setNewData(item.feature_list)

            } else {
                itemView.findViewById<NoRecyclerView>(R.id.rvRightTags).visibility = View.GONE
            }

          // Cleared to "" when there is no short-rent value, so a reused card does not keep
          // another room's price.
          if(!item.short_rent.isNullOrEmpty()){
              itemView.findViewById<TextView>(R.id.tvShortPrice).text = "短租价格："+"${item.short_rent}"

            } else {
              itemView.findViewById<TextView>(R.id.tvShortPrice).text = ""
            }
        }
        RichTextHelper.from(mContext, "¥${item.amount}").appendText("¥").textSize(13).applyTo(itemView.findViewById(R.id.tvPrice))
        // Only an explicit true shows the monthly-pay icon at the end of the price. null or false
        // clears all compound drawables.
        if (item.monthlyPay == true) {
            itemView.findViewById<TextView>(R.id.tvPrice).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_monthly_pay, 0)
        } else {
            itemView.findViewById<TextView>(R.id.tvPrice).setCompoundDrawables(null, null, null, null)
        }
        itemView.findViewById<TextView>(R.id.tvRenterName).text = item.renterName
        // The status tag uses vacancy_days first, then houseStatusDesc, then an empty text.
        if (!item.vacancy_days.isNullOrEmpty()) {
            itemView.findViewById<BltTextView>(R.id.bltTvTag).text = item.vacancy_days
        } else if (!item.houseStatusDesc.isNullOrEmpty()) {
            itemView.findViewById<BltTextView>(R.id.bltTvTag).text = item.houseStatusDesc
        } else {
            itemView.findViewById<BltTextView>(R.id.bltTvTag).text = ""
        }
        // The visit-count row and the renter name never show together. The renter name appears
        // only when both exposure counts are empty; otherwise each count shows only if it is
        // non-empty.
        if (item.exposureRenterTimes.isNullOrEmpty() && item.exposureOperatorTimes.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.llVisitCount).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvRenterName).visibility = View.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.llVisitCount).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvRenterName).visibility = View.GONE
            if (!item.exposureRenterTimes.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvRenterTimes).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvRenterTimes).text = item.exposureRenterTimes
            } else {
                itemView.findViewById<TextView>(R.id.tvRenterTimes).visibility = View.GONE
            }
            if (!item.exposureOperatorTimes.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvOperatorTimes).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvOperatorTimes).text = item.exposureOperatorTimes
            } else {
                itemView.findViewById<TextView>(R.id.tvOperatorTimes).visibility = View.GONE
            }
        }
        // The branches are checked in order, so charter wins over every other field. For example,
        // charter true with houseStatus false gets a fill, not the gray stroke. The last branch
        // covers hasContract true with houseStatus true.
        if (item.charter == true) {//包租房
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).bottomDrawStyle = Paint.Style.FILL
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).bottomColor = Color.parseColor("#ECF9FF")
        } else if (item.hasContract != true && item.houseStatus == true) {//空房无合同
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).bottomDrawStyle = Paint.Style.FILL
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).bottomColor = Color.parseColor("#F8F8F8")
        } else if (item.houseStatus != true) {//已签无tag
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).bottomDrawStyle = Paint.Style.STROKE
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).bottomColor = Color.parseColor("#CCCCCC")
        } else {//空房有tag和燕尾
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).bottomDrawStyle = Paint.Style.FILL
            itemView.findViewById<RoomCardView>(R.id.clRoomCard).bottomColor = Color.parseColor("#F8F8F8")
        }
        // Tags are added in a fixed order: overdue, then coming overdue, then expires. A null day
        // count counts as 0. Example: yuQiDays 3, daiShouDays null and contractEndDay 5 give
        // overdue then expires.
        val tags = mutableListOf<RoomTag>()
        if ((item.yuQiDays ?: 0) > 0) {
            tags.add(overdueTag)
        }
        val daiShouDays = item.daiShouDays
        if ((daiShouDays ?: 0) > 0) {
            tags.add(commingOverdueTag)
        }
        val contractEndDay = item.contractEndDay
        if ((contractEndDay ?: 0) > 0) {
            tags.add(expiresTag)
        }
        // INVISIBLE, not GONE, keeps the tag row's height when a card has no tags.
        if (tags.isEmpty()) {
            itemView.findViewById<NoRecyclerView>(R.id.rvTags).visibility = View.INVISIBLE
        } else {
            itemView.findViewById<NoRecyclerView>(R.id.rvTags).visibility = View.VISIBLE
            // The layout manager and adapter are created once per holder; a null layoutManager
            // marks a list that has not been set up yet. Later binds only replace the data.
            if (itemView.findViewById<NoRecyclerView>(R.id.rvTags).layoutManager == null) {
                itemView.findViewById<NoRecyclerView>(R.id.rvTags).layoutManager = RoomTagLayoutManager(mContext)
                val tagAdapter = RoomTagAdapter()
                tagAdapter.bindToRecyclerView(itemView.findViewById<NoRecyclerView>(R.id.rvTags))
            }
            (itemView.findViewById<NoRecyclerView>(R.id.rvTags).adapter as RoomTagAdapter).setNewData(tags)
        }
    }

    /**
     * The base class binds the row first; the tracker then gets the same propertiesJson on every
     * row view, each time it is bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        SensorsTracker.applyViewProperties(holder.itemView, propertiesJson)
    }

    data class RoomTag(val text: String, val color: Int)

    /**
     * Holds the row view and updates only its status text. Returning false in both callbacks lets
     * Glide go on with its default handling, such as setting the image into the target.
     */
    class PhotoStatusListener(private val view: View) : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            view.findViewById<TextView>(R.id.tvMainPhotoStatus).text = ""
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            view.findViewById<TextView>(R.id.tvMainPhotoStatus).text = "加载失败"
            return false
        }

    }

    /**
     * Wraps tags onto further lines. Vertical scrolling is off, so the tag list does not scroll
     * inside the card.
     */
    class RoomTagLayoutManager(context: Context) : FlexboxLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }

    /**
     * The item layout's root must be a BltTextView, since the cast relies on it. Each tag sets its
     * own text and solid color.
     */
    class RoomTagAdapter : BaseQuickAdapter<RoomTag, BaseViewHolder>(R.layout.recycle_item_house_source_room_tag) {
        override fun convert(helper: BaseViewHolder, item: RoomTag) {
            (helper.itemView as BltTextView).apply {
                text = item.text
                setSolidColor(item.color)
            }
        }
    }

    /**
     * Uses the same item layout as RoomTagAdapter but sets only the text, so feature tags keep the
     * layout's own colors.
     */
    class RoomTagExtAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_house_source_room_tag) {
        override fun convert(helper: BaseViewHolder, item: String) {
            (helper.itemView as BltTextView).apply {
                text = item
            }
        }
    }
}
