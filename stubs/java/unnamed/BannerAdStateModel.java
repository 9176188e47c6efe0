/*
 * Stand-in for the mini-app runtime's banner-ad state request, whose package was lost
 * (unnamed.BannerAdStateModel): the mini app's parameters (JSON), the listener the ad service reports
 * state changes to, and the error the request ended with.
 */
package unnamed;

public class BannerAdStateModel {
    public final String params;
    private BannerAdStateListener stateListener;
    private int errCode;
    private String errMsg;

    public BannerAdStateModel(String params) {
        this.params = params;
    }

    public void setStateListener(BannerAdStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public BannerAdStateListener getStateListener() {
        return stateListener;
    }

    public void setError(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }
}
