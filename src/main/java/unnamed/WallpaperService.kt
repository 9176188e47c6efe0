/*
 * Builds JSON request bodies for the wallpaper endpoints and queues them as POSTs through the base
 * network model. The records requests (loadPage, loadCurrentPage, loadCategoryRecords,
 * requestTabWallpapers, and requestCategoryWallpapers, which forwards to loadCategoryRecords) all
 * go through loadRecords to the same categoryRecords path. They differ only in the fields they
 * send, and each answer's data is parsed into a WallPaperSourceBean for the helper.
 * requestWallpaperList uses another path and passes its data on as unparsed text.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.quavafen.base.network.BaseNetModel
import com.quavafen.base.network.CommonServerError
import com.quavafen.base.network.NetworkResultHelper
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import org.json.JSONException
import org.json.JSONObject

/**
 * Wallpaper records of a category, a page at a time, and wallpapers by id.
 */
class WallpaperService(context: Context): BaseNetModel(context) {

	fun loadPage(id: Int, pageNum: Int, type: Int, helper: NetworkResultHelper<WallPaperSourceBean>) {
		val params = JSONObject().apply {
			put("categoryId", id)
			put("pageNum", pageNum)
			put("type", type)
		}
		loadRecords(params, helper)
	}

	/**
	 * Unlike loadPage, this request sends no pageNum.
	 */
	@Throws(JSONException::class)
	fun loadCurrentPage(id: Int, type: Int, helper: NetworkResultHelper<WallPaperSourceBean>) {
		val params = JSONObject().apply {
			put("categoryId", id)
			put("type", type)
		}
		loadRecords(params, helper)
	}

	fun loadCategoryRecords(isNewUser: Boolean, categoryId: String, pageNum: Int, type: Int, pageType: Int, pageSize: Int,
							helper: NetworkResultHelper<WallPaperSourceBean>) {
		val params = JSONObject().apply {
			put("isNewUser", isNewUser)
			put("categoryId", categoryId)
			put("pageNum", pageNum)
			put("type", type)
			put("pageType", pageType)
			put("pageSize", pageSize)
		}
		loadRecords(params, helper)
	}

	/**
	 * firstRequest is sent as isNewUser, and every other argument passes through unchanged.
	 */
	fun requestCategoryWallpapers(firstRequest: Boolean, categoryId: String, pageNum: Int, type: Int, pageType: Int, pageSize: Int,
								  helper: NetworkResultHelper<WallPaperSourceBean>) {
		loadCategoryRecords(firstRequest, categoryId, pageNum, type, pageType, pageSize, helper)
	}

	/**
	 * This request sends neither type nor pageType, and the int tab id goes in categoryId, where
	 * loadCategoryRecords puts a string.
	 */
	fun requestTabWallpapers(tabId: Int, pageNum: Int, pageSize: Int, helper: NetworkResultHelper<WallPaperSourceBean>) {
		val params = JSONObject().apply {
			put("categoryId", tabId)
			put("pageNum", pageNum)
			put("pageSize", pageSize)
		}
		loadRecords(params, helper)
	}

	/**
	 * The wallpapers with the given id (or ids joined by ","); the answer's data, a JSON array of
	 * records, is handed on as text.
	 */
	fun requestWallpaperList(id: String, helper: NetworkResultHelper<String>) {
		val params = JSONObject().apply {
			put("id", id)
		}
		// Only a network error reaches onFail here. A missing data field still reaches onSuccess
		// with whatever optString returns for it.
		addRequest("tool-activity-service/api/lazyWallPaper/wallPaperById", METHOD_POST, params,
				Response.Listener { response -> helper.onSuccess(response.optString("data")) },
				Response.ErrorListener { helper.onFail(CommonServerError("网络开小差，请重新加载")) })
	}

	private fun loadRecords(params: JSONObject, helper: NetworkResultHelper<WallPaperSourceBean>) {
		addRequest("tool-activity-service/api/lazyWallPaper/categoryRecords", METHOD_POST, params,
				Response.Listener { response ->
					val data = JSON.parseObject(response.optString("data"), WallPaperSourceBean::class.java)
					// An answer whose data does not parse gives a null bean, which is reported
					// with a message different from the one used for network errors.
					if(data != null) {
						helper.onSuccess(data)
					}else {
						helper.onFail(CommonServerError("网络开小差，请重新点击"))
					}
				}, Response.ErrorListener { helper.onFail(CommonServerError("网络开小差，请重新加载")) })
	}
}
