/*
 * Stand-in for the mini-app runtime's host service callback, whose package was lost
 * (unnamed.HostServiceCallback): how a host service reports the outcome of a request.
 */
package unnamed;

public interface HostServiceCallback {
    void onContextException();

    void onFailure(int code, String service, Throwable throwable);

    void onNotSupported();

    void onSuccess(Object result);
}
