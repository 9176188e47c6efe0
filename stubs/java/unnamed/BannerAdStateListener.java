/*
 * Stand-in for the mini-app runtime's banner-ad state listener, whose package was lost
 * (unnamed.BannerAdStateListener).
 */
package unnamed;

import org.json.JSONObject;

public interface BannerAdStateListener {
    void onStateChange(String bannerId, String state, JSONObject adInfo);
}
