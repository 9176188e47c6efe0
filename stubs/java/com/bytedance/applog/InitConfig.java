/*
 * Stand-in for AppLog's start configuration (com.bytedance.applog.InitConfig), with the setters
 * under the obfuscated names the app calls (m0, U0, D0). AppLog does nothing here, so the values
 * are not used.
 */
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void m0(boolean enable) {
    }

    public void U0(int value) {
    }

    public void D0(ILogger logger) {
    }
}
