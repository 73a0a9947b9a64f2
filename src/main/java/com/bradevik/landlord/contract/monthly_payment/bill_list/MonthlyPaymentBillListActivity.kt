/*
 * Hosts two switchable lists, the unpaid bill list and the chartering lease list, in one
 * container. It keeps both alive by hiding and showing fragments rather than replacing them. The
 * entrance value given to start decides which list opens first, and it is passed on to a newly
 * created unpaid bill list. The tag of the visible fragment lives in currentTag and is saved
 * across recreation. Later switches come from the radio group through showFragment.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DebouncedCheckedChangeListener
import com.bradevik.zaltanor.R

import kotlinx.android.synthetic.main.activity_monthly_payment_bill_list.*

@Route(path = "/financeModule/monthlyPaymentMain")
class MonthlyPaymentBillListActivity : BltBaseActivity(), View.OnClickListener {

    companion object {

        fun start(context: Context, entrance: Int) {
            val intent = Intent(context, MonthlyPaymentBillListActivity::class.java)
            intent.putExtra("entrance", entrance)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val billListTag = "bill_list"
    private val charteringLeaseTag = "chartering_lease"

    // Tag of the visible fragment. It is null until the first showFragment call or a restore.
    private var currentTag: String? = null
    private val currentTagKey = "currentFragmentTag"
    @Arg("entrance")
    var entrance: Int = 1

    private fun showFragment(tag: String) {
        // Selecting the list that is already visible does nothing, so repeated checks add no
        // duplicate transactions.
        if (tag == currentTag) {
            return
        }
        if (currentTag != null) {
            val currentFragment = supportFragmentManager.findFragmentByTag(currentTag!!)
            if (currentFragment != null) {
                supportFragmentManager.beginTransaction().hide(currentFragment).commit()
            }
        }
        // Looking up by tag reuses a fragment added earlier or restored by the fragment manager,
        // so each tag gets at most one instance. For example, switching back to bill_list shows
        // the hidden one instead of creating another.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment =
                    if (billListTag == tag) {
                        MonthlyPaymentUnpaidBillListFragment()
                    } else {
                        CharteringLeaseListFragment()
                    }
            // Entrance is handed to the unpaid bill list only when it is first created here. An
            // existing fragment found by tag keeps whatever it already has.
            if (fragment is MonthlyPaymentUnpaidBillListFragment) {
                fragment.entrance = entrance
            }
            supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment, tag).commit()
        } else if (fragment.isHidden) {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
        currentTag = tag


    }

    override fun onClick(v: View?) {
        when (v) {
            ivBack -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so the library's inflation hook is in
        // place when the layout is built.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(com.bradevik.landlord.R.layout.activity_monthly_payment_bill_list)

        BltStatusBarManager(this).applyPaddingToViews(clToolbar)

        // After recreation the fragment manager restores the fragments and their hidden state, so
        // a list is chosen here only on a fresh start. Entrance 4 or 5 opens the unpaid bills; any
        // other value, including the default 1, opens the lease list.
        currentTag = savedInstanceState?.getString(currentTagKey)
        if (currentTag == null) {
            if (entrance == 4 || entrance == 5) {
                showFragment(billListTag)
                rbUnpaidBillList.isChecked = true
            } else {
                showFragment(charteringLeaseTag)
                rbCharteringLease.isChecked = true
            }
        }


        // Registered after the initial isChecked calls so those calls do not trigger a second
        // switch. Any checked id other than rbUnpaidBillList shows the lease list.
        rgSwitcher.setOnCheckedChangeListener(object : DebouncedCheckedChangeListener() {
            override fun onCheckedDelayed(checkedId: Int) {
                when (checkedId) {
                    R.id.rbUnpaidBillList -> showFragment(billListTag)
                    else -> showFragment(charteringLeaseTag)
                }
            }
        })

        ivBack.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onCreate can tell a restore from a fresh start and skip choosing a list
        // again.
        outState.putString(currentTagKey, currentTag)
    }
}
