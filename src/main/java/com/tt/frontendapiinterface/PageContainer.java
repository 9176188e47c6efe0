/*
 * Page container controls: keep the screen on, release it, and register lifecycle listeners.
 */
package com.tt.frontendapiinterface;

public interface PageContainer {
    void setKeepScreenOn(boolean keepOn);
    void release();
    void removeLifecycleListener(PageLifecycleListener listener);
    void addLifecycleListener(PageLifecycleListener listener);
}
