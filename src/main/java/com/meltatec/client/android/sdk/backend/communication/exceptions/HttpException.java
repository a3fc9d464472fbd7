package com.meltatec.client.android.sdk.backend.communication.exceptions;

import app.model.NullChecks;

/**
 * Wraps a lower-level failure; both the message and the cause must be non-null.
 */
public final class HttpException extends Exception {

    public HttpException(String message, Exception cause) {
        super(message, cause);
        NullChecks.checkParameterNotNull(message, "");
        NullChecks.checkParameterNotNull(cause, "");
    }
}
