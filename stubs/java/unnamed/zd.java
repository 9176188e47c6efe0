/*
 * Stand-in for the mini-game SDK's share callback, whose package was lost (unnamed.zd, as the
 * app's provider names it), a parameter of the host's share method. This host never shares.
 */
package unnamed;

public interface zd {
}
