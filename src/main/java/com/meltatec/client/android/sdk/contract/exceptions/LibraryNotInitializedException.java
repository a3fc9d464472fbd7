/*
 * Unchecked exception carrying just a message; callers need not declare it.
 */
package com.meltatec.client.android.sdk.contract.exceptions;

public final class LibraryNotInitializedException extends RuntimeException {
    public LibraryNotInitializedException(String message) {
        super(message);
    }
}
