package unnamed;

/**
 * Posted on EventBus when a detail page's download button is tapped.
 */
public class DownloadEvent {
}
