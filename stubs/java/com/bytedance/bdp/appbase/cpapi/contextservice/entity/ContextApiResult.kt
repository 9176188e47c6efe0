/*
 * Stand-in for the mini-app runtime's context-API result
 * (com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiResult): "errMsg" is "<api>:ok"
 * or "<api>:fail <message>", a failure has its "errCode", and extra information goes under
 * "extraInfo".
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity

import com.bytedance.bdp.ParamMap
import org.json.JSONObject

class ContextApiResult private constructor(
    private val errMsg: String,
    private val errCode: Int,
    private val extraInfo: ParamMap?
) {
    fun toJSONObject(): JSONObject = JSONObject().apply {
        put("errMsg", errMsg)
        if (errCode != 0) put("errCode", errCode)
        if (extraInfo != null) put("extraInfo", extraInfo.toJSONObject())
    }

    override fun toString(): String = toJSONObject().toString()

    class Builder private constructor(private val errMsg: String, private val errCode: Int) {
        private var extraInfo: ParamMap? = null

        fun setExtraInfo(extraInfo: ParamMap?): Builder {
            this.extraInfo = extraInfo
            return this
        }

        fun build(): ContextApiResult = ContextApiResult(errMsg, errCode, extraInfo)

        companion object {
            fun createOk(apiName: String): Builder = Builder("$apiName:ok", 0)

            fun createFail(apiName: String, message: String, errCode: Int): Builder =
                Builder("$apiName:fail $message", errCode)
        }
    }
}
