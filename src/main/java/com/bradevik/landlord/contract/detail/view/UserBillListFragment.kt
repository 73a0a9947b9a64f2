/*
 * Lists a contract's unpaid bills in a RecyclerView and opens the bill detail screen when a bill
 * is tapped. The contract id travels in the arguments under the key "contractId". Parceler writes
 * it into the saved state, and in onViewCreated it fills the @Arg field from the saved state or,
 * on first creation, from the arguments. The list itself is filled from outside through setBills.
 */
package com.bradevik.landlord.contract.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lzh.compiler.parceler.annotation.Arg
import com.lzh.compiler.parceler.Parceler
import com.trello.rxlifecycle2.components.support.RxFragment
import com.bradevik.bill.ui.unpaid.UnpaidBillDetailActivity
import com.bradevik.componentservice.entity.ContractDetailEntity
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.detail.adapter.RenterNotPaidAdapter
import kotlinx.android.synthetic.main.content_account_setting.*

class UserBillListFragment : RxFragment() {

    @Arg("contractId")
    var contractId: String? = null

    // Created with the fragment rather than with the view, so its data survives the view being
    // rebuilt and is bound again in onViewCreated.
    private val adapter = RenterNotPaidAdapter()

    companion object {
        fun newInstance(contractId: String): UserBillListFragment {
            val bundle = Bundle()
            bundle.putString("contractId", contractId)
            return UserBillListFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
         container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.content_account_setting, container, false)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Parceler.toBundle(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Parceler.toEntity(this, savedInstanceState ?: arguments)
        adapter.bindToRecyclerView(rv_account_list)
        adapter.setEmptyView(R.layout.part_no_data, rv_account_list)
        // The lambda's adapter parameter shadows the field, hence this.adapter below. A tap on an
        // item with no billAllId is ignored.
        adapter.setOnItemClickListener { adapter, view, position ->
            val itemData = this.adapter.getItem(position)
            val id = itemData?.billAllId
            if (itemData == null || id == null) return@setOnItemClickListener
            UnpaidBillDetailActivity.startActivity(requireActivity(), contractId, id.toString(), 2)
        }
    }

    // Replaces the whole list rather than appending to it.
    fun setBills(billVoList: List<ContractDetailEntity.UserBill?>?) {
        adapter.setNewData(billVoList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
