/*
 * Stand-in for the mini-app runtime's service proxy (com.bytedance.bdp.ServiceProxy): holds the
 * implementation the subclass creates.
 */
package com.bytedance.bdp;

public abstract class ServiceProxy {
    protected Object impl;

    protected ServiceProxy() {
        impl = createImpl();
    }

    protected abstract Object createImpl();

    protected boolean isImplReady() {
        return impl != null;
    }
}
