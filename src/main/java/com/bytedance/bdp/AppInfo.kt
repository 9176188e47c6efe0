/*
 * Describes one mini-app launch by combining two optional sources: a parsed launch schema
 * (MicroSchemaEntity) and a MetaInfo record. Most getters read one source and fall back to "", 0,
 * false or null when that source or field is absent. Type, scene and icon try one source first and
 * then the other. Callers install or replace the sources with the setters at any time, and getters
 * always read the current ones. toJSONObject snapshots many getters at once, and subclasses supply
 * isLocalApp and getOptions.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.tt.miniapphost.AppLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.ServiceRegistry
import java.util.UUID

abstract class AppInfo {
    companion object {
        const val TAG = "AppInfo"
    }

    /**
     * Both sources start null and are replaced as a whole by the setters, so a getter's result can
     * change after a replacement.
     */
    private var schemaEntity: MicroSchemaEntity? = null
    private var metaInfo: MetaInfo? = null

    /**
     * Computed on the first getRandomId call and reused afterwards, so one instance keeps one id;
     * Kotlin's default lazy mode synchronizes that first computation.
     */
    private val randomIdLazy = lazy(RandomIdSupplier)

    /**
     * Always null; the getter keeps no state.
     */
    val defaultValue: String?
        get() = null

    constructor() {
    }

    open fun getAppId(): String? {
        return schemaEntity?.getAppId()
    }

    /**
     * Uses the metaInfo type whenever metaInfo exists and parses the schema's tech_type only
     * without it. A missing schema or field gives "0" and so 0. A non-numeric value such as "abc"
     * makes toInt throw, which is caught and also yields 0.
     */
    open fun getType(): Int {
        val techType = schemaEntity?.getCustomFields()?.get("tech_type")?.toString() ?: "0"
        return try {
            metaInfo?.getType() ?: techType.toInt()
        } catch (e: Exception) {
            0
        }
    }

    open fun getAppName(): String {
        return metaInfo?.getAppName() ?: ""
    }

    open fun getAppFlags(): Int {
        return metaInfo?.getAppFlags() ?: 0
    }

    open fun getIconUrl(): String {
        return metaInfo?.getIconUrl() ?: ""
    }

    open fun getPrivacyPolicyUrl(): String? {
        return metaInfo?.getPrivacyPolicyUrl()
    }

    open fun getLaunchUrl(): String? {
        return metaInfo?.getLaunchUrl()
    }

    open fun getLaunchType(): String {
        return schemaEntity?.getCustomFields()?.get("launchType")?.toString() ?: ""
    }

    open fun getLaunchFrom(): String {
        return schemaEntity?.getCustomFields()?.get("launch_from")?.toString() ?: ""
    }

    /**
     * Fixed defaults at this level, as are getBizLocation, getPriority and isSupportLive;
     * subclasses may override them.
     */
    open fun getLocation(): String {
        return ""
    }

    open fun getBizLocation(): String {
        return ""
    }

    open fun getSession(): String {
        return metaInfo?.getSession() ?: ""
    }

    open fun getAdArray(): JSONArray {
        return metaInfo?.getAdArray() ?: JSONArray()
    }

    open fun getAdParams(): JSONObject {
        // Only a Map stored under ad_params becomes a JSONObject. A missing value or any other
        // type gives an empty object, and a failure while converting is logged and also gives an
        // empty object.
        val params: Any? = schemaEntity?.getAdFields()?.get("ad_params")
        return try {
            when (params) {
                is Map<*, *> -> JSONObject(params)
                else -> JSONObject()
            }
        } catch (e: Exception) {
            AppLogger.e(TAG, e)
            JSONObject()
        }
    }

    open fun getTtId(): String {
        return metaInfo?.getTtId() ?: ""
    }

    open fun getShareTicket(): String {
        return schemaEntity?.getCustomFields()?.get("shareTicket")?.toString() ?: ""
    }

    open fun getOrigin(): String? {
        return metaInfo?.getOrigin()
    }

    open fun getShareLevel(): Int {
        return metaInfo?.getShareLevel() ?: 0
    }

    open fun getScene(): String {
        // The schema scene is used when non-empty. Otherwise a non-empty launch_from is mapped
        // through the registered HostSceneMapper. If that mapping is empty too, the original scene
        // is returned, or "" when it was null.
        val scene = schemaEntity?.getScene()
        if (TextUtils.isEmpty(scene)) {
            val launchFrom = getLaunchFrom()
            if (!TextUtils.isEmpty(launchFrom)) {
                // fall back to the host's scene mapped from the launch source
                val sceneValue = ServiceRegistry.getInstance().getService(HostSceneMapper::class.java).getHostScene(launchFrom)
                if (!TextUtils.isEmpty(sceneValue)) {
                    return sceneValue!!
                }
            }
        }
        return scene ?: ""
    }

    open fun getSubScene(): String {
        return schemaEntity?.getCustomFields()?.get("sub_scene")?.toString() ?: ""
    }

    open fun getBdpLog(): String {
        return schemaEntity?.getCustomFields()?.get("bdp_log")?.toString() ?: ""
    }

    open fun getRoomId(): String {
        return metaInfo?.getRoomId() ?: ""
    }

    open fun getAdSiteVersionFromMeta(): String? {
        return metaInfo?.getAdSiteVersion()
    }

    open fun getVersion(): String {
        return metaInfo?.getVersion() ?: ""
    }

    open fun getVersionType(): String {
        // Without a schema entity, or when it reports no version type, this falls back to the name
        // of the current constant.
        return schemaEntity?.getVersionType()?.name ?: MicroSchemaEntity.BdpVersionType.current.name
    }

    open fun getVersionCode(): Long {
        return metaInfo?.getVersionCode() ?: 0L
    }

    open fun isPreview(): Boolean {
        return schemaEntity?.isPreview() ?: false
    }

    open fun getVersionState(): Int {
        return metaInfo?.getVersionState() ?: 0
    }

    @Deprecated("use isInnerApp instead")
    open fun getInnerAppType(): Int {
        return metaInfo?.getInnerAppType() ?: 0
    }

    /**
     * True only when metaInfo exists and its inner app type equals 1; a missing metaInfo gives
     * false.
     */
    open fun isInnerApp(): Boolean {
        return metaInfo?.getInnerAppType() == 1
    }

    open fun getTicket(): String {
        return metaInfo?.getTicket() ?: ""
    }

    open fun getStatus(): Int {
        return metaInfo?.getStatus() ?: 0
    }

    open fun getSecret(): String {
        return metaInfo?.getSecret() ?: ""
    }

    open fun getAuthPass(): Int {
        return metaInfo?.getAuthPass() ?: 0
    }

    open fun getAppIcon(): String {
        // The meta icon URL wins unless it is null or empty. Then the schema's icon custom field
        // is tried, and if that is also absent the result is "".
        return metaInfo?.getIconUrl().run {
            if (this.isNullOrEmpty()) {
                schemaEntity?.getCustomFields()?.get("icon")?.toString()
            } else {
                this
            }
        } ?: ""
    }

    open fun getDomains(): String {
        return metaInfo?.getDomains() ?: ""
    }

    open fun getFirstAppUrl(): String? {
        // optString gives "" for an empty array, so the result is null only when metaInfo or its
        // URL array is null.
        return metaInfo?.getAppUrls()?.optString(0)
    }

    open fun getAppUrls(): JSONArray? {
        return metaInfo?.getAppUrls()
    }

    open fun getAppLevel(): Int {
        return metaInfo?.getAppLevel() ?: 0
    }

    open fun getTypeString(): String {
        return getType().toString()
    }

    open fun getPlatform(): Int {
        return metaInfo?.getPlatform() ?: 0
    }

    open fun getMetaLongValue(): Long {
        return metaInfo?.getLongValue() ?: 0L
    }

    open fun getMetaStringValue(): String {
        return metaInfo?.getStringValue() ?: ""
    }

    /**
     * Same effect as setMetaInfo, but it takes only a non-null record, so it cannot clear the meta
     * source.
     */
    fun updateMetaInfo(metaInfo: MetaInfo) {
        this.metaInfo = metaInfo
    }

    fun setMetaInfo(metaInfo: MetaInfo?) {
        this.metaInfo = metaInfo
    }

    fun setSchemaEntity(schemaEntity: MicroSchemaEntity?) {
        this.schemaEntity = schemaEntity
    }

    fun getSchemaEntity(): MicroSchemaEntity? {
        return schemaEntity
    }

    abstract val isLocalApp: Boolean

    open fun getExtraInfo(): String? {
        return metaInfo?.getExtraInfo()
    }

    open fun getRandomId(): String {
        return randomIdLazy.value
    }

    abstract fun getOptions(): JSONObject?

    open fun toJSONObject(): JSONObject {
        // JSONObject.put with a null value removes the key, so getters returning null, such as
        // getAppId or getAppUrls, leave their keys out. Each put calls its getter, so scene
        // mapping and ad param conversion also run here.
        val jsonObject = JSONObject()
        return try {
            jsonObject.apply {
                put("appId", getAppId())
                put("appName", getAppName())
                put("appIcon", getAppIcon())
                put("privacyPolicyUrl", getPrivacyPolicyUrl())
                put("type", getType())
                put("appUrls", getAppUrls())
                put("bdpLog", getBdpLog())
                put("version", getVersion())
                put("versionState", getVersionState())
                put("versionCode", getVersionCode())
                put("versionType", getVersionType())
                put("launchFrom", getLaunchFrom())
                put("location", getLocation())
                put("bizLocation", getBizLocation())
                put("session", getSession())
                put("adArray", getAdArray())
                put("adParams", getAdParams())
                put("ttId", getTtId())
                put("shareTicket", getShareTicket())
                put("shareLevel", getShareLevel())
                put("scene", getScene())
                put("subScene", getSubScene())
                put("adSiteVersionFromMeta", getAdSiteVersionFromMeta())
                put("domains", getDomains())
                put("authPass", getAuthPass())
                put("roomId", getRoomId())
                put("session", getSession())
                put("md5", getMd5())
            }
        } catch (e: JSONException) {
            // apply fills jsonObject in place, so if a put throws, the keys written before it
            // remain in the object that is returned.
            e.printStackTrace()
            jsonObject
        }
    }

    open fun isDebugMode(): Boolean {
        return schemaEntity?.isDebugMode() ?: false
    }

    open val launchIconUrl: String?
        get() = schemaEntity?.getLaunchIconUrl()

    @Deprecated("use by lynx temporarily", ReplaceWith("true"))
    fun isLynxApp(): Boolean {
        // The second check also covers the tech_type fallback that getType uses when metaInfo is
        // absent.
        return metaInfo?.getType() == 9 || getType() == 9
    }

    open fun getTrackId(): String? {
        return metaInfo?.getTrackId()
    }

    open fun isOffline(): Boolean {
        return schemaEntity?.isOffline() ?: false
    }

    open fun getPriority(): Int {
        return 0
    }

    open fun getSceneKey(): String? {
        return metaInfo?.getSceneKey()
    }

    open fun getBizScene(): String? {
        return metaInfo?.getBizScene()
    }

    open fun isTestApp(): Boolean {
        return metaInfo?.isTestApp() ?: false
    }

    open fun isSupportLive(): Boolean {
        return false
    }

    fun getMetaInfo(): MetaInfo? {
        return metaInfo
    }

    open fun getMd5(): String {
        return metaInfo?.getMd5() ?: ""
    }

    private object RandomIdSupplier : () -> String {

        /**
         * Appends the current time in milliseconds to the first six characters of a random UUID
         * string, which are hex digits, e.g. "a1b2c3" followed by the millisecond count.
         */
        override fun invoke(): String {
            return StringBuilder()
                .append(UUID.randomUUID().toString().substring(0, 6))
                .append(System.currentTimeMillis())
                .toString()
        }

    }

}
