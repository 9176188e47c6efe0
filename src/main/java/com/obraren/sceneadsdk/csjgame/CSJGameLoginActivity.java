/*
 * Translucent screen that performs the host login for a mini game and reports back through its
 * activity result. onCreate builds a CsjGameLoginManager and starts requestLogin with two
 * callbacks. On success, the returned token and user id go into a UserInfo for PangrowthGameSDK,
 * the token is stored through CSJGameSDK.setAccessToken, and RESULT_OK is set. On a volley error
 * or a null result, a toast is shown and RESULT_CANCELED is set. Every path ends in finish, which
 * returns to the activity that started this one.
 */
package com.obraren.sceneadsdk.csjgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.bytedance.pangolin.game.user.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.UUID;

/**
 * 小游戏登陆页
 */
public class CSJGameLoginActivity extends Activity {

    private CsjGameLoginManager loginHelper;

    private void onLoginError(VolleyError error) {
        // If error.getMessage() is null, the log and toast show the text null.
        showLoginError(error.getMessage());
    }

    private void showLoginError(String tip) {
        LogUtils.loge(null, "CSJ小游戏登陆失败： " + tip);
        Toast.makeText(getApplicationContext(), "小游戏登陆失败 " + tip, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 登录成功后，将用户信息更新给小游戏SDK，并保存AccessToken。
     */
    private void onLoginResult(Result result) {
        if (result != null) {
            // 将result 填充为小游戏SDK 接受的格式.
            UserInfo userInfo = new UserInfo();
            userInfo.isLogin = true;
            userInfo.sessionId = result.getToken();
            userInfo.userId = String.valueOf(result.getUserId());
            // The nickname is a random UUID, so it is different on every login.
            userInfo.nickName = UUID.randomUUID().toString();
            userInfo.avatarUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.fangtion.com%2Fuploads%2Fallimg%2F161009%2F1-1601221443480-L1.png&refer=http%3A%2F%2Fwww.fangtion.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1632995855&t=91c7fde3d74280e1facb9088ab58583c";
            PangrowthGameSDK.updateUserInfo(userInfo);
            // Must run after sessionId is set, and only after CSJGameSDK.init has created its
            // manager, because setAccessToken writes straight into that manager.
            CSJGameSDK.setAccessToken(userInfo.sessionId);
            // Logs only whether a token can now be read back, not the token itself.
            LogUtils.logi(null, "setAccessToken " + (CSJGameSDK.getAccessToken() != null));
            setResult(RESULT_OK);
        } else {
            // showLoginError already sets RESULT_CANCELED and calls finish, so the two calls that
            // follow repeat those steps.
            showLoginError("登陆失败，服务器返回值为空");
            setResult(RESULT_CANCELED);
        }
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        LogUtils.logi(null, "CSJGameLoginActivity finish");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_csj_game_login);

        LogUtils.logi(null, "CSJGameLoginActivity onCreate");
        loginHelper = new CsjGameLoginManager(this);
        loginHelper.requestLogin(this::onLoginResult, this::onLoginError);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
