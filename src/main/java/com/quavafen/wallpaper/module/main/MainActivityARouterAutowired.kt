/*
 * Copies the "tabId" and "tabIndex" int extras of the target's current intent into its fields,
 * using each field's present value as the default, so a missing extra leaves that field unchanged.
 */
package com.quavafen.wallpaper.module.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        // Throws ClassCastException if the target is not a MainActivity.
        val substitute: MainActivity =
            target as MainActivity
        substitute.tabId = substitute.getIntent().getIntExtra(
            "tabId",
            substitute.tabId
        )

        substitute.tabIndex = substitute.getIntent().getIntExtra(
            "tabIndex",
            substitute.tabIndex
        )
    }
}
