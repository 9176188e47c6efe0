/*
 * An Activity on the ARouter path /wallpaper/csjgame that launches a mini app or mini game and
 * then closes itself. gameType and gameName come from @Autowired intent extras. initView preloads
 * the game SDK process and picks one of three fixed launch URLs by gameType. launchCsjGame builds
 * a JSON command and hands it to LaunchHelper. finish runs on every path, so the activity never
 * stays on screen, and a gameType other than 1, 2 or 3 simply closes it.
 */
package com.quavafen.wallpaper.module.realpage;

import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.base.ui.BaseActivity;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.R;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchHelper;
import com.obraren.sceneadsdk.csjgame.CSJGameSDK;

import org.json.JSONObject;

@Route(path = "/wallpaper/csjgame")
public class LazyGameActivity extends BaseActivity {
    private ConstraintLayout bgLayout;
    /**
     * The defaults 0, 0 and the empty string remain when the intent lacks the matching extra, so a
     * gameType of 0 reaches the default branch and only closes the activity.
     */
    @Autowired
    int pushType = 0;
    @Autowired
    int gameType = 0;
    @Autowired
    String gameName = "";
    /**
     * Fixed launch URLs for gameType 1, 2 and 3, in that order; each is passed into the command
     * unchanged as htmlUrl.
     */
    String miniAppUrl = "sslocal://microapp?version=v2&app_id=YOUR_MINI_APP_ID_1&scene=131001&version_type=current&start_page=pages%2Findex%2Findex%3Factivity_id%3D100520&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=95725e8";
    String miniAppUrlAlt = "sslocal://microapp?version=v2&app_id=YOUR_MINI_APP_ID_2&scene=131001&version_type=current&start_page=pages%2Findex%2Findex%3Factivity_id%3D100521&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=0cd80bd";
    String miniGameUrl = "sslocal://microgame?version=v2&app_id=YOUR_MINI_GAME_ID&scene=131001&version_type=current&query=%7B%22activity_id%22%3A%22100519%22%7D&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=9602c7e";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lazy_game;
    }

    @Override
    protected void initView() {
        bgLayout = findViewById(R.id.cons_bg);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        CSJGameSDK.preloadProcess();
        // gameName becomes the title and the chosen URL becomes htmlUrl; the code and the scene
        // name are the same in all three cases.
        switch (gameType) {
            case 1:
                launchCsjGame(gameName, miniAppUrl, "246492", "懒人壁纸");
                break;
            case 2:
                launchCsjGame(gameName, miniAppUrlAlt, "246492", "懒人壁纸");
                break;
            case 3:
                launchCsjGame(gameName, miniGameUrl, "246492", "懒人壁纸");
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a command of type csj_game whose param object holds htmlUrl, start_from, title and
     * adId. For a tagName of Puzzle, the title entry becomes "title":"Puzzle". The command is
     * logged before LaunchHelper receives it.
     */
    private void launchCsjGame(String tagName, String from, String code, String sceneName) {
        // values are quoted so that characters such as '"' cannot break the JSON command
        String cmd = "{\"type\":\"csj_game\",\"param\":{\"htmlUrl\":" + JSONObject.quote(from) +
                ",\"start_from\":" + JSONObject.quote(sceneName) + ",\"title\":"
                + JSONObject.quote(tagName) + ",\"adId\":" + JSONObject.quote(code)
                + "}}";
        LogUtils2.log(cmd);
        LaunchHelper.launch(this, cmd);
    }
}
