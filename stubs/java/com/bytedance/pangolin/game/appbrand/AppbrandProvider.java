/*
 * Stand-in for the mini-game SDK's host-capability provider (com.bytedance.pangolin.game.appbrand.AppbrandProvider),
 * which the host app implements: image loading, sign-in (the obfuscated a), sharing and image
 * preview.
 */
package com.bytedance.pangolin.game.appbrand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tt.option.share.ShareInfoModel;

import java.util.HashMap;
import java.util.List;

import unnamed.ie;
import unnamed.zd;

public abstract class AppbrandProvider {
    public abstract void loadImage(Context context, ie imageInfo);

    /** Opens the host's sign-in page. */
    public abstract boolean a(Activity activity, HashMap<String, Object> params);

    public abstract boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data);

    public abstract boolean handleActivityShareResult(int requestCode, int resultCode, Intent data);

    public abstract boolean share(Activity activity, ShareInfoModel shareInfoModel, zd callback);

    public abstract void showShareDialog(Activity activity, com.tt.option.share.a listener);

    public abstract boolean startImagePreviewActivity(Activity activity, List<String> urls, int index);
}
