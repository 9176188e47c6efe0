/*
 * Static helper that turns an ad's statistics record into a JSON property object and sends it as
 * an ad_show or ad_click event through the ad SDK's StatisticsManager, logging each event first.
 * Both public methods build their properties with toProperties. uploadShow adds the result code
 * and message to the four ad fields.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad accounting: uploads an ad's show (with the show's result code and message) and an ad's
 * click as statistics events built from the ad's record.
 */
public final class AdStatisticsUploader {
    private static final String TAG = "AdStatisticsUploader";

    private AdStatisticsUploader() {
    }

    public static void uploadShow(StatisticsAdBean bean, int code, String msg) {
        JSONObject properties = toProperties(bean);
        try {
            properties.put("code", code);
            properties.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        upload("ad_show", properties);
    }

    public static void uploadClick(StatisticsAdBean bean) {
        upload("ad_click", toProperties(bean));
    }

    private static JSONObject toProperties(StatisticsAdBean bean) {
        JSONObject properties = new JSONObject();
        try {
            // Any getter that returns null leaves its key out, because JSONObject.put with a null
            // value removes the key.
            properties.put("ad_pos_id", bean.getAdPosId());
            properties.put("ad_pos_name", bean.getAdPosName());
            properties.put("source_id", bean.getSourceId());
            properties.put("placement_id", bean.getPlacementId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    private static void upload(String event, JSONObject properties) {
        LogUtils.logi(TAG, event + " " + properties);
        StatisticsManager.getIns(SceneAdSdk.getApplication()).uploadEvent(event, properties);
    }
}
