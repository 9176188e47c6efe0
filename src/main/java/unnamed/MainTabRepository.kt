/*
 * Fetches the main screen's tab list with an empty-body POST and parses the response's data field
 * into MainTabBean objects with fastjson.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.quavafen.base.network.BaseNetModel
import com.quavafen.wallpaper.module.main.bean.MainTabBean
import org.json.JSONObject

class MainTabRepository(context: Context): BaseNetModel(context) {

	fun loadMainTabs(successCallback: (List<MainTabBean>?) -> Unit, failCallback: (String) -> Unit) {
		addRequest("tool-activity-service/api/lazyWallPaper/mainTab", METHOD_POST, JSONObject(),
				Response.Listener { response ->
					val data = JSON.parseArray(response.optString("data"), MainTabBean::class.java)
					// A null parse result goes to failCallback with a user-facing retry message;
					// request errors reach the same callback through CategoryErrorListener.
					if(data != null) {
						successCallback(data)
					}else {
						failCallback("网络开小差，请重新点击")
					}
				}, CategoryErrorListener(failCallback))
	}
}
