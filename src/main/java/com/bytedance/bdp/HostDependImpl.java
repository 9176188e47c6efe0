/*
 * Implements the essential host dependencies by forwarding each call to the matching dependency
 * object in the host config held by BdpManager. Each method looks its dependency up again on every
 * call; when that lookup returns null, the method does nothing or returns false. Image loading
 * converts LoadImageOptions into an ImageRequest. Sharing stamps the runtime schema onto the model
 * and wraps the listener. getInitParams assembles init parameters from host config values at call
 * time.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.BdpManager;
import com.tt.miniapp.AppRuntime;
import com.tt.miniapp.manager.UserInfoManager;
import com.tt.miniapphost.entity.InitParams;
import com.tt.option.share.OnShareListener;
import com.tt.option.share.ShareDialogListener;
import com.tt.option.share.ShareInfoModel;

import java.util.HashMap;
import java.util.List;

import unnamed.EssentialHostDepend;
import unnamed.HostShareCallback;
import unnamed.ImageDepend;
import unnamed.ImageRequest;
import unnamed.LoadImageOptions;
import unnamed.LoginDepend;
import unnamed.ShareDepend;

public class HostDependImpl implements EssentialHostDepend {
  @Override
  public void loadImage(@NonNull final Context context, LoadImageOptions options) {
    HostDependLogger.info("EssentialHostDepend", "调用 loadImage 方法");
    // When the host config supplies no image dependency, the method returns without loading or
    // reporting anything.
    final ImageDepend imageDependency = BdpManager.getInstance().getHostConfig().getImageDepend();
    if (imageDependency != null) {
      ImageRequest request = null;
      // The source is chosen by first match in the order url, file, resId, uri; for example,
      // options with both a url and a resId produce a url request, and the resId is ignored.
      if (options != null) {
        if (options.url != null) {
          request = new ImageRequest(options.url);
        } else if (options.file != null) {
          request = new ImageRequest(options.file);
        } else if (options.resId != 0) {
          request = new ImageRequest(options.resId);
        } else if (options.uri != null) {
          request = new ImageRequest(options.uri);
        }
        // Display settings and the listener are copied only when some source was found.
        if (request != null) {
          request.width = options.width;
          request.height = options.height;
          request.scaleType = options.scaleType;
          request.bitmapConfig = options.bitmapConfig;
          request.cornerRadius = options.cornerRadius;
          request.borderWidth = options.borderWidth;
          request.borderColor = options.borderColor;
          request.placeholderResId = options.placeholderResId;
          request.errorResId = options.errorResId;
          request.placeholderDrawable = options.placeholderDrawable;
          request.errorDrawable = options.errorDrawable;
          request.isCircle = options.isCircle;
          request.tag = options.tag;
          // The adapter receives this object and the original options so it can report load
          // results against them.
          request.listener = new ImageLoadListenerAdapter(this, options);
        }
      }
      // The dependency is still called when options is null or names no source; in those cases
      // request is null.
      imageDependency.loadImage(context, request);
    }
  }

  @Override
  public boolean openLoginActivity(@NonNull Activity activity, HashMap<String, Object> hashMap) {
    HostDependLogger.info("EssentialHostDepend", "调用 openLoginActivity 方法");
    // Logs the user info held in this process before handing off to the host's login screen.
    HostDependLogger.info("EssentialHostDepend", "小程序进程内获取到用户信息为：" + UserInfoManager.getUserInfo());
    LoginDepend loginDependency = BdpManager.getInstance().getHostConfig().getLoginDepend();
    if (loginDependency != null) {
      return loginDependency.openLoginActivity(activity, hashMap);
    }
    HostDependLogger.info("EssentialHostDepend", "调用 openLoginActivity 方法，null return");
    return false;
  }

  @Override
  public boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data) {
    HostDependLogger.info("EssentialHostDepend", "调用 handleActivityLoginResult 方法");
    LoginDepend loginDependency = BdpManager.getInstance().getHostConfig().getLoginDepend();
    if (loginDependency != null) {
      return loginDependency.handleActivityLoginResult(requestCode, resultCode, data);
    }
    HostDependLogger.info("EssentialHostDepend", "调用 handleActivityLoginResult 方法，null return");
    return false;
  }

  @Override
  public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable String targetImageSrc, @Nullable List<String> imageSrcList, int initialPos) {
    HostDependLogger.info("EssentialHostDepend", "调用 startImagePreviewActivity 方法");
    ImageDepend imageDependency = BdpManager.getInstance().getHostConfig().getImageDepend();
    if (imageDependency != null) {
      // Only the list and the start index are forwarded; targetImageSrc is not passed on.
      return imageDependency.startImagePreviewActivity(activity, imageSrcList, initialPos);
    }
    return false;
  }

  @Override
  public InitParams getInitParams() {
    // The scheme header and the file provider authority are passed in a SparseArray under keys
    // 1008 and 1007.
    SparseArray<String> headers = new SparseArray<>();
    headers.put(1008, BdpManager.getInstance().getHostConfig().getSchemeHeader());
    headers.put(1007, BdpManager.getInstance().getHostConfig().getFileProviderAuthority());
    // Enabled is always set to true; every other field is read from the current host config or SDK
    // version at call time.
    return new InitParams.Builder()
        .setAppId(BdpManager.getInstance().getHostConfig().getAppId())
        .setAppName(BdpManager.getInstance().getHostConfig().getAppName())
        .setExtraInfo(headers)
        .setSdkVersion(BdpManager.getInstance().getSdkVersion())
        .setChannel(BdpManager.getInstance().getHostConfig().getChannel())
        .setEnabled(true)
        .build();
  }

  @Override
  public boolean share(@NonNull Activity activity, ShareInfoModel model, final OnShareListener callback) {
    HostDependLogger.info("EssentialHostDepend", "调用 share 方法");
    // The model is changed in place before the share dependency is checked, so the schema is set
    // even when sharing cannot go ahead; model must not be null here.
    model.schema = AppRuntime.getInstance().getSchema();
    ShareDepend shareDependency = BdpManager.getInstance().getHostConfig().getShareDepend();
    if (shareDependency != null) {
      // Each host outcome is passed on only when callback is non-null, so a caller can pass null
      // to ignore results.
      return shareDependency.share(activity, model, new HostShareCallback() {
        @Override
        public void onCancel(String s) {
          if (callback != null) {
            callback.onCancel(s);
          }
        }

        @Override
        public void onFail(String s) {
          if (callback != null) {
            callback.onFail(s);
          }
        }

        @Override
        public void onSuccess(String s) {
          if (callback != null) {
            callback.onSuccess(s);
          }
        }
      });
    }
    // Reached only when the host config has no share dependency.
    return false;
  }

  @NonNull
  @Override
  public boolean handleActivityShareResult(int requestCode, int resultCode, Intent data) {
    HostDependLogger.info("EssentialHostDepend", "调用 handleActivityShareResult 方法");
    ShareDepend shareDependency = BdpManager.getInstance().getHostConfig().getShareDepend();
    if (shareDependency != null) {
      return shareDependency.handleActivityShareResult(requestCode, resultCode, data);
    }
    return false;
  }

  @Override
  public void showShareDialog(@NonNull Activity activity, ShareDialogListener listener) {
    HostDependLogger.info("EssentialHostDepend", "调用 showShareDialog 方法");
    ShareDepend shareDependency = BdpManager.getInstance().getHostConfig().getShareDepend();
    if (shareDependency != null) {
      // When the share dependency is missing, no dialog is shown and listener is not called from
      // here.
      shareDependency.showShareDialog(activity, listener);
    }
  }
}
