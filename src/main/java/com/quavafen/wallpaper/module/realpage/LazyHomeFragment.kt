/*
 * Builds the home tab from its inflated binding. It sets click handlers for search and local
 * creation, feeds a banner and a horizontal interest list from the activity-scoped view model, and
 * ties a two-page pager to a tab layout. onViewCreated attaches every observer before asking the
 * view model to load banner and interest data, so results always have somewhere to go. A floating
 * button appears once the app bar has scrolled; a tap expands the bar and posts an event.
 */
package com.quavafen.wallpaper.module.realpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.databinding.FragmentLazyHomeBinding
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyHomeViewModel
import com.quavafen.wallpaper.module.realpage.adapter.LazyHomeAdapter
import com.quavafen.wallpaper.module.realpage.adapter.LazyHomeBannerAdapter
import com.quavafen.wallpaper.module.realpage.adapter.LazyHomeInterestAdapter
import com.quavafen.wallpaper.module.realpage.bean.EmptyBean
import com.tools.base.utils.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

/**
 * The home tab (id 0): search bar and local creation, banner, interest strip, and the dynamic and
 * static wallpapers, each under its category labels (LazyHomeInnerFrg).
 */
class LazyHomeFragment : BaseFragment() {

    private lateinit var binding: FragmentLazyHomeBinding

    /** Shared with MainActivity, which loads the exit posters through it. */
    private val viewModel: LazyHomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLazyHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rlSearch.setOnClickListener {
            // Each click is tracked under the home tab's page name before navigating.
            AnalyticsTracker.trackClick("首页tab", "搜索")
            ARouter.getInstance().build("/wallpaper/search").navigation()
        }
        binding.tvLocation.setOnClickListener {
            AnalyticsTracker.trackClick("首页tab", "本地创作")
            LazyFreeActivity.start(requireContext(), LazyFreeActivity.LOCAL_PAGE_TYPE)
        }

        // Uses the view's lifecycle owner, so the banner follows the view's lifecycle rather than
        // the fragment's.
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        // Each emission builds a fresh adapter with the new list instead of updating the old one.
        viewModel.banner.observe(viewLifecycleOwner) {
            binding.banner.setAdapter(LazyHomeBannerAdapter(requireContext(), it))
        }

        // Starts with an empty list so the interest row has an adapter at once; later lists arrive
        // through updateData.
        val interestAdapter = LazyHomeInterestAdapter(requireContext(), emptyList())
        binding.rvInterest.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvInterest.adapter = interestAdapter
        // The adapter supplies the overscroll effect drawn at the list's ends.
        binding.rvInterest.edgeEffectFactory = interestAdapter.edgeEffectFactory
        viewModel.interest.observe(viewLifecycleOwner) { interestAdapter.updateData(it) }

        // Page 0 holds the dynamic wallpapers, page 1 the static ones.
        binding.viewPager.adapter = LazyHomeAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "动态壁纸" else "静态壁纸"
        }.attach()

        // Back to top: offered once the header has scrolled away; the lists scroll up on the event.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            binding.tvFloatBtn.visibility = if (offset < 0) View.VISIBLE else View.GONE
        })
        binding.tvFloatBtn.setOnClickListener {
            binding.appBarLayout.setExpanded(true)
            // EmptyBean carries no data; posting it is the whole signal.
            EventBus.getDefault().post(EmptyBean())
        }

        viewModel.loadBanner()
        viewModel.loadInterest()
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
