/*
 * Stand-in for the scene-ad SDK's loader version registry
 * (com.obraren.sceneadsdk.adcore.ad.loader.AdLoaderVersions). No loader is registered here, so
 * there is no version info for any source.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

public final class AdLoaderVersions {
    private AdLoaderVersions() {
    }

    public static VersionInfo getVersionInfo(String sourceType) {
        return null;
    }

    public static class VersionInfo {
        private int versionCode;
        private String versionName;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
