/*
 * Stand-in for the mini-app runtime's platform manager (com.bytedance.bdp.bdpplatform.BdpManager):
 * the host configuration (none is installed here: its app identity and the depend objects through
 * which the runtime asks the host for images, login and sharing), and the runtime's version.
 */
package com.bytedance.bdp.bdpplatform;

import unnamed.ImageDepend;
import unnamed.LoginDepend;
import unnamed.ShareDepend;

public final class BdpManager {
    private static final BdpManager INSTANCE = new BdpManager();
    private static final String SDK_VERSION = "1.0.0";

    private volatile HostConfig hostConfig;

    private BdpManager() {
    }

    public static BdpManager getInstance() {
        return INSTANCE;
    }

    /** What the host tells the runtime about itself. A depend the host lacks is null. */
    public interface HostConfig {
        String getAppId();

        String getAppName();

        String getChannel();

        String getSchemeHeader();

        String getFileProviderAuthority();

        ImageDepend getImageDepend();

        LoginDepend getLoginDepend();

        ShareDepend getShareDepend();
    }

    public HostConfig getHostConfig() {
        return hostConfig;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }
}
