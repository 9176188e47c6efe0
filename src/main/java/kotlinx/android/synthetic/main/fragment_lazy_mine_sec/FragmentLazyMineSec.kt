package kotlinx.android.synthetic.main.fragment_lazy_mine_sec

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R

/**
 * The view accessors of layout fragment_lazy_mine_sec that the Kotlin Android Extensions plugin
 * would generate for a fragment (LazyMineSecInnerFrg): each looks its id up in the fragment's
 * view, null while the fragment has no view.
 */
val Fragment.rv_inner_list: RecyclerView?
    get() = view?.findViewById(R.id.rv_inner_list)

val Fragment.iv_empty: ImageView?
    get() = view?.findViewById(R.id.iv_empty)

val Fragment.tv_empty: TextView?
    get() = view?.findViewById(R.id.tv_empty)

val Fragment.tv_permission_text: TextView?
    get() = view?.findViewById(R.id.tv_permission_text)

val Fragment.tv_permission_click: TextView?
    get() = view?.findViewById(R.id.tv_permission_click)
