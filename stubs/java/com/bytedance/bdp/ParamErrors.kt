/*
 * Stand-in for the mini-app runtime's parameter errors of context events
 * (com.bytedance.bdp.ParamErrors).
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ErrorEntity

class ParamErrors private constructor() {
    companion object {
        fun missingParam(eventName: String, param: String): ErrorEntity =
            ErrorEntity(eventName, "param:$param is missing")

        fun wrongParamType(eventName: String, param: String, type: String): ErrorEntity =
            ErrorEntity(eventName, "param:$param type error, expected $type")
    }
}
