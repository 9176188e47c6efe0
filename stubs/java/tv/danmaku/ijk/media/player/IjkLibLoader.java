/*
 * Stand-in for ijkplayer's native-library loader hook (tv.danmaku.ijk.media.player.IjkLibLoader).
 * This build has no native player libraries to load.
 */
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
}
