package unnamed;

/**
 * Posted on EventBus to set the current detail page as wallpaper. from: where it was asked (1 the
 * download-success dialog, 2 the older screen's button, 3 the button, 4 the guide's last step).
 */
public class SettingEvent {
    public int from;

    public SettingEvent(int from) {
        this.from = from;
    }
}
