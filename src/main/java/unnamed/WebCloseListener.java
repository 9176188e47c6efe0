package unnamed;

/**
 * Told when a web page's screen closes.
 */
public interface WebCloseListener {
    void onClose();
}
