/*
 * Lets the user edit how many people live in each room of a list passed in through the "roomData"
 * intent extra, then returns the edited list to the caller. Tapping a row's tvPercent opens a
 * counter dialog. Confirming the dialog writes the count into roomData and refreshes that row. The
 * screen's confirm button sends the list back with RESULT_OK and closes the screen.
 */
package com.bradevik.bill.ui.living

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.bill.R
import com.bradevik.bill.entity.PaymentSetEntity
import com.bradevik.bill.ui.living.adapter.RoomSetAdapter

/**
 * 生活缴费-修改按占比分摊的房间
 */
class ModifyOccupancyActivity : BltBaseActivity() {
    private lateinit var roomData: ArrayList<PaymentSetEntity.HouseBean>
    private val roomAdapter = RoomSetAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate and setContentView so the library is in place when the
        // layout's views are inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_occupancy)
        initView()

    }

    private fun initView() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // Without the extra, the method returns here, so the confirm button gets no listener; an
        // empty list still wires the confirm button but shows no rows.
        roomData = intent.getParcelableArrayListExtra("roomData") ?: return
        if (roomData.isNotEmpty()) {
            roomAdapter.bindToRecyclerView(findViewById(R.id.rvRoom))
            roomAdapter.setNewData(roomData)
            roomAdapter.setOnItemChildClickListener { adapter, v, pos: Int ->
                when (v.id) {
                    R.id.tvPercent -> {
                        val bean: PaymentSetEntity.HouseBean = adapter.data[pos] as PaymentSetEntity.HouseBean
                        showChangeMembersDialog(pos, bean)
                    }
                }
            }
        }
        findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener {
            // Confirm does nothing while the list is empty, leaving the screen open.
            if (AppUtils.isCollectionNotEmpty(roomData)) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("roomData", roomData)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun showChangeMembersDialog(pos: Int, bean: PaymentSetEntity.HouseBean) {
        // num is the working count; the text view mirrors it, and the dialog's confirm reads back
        // the text rather than num.
        var num = bean.peopleNum
        val dialog = Dialog(this, R.style.CustomProgressDialog).apply {
            setContentView(R.layout.dialog_change_members)
            show()
        }
        val tvNum = dialog.findViewById<TextView>(R.id.etNum)
        tvNum.text = bean.peopleNum.toString()
        dialog.findViewById<ImageView>(R.id.ivDecrease).setOnClickListener {
            // Decrement stops at 0: from 1 it goes to 0, and further taps leave 0. Increment has
            // no upper bound.
            if (num > 0)
                tvNum.text = (--num).toString()
        }
        dialog.findViewById<ImageView>(R.id.ivIncrease).setOnClickListener {
            tvNum.text = (++num).toString()
        }
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Writes the count into roomData at the tapped position, then redraws only that row;
            // cancel leaves the stored count unchanged.
            roomData[pos].peopleNum = tvNum.text.toString().trim().toInt()
            roomAdapter.notifyItemChanged(pos)
            dialog.dismiss()
        }

    }
}
