/*
 * Checked exception for a failed HTTP exchange; both the message and the cause must be non-null.
 */
package com.meltatec.client.android.sdk.backend.communication.exceptions;

import kotlin.jvm.internal.Intrinsics;


public final class HttpException extends Exception {

    public HttpException(String message, Exception cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "");
        Intrinsics.checkNotNullParameter(cause, "");
    }
}
