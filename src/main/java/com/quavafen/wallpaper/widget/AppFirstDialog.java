/*
 * Shows a non-cancelable dialog offering three games. On construction it reports each game's
 * entrance impression to the game SDK and logs a popup-shown event, then launches whichever game
 * the user taps. Each item click stores its id in selectedItem, and checkPermissionAndProceed
 * makes sure external-storage write permission is held, asking through PermissionX if not.
 * launchSelectedItem then picks the game, launchMicroApp builds a JSON launch request, and the
 * click is recorded. The close icon only logs its click and dismisses.
 */
package com.quavafen.wallpaper.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.permissionx.guolindev.PermissionX;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.tools.base.utils.AnalyticsTracker;
import com.obraren.sceneadsdk.csjgame.CSJGameSDK;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

public class AppFirstDialog extends Dialog {
    /**
     * PermissionX needs this activity to run the runtime permission request; the separate context
     * field is used for launching.
     */
    private FragmentActivity activity;
    private RelativeLayout firstItemView;
    private RelativeLayout secondItemView;
    private RelativeLayout thirdItemView;
    private ImageView closeView;
    private Context context;
    /**
     * 0 means nothing has been chosen yet. launchSelectedItem matches none of the three ids for 0
     * and does nothing.
     */
    private int selectedItem = 0;
    /**
     * The ids 1, 2 and 3 are compared against selectedItem. They must stay distinct and non-zero,
     * so that each branch in launchSelectedItem can be reached and the unselected state stays
     * separate.
     */
    private int firstItemId = 1;
    private int secondItemId = 2;
    private int thirdItemId = 3;


    public AppFirstDialog(@NonNull Context context, FragmentActivity activity) {
        super(context, R.style.NoBackGroundDialog);
        this.activity = activity;
        this.context = context;
        setContentView(R.layout.dialog_app_first);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        CSJGameSDK.preloadProcess();

        // The same three game ids are reported again as clicks in launchSelectedItem, so the two
        // lists must stay in step.
        CSJGameSDK.uploadEntranceShow("YOUR_GAME_APP_ID_1", "超级变脸", "懒人壁纸");
        CSJGameSDK.uploadEntranceShow("YOUR_GAME_APP_ID_2", "趣玩星球", "懒人壁纸");
        CSJGameSDK.uploadEntranceShow("YOUR_GAME_APP_ID_3", "成语大富翁", "懒人壁纸");

        AnalyticsTracker.trackPopShow("猜你喜欢_挽留弹窗");

        closeView = findViewById(R.id.iv_close);
        firstItemView = findViewById(R.id.rl_first_item);
        secondItemView = findViewById(R.id.rl_second_item);
        thirdItemView = findViewById(R.id.rl_thrid_item);

        firstItemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The id is stored before the permission check. When a request is pending, the
                // launch happens later in the callback and reads selectedItem at that point.
                selectedItem = firstItemId;
                checkPermissionAndProceed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        secondItemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                selectedItem = secondItemId;
                checkPermissionAndProceed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        thirdItemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                selectedItem = thirdItemId;
                checkPermissionAndProceed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackPopClick("猜你喜欢_挽留弹窗","关闭");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * If permission is already granted, the game launches and the dialog dismisses at once.
     * Otherwise the request is asynchronous: its callback launches only when every requested
     * permission was granted and dismisses either way, so a refusal closes the dialog without
     * launching anything.
     */
    private void checkPermissionAndProceed() {
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            launchSelectedItem();
            dismiss();
        } else {
            PermissionX.init(activity)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            if (allGranted) {
                                launchSelectedItem();
                            }
                            dismiss();
                        }
                    });
        }
    }

    private void launchSelectedItem() {
        CSJGameSDK.preloadProcess();

        // 根据selectedItem打开对应的小程序
        if (this.selectedItem == this.firstItemId) {
            // 打开第一个小程序
            launchMicroApp("超级变脸", "sslocal://microapp?version=v2&app_id=YOUR_GAME_APP_ID_1&scene=131001&version_type=current&start_page=pages%2Findex%2Findex%3Factivity_id%3D100520&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=95725e8", "YOUR_AD_ID", "懒人壁纸1");
            // Each branch launches one game, reports the entrance click to the game SDK and logs
            // the popup click with the game's title. For example, selectedItem 2 runs only the
            // second branch.
            CSJGameSDK.uploadEntranceClick("YOUR_GAME_APP_ID_1", "超级变脸", "懒人壁纸");

            AnalyticsTracker.trackPopClick("猜你喜欢_挽留弹窗", "超级变脸");
        } else if (this.selectedItem == this.secondItemId) {
            // 打开第二个小程序
            launchMicroApp("趣玩星球", "sslocal://microapp?version=v2&app_id=YOUR_GAME_APP_ID_2&scene=131001&version_type=current&start_page=pages%2Findex%2Findex%3Factivity_id%3D100521&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=0cd80bd", "YOUR_AD_ID", "懒人壁纸2");
            CSJGameSDK.uploadEntranceClick("YOUR_GAME_APP_ID_2", "趣玩星球", "懒人壁纸");
            AnalyticsTracker.trackPopClick("猜你喜欢_挽留弹窗", "趣玩星球");
        } else if (this.selectedItem == this.thirdItemId) {
            // 打开第三个小程序
            launchMicroApp("成语大富翁", "sslocal://microgame?version=v2&app_id=YOUR_GAME_APP_ID_3&scene=131001&version_type=current&query=%7B%22activity_id%22%3A%22100519%22%7D&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=9602c7e", "YOUR_AD_ID", "懒人壁纸3");
            CSJGameSDK.uploadEntranceClick("YOUR_GAME_APP_ID_3", "成语大富翁", "懒人壁纸");
            AnalyticsTracker.trackPopClick("猜你喜欢_挽留弹窗", "成语大富翁");
        }
    }

    private void launchMicroApp(String title, String rUrl, String appAdId, String startFrom) {
        // For title T, url U, ad id A and start S, the result is
        // {"type":"csj_game","param":{"htmlUrl":"U","start_from":"S","title":"T","adId":"A"}}.
        // Arguments are inserted verbatim, so they must contain no double quote or backslash if
        // the text is to stay valid JSON.
        String launchData = "{" +
                "\"type\":\"csj_game\"," +
                "\"param\":{" +
                "\"htmlUrl\":\"" + rUrl + "\"," +
                "\"start_from\":\"" + startFrom + "\"," +
                "\"title\":\"" + title + "\"," +
                "\"adId\":\"" + appAdId + "\"" +
                "}" +
                "}";
        com.obraren.sceneadsdk.adcore.core.launch.c_2.c(this.context, launchData);
    }

    /**
     * Adds nothing to the base behaviour; all view setup has already happened in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
