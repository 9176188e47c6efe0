package unnamed

import com.quavafen.base.network.NetParams

/**
 * The server's user agreement and privacy policy pages, shown in the app's web page.
 */
object AppUrls {
	val USER_AGREEMENT_URL: String
		get() = NetParams.getWebUrl("web/agreement.html")

	val PRIVACY_POLICY_URL: String
		get() = NetParams.getWebUrl("web/privacy.html")
}
