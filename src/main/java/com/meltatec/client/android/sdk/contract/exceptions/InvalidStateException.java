/*
 * Unchecked exception carrying just a message; callers need not declare it.
 */
package com.meltatec.client.android.sdk.contract.exceptions;

public final class InvalidStateException extends RuntimeException {
    public InvalidStateException(String message) {
        super(message);
    }
}
