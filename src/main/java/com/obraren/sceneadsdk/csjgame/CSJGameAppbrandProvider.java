/*
 * Singleton host-side implementation of the game SDK's AppbrandProvider, handed to
 * PangrowthGameSDK during CSJGameSDK.init. Image loading is passed to CSJImageLoader. The login
 * hook launches CSJGameLoginActivity for a result under request code 100, and
 * handleActivityLoginResult then claims that result. The share hooks report success without doing
 * any work, and image preview is declined by returning false.
 */
package com.obraren.sceneadsdk.csjgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.pangolin.game.appbrand.AppbrandProvider;
import com.tt.option.share.ShareInfoModel;
import com.tt.option.share.a;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.ie;
import unnamed.zd;

/**
 * @desc 游戏相关能力提供者，由宿主app实现.
 */
public class CSJGameAppbrandProvider extends AppbrandProvider {

    /**
     * 登陆页面的requestCode
     */
    private static final int REQUEST_CODE_LOGIN = 100;

    /**
     * 图片加载实现
     */
    @Override
    public void loadImage(@NonNull Context context, ie imgInfo) {
        CSJImageLoader.load(context, imgInfo);
    }

    /**
     * 打开登陆页面
     * @return true
     */
    @Override
    public boolean a(@NonNull Activity self, HashMap<String, Object> map) {
        LogUtils.logi(null, "open CSJGameLoginActivity");
        // 登陆程序启动
        Intent intent = new Intent(self, CSJGameLoginActivity.class);
        // The request code must match the one checked in handleActivityLoginResult, or the login
        // result would not be claimed.
        self.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        return true;
    }

    /**
     * 小程序登陆结果返回
     * @param requestCode 请求码，与打开登陆页面时传入的一致时处理.
     * @param resultCode  返回码
     * @param data        result data
     * @return true        if handle
     */
    @Override
    public boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying the login code counts as handled, whatever its resultCode or data;
        // other codes are left to the SDK.
        if (requestCode == REQUEST_CODE_LOGIN) {
            return true;
        }
        return false;
    }

    /**
     * 小游戏分享结果回调
     * @return true        if handle
     */
    @NonNull
    @Override
    public boolean handleActivityShareResult(int requestCode, int resultCode, Intent data) {
        return true;
    }

    /**
     * 小游戏分享，由宿主程序实现
     */
    @Override
    public boolean share(@NonNull Activity activity, ShareInfoModel shareInfoModel, zd callback) {
        return true;
    }

    /**
     * 小游戏分享弹窗，由宿主程序实现
     */
    @Override
    public void showShareDialog(@NonNull Activity activity, a params) {

    }

    @Override
    public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable List<String> urls, int index) {
        return false;
    }

    /**
     * The private constructor and the Holder class create the single instance lazily and
     * thread-safely on the first getInstance call, through JVM class initialisation.
     */
    private CSJGameAppbrandProvider() {
    }

    private static class Holder {
        private static final CSJGameAppbrandProvider INSTANCE = new CSJGameAppbrandProvider();
    }

    public static CSJGameAppbrandProvider getInstance() {
        return Holder.INSTANCE;
    }
}
