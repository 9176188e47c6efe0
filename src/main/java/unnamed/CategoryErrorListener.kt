/*
 * Turns any Volley request error into a fixed message for the failure callback.
 */
package unnamed

import com.android.volley.Response
import com.android.volley.VolleyError

internal class CategoryErrorListener(private val failCallback: (String) -> Unit): Response.ErrorListener {

	override fun onErrorResponse(error: VolleyError?) {
		failCallback("网络开小差，请重新加载")
	}
}
