/*
 * A fragment that only inflates fragment_mine. It adds no behaviour to its view, and its view
 * lifecycle overrides just call through to BaseFragment.
 */
package com.quavafen.wallpaper.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R

class MineFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Always returns false; what that means is decided by whoever calls it through BaseFragment.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
