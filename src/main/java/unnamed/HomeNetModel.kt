/*
 * Sends two POST requests through the inherited addRequest: one for wallpaper categories and one
 * for home banners, each sending only a type parameter. Both read the response's "data" array with
 * fastjson and report through callbacks the caller supplies. Categories reuse the shared listener
 * classes. Banners use inline listeners with the same logic.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.quavafen.base.network.BaseNetModel
import com.quavafen.wallpaper.module.realpage.bean.HomePosterBean
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean
import org.json.JSONObject

class HomeNetModel(context: Context): BaseNetModel(context) {

	fun fetchCategories(type: Int, successCallback: (List<WallPaperCategoryBean>) -> Unit, failCallback: (String) -> Unit) {
		val params = JSONObject().apply {
			put("type", type)
		}
		addRequest("tool-activity-service/api/lazyWallPaper/realCategory", METHOD_POST, params, CategoryResponseListener(successCallback, failCallback), CategoryErrorListener(failCallback))
	}

	fun fetchBanners(type: Int, successCallback: (List<HomePosterBean>) -> Unit, failCallback: (String) -> Unit) {
		val params = JSONObject().apply {
			put("type", type)
		}
		addRequest("tool-activity-service/api/lazyWallPaper/realWallPaperBanner", METHOD_POST, params,
				object : Response.Listener<JSONObject> {
					override fun onResponse(response: JSONObject) {
						// A null parse result goes to the failure callback; an empty list is still
						// delivered as success.
						val data = JSON.parseArray(response.optString("data"), HomePosterBean::class.java)
						if(data != null) {
							successCallback(data)
						}else {
							failCallback("网络开小差，请重新点击")
						}
					}
				}, object : Response.ErrorListener {
			// Every Volley error maps to the same fixed message, so callers cannot tell causes
			// apart.
			override fun onErrorResponse(error: VolleyError?) {
				failCallback("网络开小差，请重新加载")
			}
		})
	}
}
