/*
 * Supplies a three-page pager for one contract: page 0 is the contract info, page 1 the user bill
 * list and any other index the landlord bill list. Each page is built with the contract id, or an
 * empty string when it is null. Each page is also kept in a property so callers can reach it.
 * While a property is still null, its getter scans the activity's fragment manager for a fragment
 * of that type and caches the first match. This covers fragments that exist in the manager without
 * having been created through createFragment on this adapter instance.
 */
package com.bradevik.landlord.contract.detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.trello.rxlifecycle2.components.support.RxFragment
import com.bradevik.landlord.contract.detail.view.ContractInfoFragment
import com.bradevik.landlord.contract.detail.view.LandlordBillListFragment
import com.bradevik.landlord.contract.detail.view.UserBillListFragment

/**
 * 详情
 */
class ContractDetailPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val contractId: String?,
    private val contractStatus: String?,
    private val status: Int
) : FragmentStateAdapter(fragmentActivity) {
    var contractInfoFragment: ContractInfoFragment? = null
        get() {
            if (field == null) {
                for (fragment in fragmentActivity.supportFragmentManager.fragments) {
                    if (fragment is ContractInfoFragment) {
                        field = fragment
                        break
                    }
                }
            }
            return field
        }

    var landlordBillListFragment: LandlordBillListFragment? = null
        get() {
            if (field == null) {
                for (fragment in fragmentActivity.supportFragmentManager.fragments) {
                    if (fragment is LandlordBillListFragment) {
                        field = fragment
                        break
                    }
                }
            }
            return field
        }

    var userBillListFragment: UserBillListFragment? = null
        get() {
            if (field == null) {
                for (fragment in fragmentActivity.supportFragmentManager.fragments) {
                    if (fragment is UserBillListFragment) {
                        field = fragment
                        break
                    }
                }
            }
            return field
        }

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Each branch assigns its property before returning, so later getter calls return the new
     * instance without searching.
     */
    override fun createFragment(index: Int): Fragment {
        var fragment: RxFragment
        when (index) {
            0 -> {
                contractInfoFragment = ContractInfoFragment.newInstance(
                    contractId ?: "", contractStatus, status
                )
                fragment = contractInfoFragment!!
            }

            1 -> {
                userBillListFragment = UserBillListFragment.newInstance(contractId ?: "")
                fragment = userBillListFragment!!
            }

            else -> {
                // Reached by any index other than 0 or 1; with getItemCount returning 3, that is
                // only index 2.
                landlordBillListFragment =
                    LandlordBillListFragment.newInstance(contractId ?: "")
                fragment = landlordBillListFragment!!
            }
        }
        return fragment
    }
}
