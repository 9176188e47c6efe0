package unnamed;

/**
 * A key and value handed to a web page's onNotifyWebMessage.
 */
public class WebMessage {
    private final String key;
    private final String value;

    public WebMessage(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
