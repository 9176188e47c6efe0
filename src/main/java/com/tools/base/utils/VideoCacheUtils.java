/*
 * Holds one HttpProxyCacheServer, built from the application context when the class loads, and
 * turns media URLs into local proxy URLs. getCachedProxyUrl returns a proxy URL only for URLs the
 * server already reports as cached; otherwise it returns an empty string.
 */
package com.tools.base.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheUtils {
    private static HttpProxyCacheServer proxyServer;
    static{
        proxyServer = new HttpProxyCacheServer(Utils.getApp());
    }
    public static String getCachedProxyUrl(String url){
        if (proxyServer.isCached(url)){
            return proxyServer.getProxyUrl(url);
        }
        return "";
    }
    public static String getProxyUrl(String url){
        if (TextUtils.isEmpty(url)){
            return "";
        }
        return proxyServer.getProxyUrl(url);
    }
}
