/*
 * The contract a page host fulfils for API code. Through it, API code reaches the page's web
 * views, native view manager, activity and task id. It can also change the title, navigation,
 * fullscreen mode and orientation, show or hide loading, evaluate scripts with a path, and read
 * the bar height and screen size.
 */
package com.tt.frontendapiinterface;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.FileChooserProvider;
import com.tt.miniapp.component.nativeview.NativeViewManager;
import com.tt.miniapp.view.webcore.NativeNestWebView;

public interface AppPageHost {
    NativeNestWebView getNativeWebView();
    @Nullable
    FileChooserProvider getPageConfig();
    @NonNull
    NativeViewManager getNativeViewManager();
    void setPageTitle(String pageTitle);
    void setNavigationVisible(boolean navStyle);
    int getTaskId();
    WebView getWebView();
    void setBooleanSetting(String key, boolean value);
    void finishPage();
    void recreatePage();
    void showLoading();
    void hideLoading();
    void evaluateScript(String scriptContent, String path);
    String getPagePath();
    void setFullscreen(boolean isFullscreen);
    void setOrientation(int orientation);
    int getBarHeight();
    View getRootView();
    Activity getActivity();
    int getScreenWidth();
    int getScreenHeight();
}
