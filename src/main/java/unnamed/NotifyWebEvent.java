package unnamed;

/**
 * EventBus event: the next WebMessageEvent is for the web page with this key.
 */
public class NotifyWebEvent {
    private final String webKey;

    public NotifyWebEvent(String webKey) {
        this.webKey = webKey;
    }

    public String getWebKey() {
        return webKey;
    }
}
