/*
 * Stand-in for the mini-app runtime's older result callback, whose package was lost
 * (unnamed.ResultCallback; the newer one is com.bytedance.bdp.ResultCallback).
 */
package unnamed;

public interface ResultCallback {
    void onSuccess();

    void onFailure(Exception exception);
}
