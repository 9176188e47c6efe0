package unnamed;

/**
 * Told the new favourite state after a toggle. May be called off the main thread.
 */
public interface FavoriteListener {
    void onFavoriteChanged(boolean favorite);
}
