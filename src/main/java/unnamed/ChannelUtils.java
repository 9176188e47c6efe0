package unnamed;

import android.content.Context;

import com.quavafen.wallpaper.BuildInfo;

/**
 * The install channel. The build has one channel (BuildInfo.channelId); the original channel is
 * the one the app was first installed from, the same here.
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        return BuildInfo.channelId;
    }

    public static String getOriginalChannel(Context context) {
        return BuildInfo.channelCodeF;
    }
}
