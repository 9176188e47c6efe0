package unnamed;

/**
 * EventBus event about the signed-in user (what 1 = the user changed; pages that asked for it
 * reload).
 */
public class UserIdChangeEvent {
    private final int what;

    public UserIdChangeEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
