package unnamed;

/**
 * EventBus event: a message for the web page named by the last NotifyWebEvent (what 0 = deliver
 * data to the page).
 */
public class WebMessageEvent {
    private final int what;
    private final WebMessage data;

    public WebMessageEvent(int what, WebMessage data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public WebMessage getData() {
        return data;
    }
}
