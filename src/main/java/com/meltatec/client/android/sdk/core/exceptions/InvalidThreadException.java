/*
 * Unchecked exception built from a message alone.
 */
package com.meltatec.client.android.sdk.core.exceptions;

public final class InvalidThreadException extends RuntimeException {
    public InvalidThreadException(String message) {
        super(message);
    }
}
