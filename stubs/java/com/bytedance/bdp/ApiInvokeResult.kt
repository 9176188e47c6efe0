/*
 * Stand-in for the mini-app runtime's API invocation result (com.bytedance.bdp.ApiInvokeResult): the
 * shared parameter-error results of the API handlers.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallResult

class ApiInvokeResult private constructor() {
    companion object {
        fun buildParamMissing(apiName: String, param: String): ApiCallResult =
            ApiCallResult.fail(apiName, "param:$param is missing")

        fun buildParamTypeError(apiName: String, param: String, type: String): ApiCallResult =
            ApiCallResult.fail(apiName, "param:$param type error, expected $type")

        fun buildParamEmpty(apiName: String, param: String): ApiCallResult =
            ApiCallResult.fail(apiName, "param:$param is empty")
    }
}
