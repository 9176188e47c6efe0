/*
 * Sends one POST request for wallpaper collection previews with type and pageSize parameters,
 * using the inherited addRequest. The response's "data" field is parsed into collection beans.
 * These go to the success callback, while a null parse or any Volley error sends a fixed message
 * to the failure callback.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.quavafen.base.network.BaseNetModel
import com.quavafen.wallpaper.module.realpage.bean.CollectionBean
import org.json.JSONObject

class RealPageCollectionModel(context: Context): BaseNetModel(context) {

	fun fetchCollections(pageSize: Int, type: Int, successCallback: (List<CollectionBean>) -> Unit, failCallback: (String) -> Unit) {
		val params = JSONObject().apply {
			put("type", type)
			// pageSize is sent as given; this model applies no bounds and no page offset.
			put("pageSize", pageSize)
		}
		addRequest("tool-activity-service/api/lazyWallPaper/realWallPaperBreviary", METHOD_POST, params,
				object : Response.Listener<JSONObject> {
					override fun onResponse(response: JSONObject) {
						val data = JSON.parseArray(response.optString("data"), CollectionBean::class.java)
						if(data != null) {
							successCallback(data)
						}else {
							failCallback("网络开小差，请重新点击")
						}
					}
				}, object : Response.ErrorListener {
			override fun onErrorResponse(error: VolleyError?) {
				failCallback("网络开小差，请重新加载")
			}
		})
	}
}
