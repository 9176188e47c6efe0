/*
 * Parses the response's "data" field as a list of category beans and passes it to the success
 * callback, or a fixed message to the failure callback.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean
import org.json.JSONObject

internal class CategoryResponseListener(private val successCallback: (List<WallPaperCategoryBean>) -> Unit, private val failCallback: (String) -> Unit): Response.Listener<JSONObject> {

	override fun onResponse(response: JSONObject) {
		val data = JSON.parseArray(response.optString("data"), WallPaperCategoryBean::class.java)
		// Only a null parse result fails; an empty list still counts as success.
		if(data != null) {
			successCallback(data)
		}else {
			failCallback("网络开小差，请重新点击")
		}
	}
}
