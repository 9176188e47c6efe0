package unnamed;

/**
 * Posted on EventBus when the detail screen's back button is tapped; the detail activities close.
 */
public class CloseEvent {
}
