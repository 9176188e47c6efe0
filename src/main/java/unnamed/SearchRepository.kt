/*
 * Posts a wallpaper search to the server and hands the parsed answer to Kotlin callbacks.
 * fetchSearch puts its arguments into a JSON body and queues a POST through the base network
 * model. The answer's data field is parsed into a SearchBean, and a request error goes to
 * CategoryErrorListener, which receives the same fail callback.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.quavafen.base.network.BaseNetModel
import com.quavafen.wallpaper.module.realpage.bean.SearchBean
import org.json.JSONObject

class SearchRepository(context: Context): BaseNetModel(context) {

	/**
	 * Page 1 is sent with an empty scrollId; later pages send the scrollId of the previous answer.
	 */
	fun fetchSearch(pageNum: Int, scrollId: String, tag: String, type: Int, pageSize: Int,
					successCallback: (SearchBean) -> Unit, failCallback: (String) -> Unit) {
		val params = JSONObject().apply {
			put("pageNum", pageNum)
			put("scrollId", scrollId)
			put("tag", tag)
			put("type", type)
			put("pageSize", pageSize)
		}
		addRequest("tool-activity-service/api/lazyWallPaper/search", METHOD_POST, params,
				Response.Listener { response ->
					val data = JSON.parseObject(response.optString("data"), SearchBean::class.java)
					// When data does not parse to an object, the caller gets the retry message
					// instead of a null bean.
					if(data != null) {
						successCallback(data)
					}else {
						failCallback("网络开小差，请重新点击")
					}
				}, CategoryErrorListener(failCallback))
	}
}
