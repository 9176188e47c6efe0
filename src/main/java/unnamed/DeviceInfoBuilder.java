package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * 构建设备信息
 */

public final class DeviceInfoBuilder {




    public static String buildDeviceInfo(Context context) {
        StringBuffer deviceInfo = new StringBuffer("1.0"); // 设备信息版本号



        String channel = DeviceUtils.getChannel(context);

        TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyMgr == null) {
            // DeviceUtils.reset runs on this early return and on the normal return below.
            DeviceUtils.reset();
            return null;
        }

        String locale = "";
        Configuration config = context.getResources().getConfiguration();
        if (config != null && config.locale != null) {
            locale = config.locale.toString();
        }

        String imei = "";
        try {
            imei = DeviceUtils.formatDeviceId(telephonyMgr.getDeviceId());
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        String filterNetWork = DeviceUtils.getNetwork(context);

        if (!DeviceUtils.isDetailEnabled(context)) {
            // The five commas close the version field and four empty fields.
            deviceInfo.append(",,,,,");

            deviceInfo.append(filterNetWork);
            deviceInfo.append(",");
            deviceInfo.append(imei);
            deviceInfo.append(",");
            deviceInfo.append(channel);
            deviceInfo.append(",");

        } else {
            deviceInfo.append(",");
            deviceInfo.append("Android" + Build.VERSION.RELEASE);
            deviceInfo.append(",");
            deviceInfo.append(locale);
            deviceInfo.append(",");
            deviceInfo.append(Build.MODEL);
            deviceInfo.append(",");
            deviceInfo.append(Build.DISPLAY);
            deviceInfo.append(",");

            deviceInfo.append(filterNetWork);
            deviceInfo.append(",");
            deviceInfo.append(imei);
            deviceInfo.append(",");
            deviceInfo.append(channel);
            deviceInfo.append(",");
            String macAddress = DeviceUtils.getMacAddress(context);
            deviceInfo.append(macAddress);
        }

        DeviceUtils.reset();
        return deviceInfo.toString();
    }


}
