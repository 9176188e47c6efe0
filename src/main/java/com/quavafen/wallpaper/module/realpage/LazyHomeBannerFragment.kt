/*
 * Shows a full-size clickable banner whose background colour and navigation target depend on the
 * "type" string argument set by newInstance. Type "0" gives green and opens the limitFree route,
 * which LazyFreeActivity serves in free mode because no page-type extra is sent. Any other value,
 * null included, gives blue and opens the collection route.
 */
package com.quavafen.wallpaper.module.realpage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.wallpaper.databinding.FragmentHomeBannerBinding

class LazyHomeBannerFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentHomeBannerBinding

    companion object {
        fun newInstance(type: String): LazyHomeBannerFragment {
            val fragment = LazyHomeBannerFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when the fragment was built without newInstance, which sends both `when` blocks to
        // their else branches.
        val type = arguments?.getString("type")

        // Inflated without the container, so the root gets no layout params from the parent.
        binding = FragmentHomeBannerBinding.inflate(inflater)

        // 跳转路由：类型 "0" 打开限时免费页，其余打开合集页
        val pageType = when (type) {
            "0" -> "/wallpaper/limitFree"
            else -> "/wallpaper/collection"
        }

        binding.root.setOnClickListener {
            // The route string is captured when the view is created, so every click on this banner
            // goes to the same page.
            ARouter.getInstance().build(pageType).navigation()
        }

        when (type) {
            "0" -> {
                binding.root.setBackgroundColor(Color.GREEN)
            }
            else -> {
                binding.root.setBackgroundColor(Color.BLUE)
            }
        }

        return binding.root
    }
}
