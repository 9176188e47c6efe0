/*
 * Fetches the wallpaper category list for one type. The type is posted through the base network
 * model, and both parsing and errors are left to the category listeners, which share failCallback.
 */
package unnamed

import android.content.Context
import com.quavafen.base.network.BaseNetModel
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean
import org.json.JSONObject

class WallPaperCategoryRepository(context: Context): BaseNetModel(context) {

	fun getWallPaperCategory(type: Int, successCallback: (List<WallPaperCategoryBean>) -> Unit, failCallback: (String) -> Unit) {
		val params = JSONObject().apply {
			put("type", type)
		}
		addRequest("tool-activity-service/api/lazyWallPaper/categoryList", METHOD_POST, params,
				CategoryResponseListener(successCallback, failCallback), CategoryErrorListener(failCallback))
	}
}
