/*
 * Hosts a two-page pager for entering bank card information. Page 0 shows PersonalBankFragment and
 * page 1 shows CompanyBankFragment, with tab titles supplied through a TabLayoutMediator. onCreate
 * sets the layout before initView, because initView looks up the pager and tab layout by id. The
 * backTag extra is read into a field before the adapter is attached, so createFragment can see it
 * when building pages.
 */
package com.bradevik.bill.ui.payment.bankInfo

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.trello.rxlifecycle2.components.support.RxFragment
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.bill.R

class UploadBankCardInfoActivity : BltBaseActivity() {
    private var backTag = false


    private fun initView() {
        // 状态栏
        val mBltStatusBarManager = BltStatusBarManager(this)
        mBltStatusBarManager.setStatusBarTintColor(Color.WHITE)

        // A missing extra defaults to false.
        backTag = intent.getBooleanExtra("backTag", false)

        // 0 个人 1 企业
        findViewById<ViewPager2>(R.id.viewPager).run {
            adapter = BankInfoPageAdapter(this@UploadBankCardInfoActivity)
        }
        // With autoRefresh true, the mediator rebuilds the tabs when the adapter's data changes;
        // positions other than 0 and 1 get no title.
        TabLayoutMediator(findViewById(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewPager),true) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.text = "个人信息"
                1 -> tab.text = "企业信息"
            }
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_bank_card_info)
        initView()
    }

    inner class BankInfoPageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        /**
         * Fixed at two pages; any other position makes createFragment throw IllegalStateException.
         */
        override fun getItemCount(): Int = 2

        /**
         * FragmentStateAdapter calls this whenever a page is needed, possibly again after a page
         * was destroyed, so each call builds a new fragment.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment: RxFragment
            when (position) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putBoolean("backTag", backTag)
                    fragment = PersonalBankFragment()
                }
                1 -> {
                    val bundle = Bundle()
                    bundle.putBoolean("backTag", backTag)
                    fragment = CompanyBankFragment()
                }
                else -> throw IllegalStateException("")
            }
            return fragment
        }
    }
}
