package unnamed;

/**
 * The detail screen's side of an ad-gated action: ready once the ad slot has loaded, pending
 * after a reward video (the screen is resumed and then goes on).
 */
public interface PendingActionCallback extends AdEventListener {
    void onActionPending(int pendingIndex);

    void onActionReady(int pendingIndex);

    @Override
    default void onAdLoadComplete(int code) {
        onActionReady(code);
    }

    @Override
    default void onRewardFinish(int code) {
        onActionPending(code);
    }
}
