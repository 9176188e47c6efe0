/*
 * Stand-in for the host's share callback, whose package was lost (unnamed.HostShareCallback).
 */
package unnamed;

public interface HostShareCallback {
    void onCancel(String msg);

    void onFail(String msg);

    void onSuccess(String msg);
}
