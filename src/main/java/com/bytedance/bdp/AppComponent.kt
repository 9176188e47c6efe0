/*
 * A base for components bound to an AppContext that expose an optional AppEngine.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseComponent

abstract class AppComponent(context: AppContext) : BaseComponent<AppContext>(context) {
    abstract val engine: AppEngine?
}
