/*
 * Sorts a list in place by delegating to the JDK sort with the given comparator; only the list is
 * null-checked.
 */
package com.meltatec.client.android.sdk.techicalServices;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.List;


public final class Collections {
    public final <T> void sort(List<? extends T> items, Comparator<T> comparator) {
        Intrinsics.checkNotNullParameter(items, "");

        java.util.Collections.sort(items, comparator);
    }
}
