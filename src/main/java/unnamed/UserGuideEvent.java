package unnamed;

/**
 * Posted on EventBus when the preview is opened (type 1) or closed (type 0), and by the older guide.
 */
public class UserGuideEvent {
    public int type;

    public UserGuideEvent(int type) {
        this.type = type;
    }
}
