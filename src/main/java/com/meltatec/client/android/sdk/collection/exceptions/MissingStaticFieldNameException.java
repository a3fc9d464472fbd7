/*
 * Checked exception with only a message; callers must declare or catch it.
 */
package com.meltatec.client.android.sdk.collection.exceptions;

public final class MissingStaticFieldNameException extends Exception {
    public MissingStaticFieldNameException(String message) {
        super(message);
    }
}
