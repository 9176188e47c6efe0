package com.quavafen.base.network;

/**
 * The result of one request, delivered on the main thread.
 */
public abstract class NetworkResultHelper<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(CommonServerError error);
}
