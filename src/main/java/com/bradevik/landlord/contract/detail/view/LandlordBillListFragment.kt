/*
 * Lists a contract's user bills and opens the bill completion screen for a tapped bill. The
 * contract id arrives through newInstance arguments and is restored by Parceler. The bill data is
 * pushed in from outside through setBillList.
 */
package com.bradevik.landlord.contract.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lzh.compiler.parceler.Parceler
import com.lzh.compiler.parceler.annotation.Arg
import com.trello.rxlifecycle2.components.support.RxFragment
import com.bradevik.bill.ui.complete.CompleteBillActivity
import com.bradevik.componentservice.entity.ContractDetailEntity
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.detail.adapter.RenterPaiedAdapter

class LandlordBillListFragment : RxFragment() {

    @Arg("contractId")
    var contractId: String? = null

    private val adapter = RenterPaiedAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_account_setting, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the @Arg fields so that contractId survives recreation; onViewCreated reads this
        // bundle in preference to the original arguments.
        Parceler.toBundle(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before any item click, because the click handler passes contractId on to
        // CompleteBillActivity.
        Parceler.toEntity(this, savedInstanceState ?: arguments)
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rv_account_list))
        adapter.setEmptyView(R.layout.part_no_data, requireView().findViewById(R.id.rv_account_list))
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Taps on a missing item, or on an item without a headId, are ignored.
            item ?: return@setOnItemClickListener
            item.headId?.toString()?.let {
                CompleteBillActivity.startActivity(view.context, it, contractId)
            }
        }
    }

    /**
     * Replaces the whole list rather than appending to it; the empty view set above shows when the
     * list has no items.
     */
    fun setBillList(userBills: MutableList<ContractDetailEntity.UserBill>?) {
        adapter.setNewData(userBills)
    }

    companion object {
        fun newInstance(contractId: String): LandlordBillListFragment {
            return LandlordBillListFragment().apply {
                val args = Bundle()
                args.putString("contractId", contractId)
                arguments = args
            }
        }
    }
}
