/*
 * Stand-in for the mini-app runtime's context-API call or event
 * (com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInvocation): a name and its
 * parameters, with the host it goes to or came from.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity

import com.bytedance.bdp.ContextHost
import com.bytedance.bdp.ParamMap

class ContextApiInvocation private constructor(
    val contextHost: ContextHost,
    val apiName: String,
    val params: ParamMap
) {
    class Builder private constructor(
        private val host: ContextHost,
        private val apiName: String,
        private val params: ParamMap
    ) {
        fun build(): ContextApiInvocation = ContextApiInvocation(host, apiName, params)

        companion object {
            fun create(host: ContextHost, apiName: String, params: ParamMap): Builder = Builder(host, apiName, params)
        }
    }
}
