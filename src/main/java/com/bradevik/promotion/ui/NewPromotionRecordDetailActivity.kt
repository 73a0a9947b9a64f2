/*
 * Shows the purchase record detail as two tabs backed by a ViewPager2. Each page is a
 * NewPromotionRecordDetailFragment that is told its index through the "position" argument. The
 * toolbar title is replaced by the "address" extra when it is non-empty.
 */
package com.bradevik.promotion.ui

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.promotion.databinding.ActivityNewPromotionRecordDetailBinding

class NewPromotionRecordDetailActivity : BltBaseActivity() {
    private lateinit var binding: ActivityNewPromotionRecordDetailBinding
    /**
     * Created lazily on first access, which happens after super.onCreate.
     */
    private val pageAdapter: PageAdapter by lazy {
        PageAdapter(fragmentActivity = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPromotionRecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        binding.viewPager.adapter = pageAdapter
        // When the extra is missing or empty, the layout's default title stays.
        intent.getStringExtra("address").takeIf { !it.isNullOrEmpty() }?.let {
            binding.toolbar.setCustomTitle(it)
        }

        // The mediator needs the pager's adapter already set before attach, which is why the
        // adapter is assigned above. Position 0 gets the first label and any other position gets
        // the second.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "房源置顶" else "曝光任务"
        }.attach()
    }

    class PageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = 2

        /**
         * The fragment learns which page it shows only from this argument, which is kept when the
         * adapter recreates the fragment.
         */
        override fun createFragment(position: Int): Fragment = NewPromotionRecordDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }

}
