package unnamed;

/**
 * Posted on EventBus when a detail page's favourite button is tapped.
 */
public class FavoriteEvent {
}
