/*
 * Stand-in for the mini-app runtime's component base (com.bytedance.bdp.appbase.base.BaseComponent):
 * a part of the runtime bound to its context.
 */
package com.bytedance.bdp.appbase.base;

public abstract class BaseComponent<T> {
    protected final T context;

    public BaseComponent(T context) {
        this.context = context;
    }
}
