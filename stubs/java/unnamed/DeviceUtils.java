/*
 * Stand-in for the device-info helper, whose package was lost (unnamed.DeviceUtils), as the device
 * record (unnamed.DeviceInfoBuilder) uses it: the app's channel, the network kind ("wifi", "mobile"
 * or ""), the device id trimmed, the Wi-Fi MAC address when the system tells it (else ""), and
 * whether the detailed record may be built (once the user agreed to the privacy policy). The network
 * and address are read once per record; reset() forgets them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.net.SocketException;

public final class DeviceUtils {
    private static String network;
    private static String macAddress;

    private DeviceUtils() {
    }

    public static String getChannel(Context context) {
        return ChannelUtils.getChannel(context);
    }

    public static boolean isDetailEnabled(Context context) {
        return AgreementConfig.isAgreed();
    }

    public static String formatDeviceId(String deviceId) {
        return deviceId != null ? deviceId.trim() : "";
    }

    public static synchronized String getNetwork(Context context) {
        if (network == null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = manager != null ? manager.getNetworkCapabilities(manager.getActiveNetwork()) : null;
            network = capabilities == null ? ""
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "mobile" : "";
        }
        return network;
    }

    public static synchronized String getMacAddress(Context context) {
        if (macAddress == null) {
            StringBuilder builder = new StringBuilder();
            try {
                NetworkInterface wlan = NetworkInterface.getByName("wlan0");
                byte[] address = wlan != null ? wlan.getHardwareAddress() : null;
                for (int i = 0; address != null && i < address.length; i++) {
                    builder.append(i > 0 ? ":" : "").append(String.format("%02x", address[i]));
                }
            } catch (SocketException e) {
                // no address to tell
            }
            macAddress = builder.toString();
        }
        return macAddress;
    }

    /** Whether the system's settings screens open quickly (Android 10 and later). */
    public static boolean useShortDelay() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static synchronized void reset() {
        network = null;
        macAddress = null;
    }
}
