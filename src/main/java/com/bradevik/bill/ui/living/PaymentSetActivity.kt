/*
 * Settings screen reached through its router path, showing three tabs of PaymentSetFragment for
 * electricity, water and gas, all for the house_id argument. The adapter builds all three
 * fragments up front. Activity results are forwarded to the fragment at the current tab.
 */
package com.bradevik.bill.ui.living

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.bill.R
import kotlinx.android.synthetic.main.activity_payment_set.*

/**
 * 生活缴费-设置
 */
@Route(path = "/billModule/lifePaySetting")
class PaymentSetActivity : BltBaseActivity() {

    // onCreate dereferences this with !!, so it must be non-null by then or onCreate fails.
    @Arg("house_id")
    var houseId: String? = ""

    var pageAdapter: PaymentPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_set)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        pageAdapter = PaymentPageAdapter(supportFragmentManager, houseId!!)
        viewpager.adapter = pageAdapter
        // With three pages, a limit of 3 keeps every tab's fragment alive once loaded.
        viewpager.offscreenPageLimit = 3 // 预加载
        tab.setupWithViewPager(viewpager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // getItem returns the instance held in fragments rather than creating one, so the result
        // goes to the fragment at the current tab index.
        pageAdapter?.getItem(viewpager.currentItem)?.onActivityResult(requestCode, resultCode, data)
    }

    class PaymentPageAdapter(fragmentManager: FragmentManager, houseId: String) : FragmentPagerAdapter(fragmentManager) {
        var fragments: ArrayList<Fragment> = ArrayList(3)

        init {
            // This order must match getPageTitle: position 0 is electricity (code 2), 1 is water
            // (code 1), and 2 is gas (code 3).
            fragments.add(PaymentSetFragment(2, houseId)) // 电
            fragments.add(PaymentSetFragment(1, houseId)) // 水
            fragments.add(PaymentSetFragment(3, houseId)) // 燃气

        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Any position other than 0 or 1 gets the gas title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "电费"
                1 -> "水费"
                else -> "燃气费"
            }
        }

    }
}
