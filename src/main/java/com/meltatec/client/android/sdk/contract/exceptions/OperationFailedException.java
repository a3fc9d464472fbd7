/*
 * Unchecked exception carrying just a message; callers need not declare it.
 */
package com.meltatec.client.android.sdk.contract.exceptions;

public final class OperationFailedException extends RuntimeException {
    public OperationFailedException(String message) {
        super(message);
    }
}
