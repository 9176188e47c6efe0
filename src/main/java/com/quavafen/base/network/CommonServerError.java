package com.quavafen.base.network;

/**
 * A failed request: the transport failed, or the answer had no data the caller could read.
 */
public class CommonServerError extends Exception {

    public CommonServerError(String message) {
        super(message);
    }
}
