/*
 * Guards code that must run on the Android main thread: verify compares the calling thread with
 * the main looper's thread and throws InvalidThreadException on any other thread, returning
 * silently otherwise.
 */
package com.meltatec.client.android.sdk.techicalServices;

import kotlin.jvm.internal.Intrinsics;

import android.os.Looper;

import com.meltatec.client.android.sdk.core.exceptions.InvalidThreadException;


public final class MainThreadVerifier {
    public static final MainThreadVerifier INSTANCE = new MainThreadVerifier();

    private MainThreadVerifier() {
    }

    public static final void verify() {
        Thread thread = Thread.currentThread();
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "");
        if (thread != mainLooper.getThread()) {
            throw new InvalidThreadException("Current thread should be the main thread");
        }
    }

}
