/*
 * Copies the "text" string extra from the launching intent into the activity's `text` field,
 * keeping the current value when the extra is missing, and first stores the looked-up
 * serialization service.
 */
package com.quavafen.wallpaper.module.realpage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LazySearchResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a LazySearchResultActivity; any other type throws ClassCastException.
        val substitute: LazySearchResultActivity = target as LazySearchResultActivity
        substitute.text = substitute.intent.getStringExtra("text") ?: substitute.text
    }
}
