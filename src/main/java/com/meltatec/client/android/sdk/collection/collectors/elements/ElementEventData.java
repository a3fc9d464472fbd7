/*
 * Immutable holder for an element event's type, hash, length and element value, with no
 * serialization of its own; its fields are a subset of ElementEventModel's.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import kotlin.jvm.internal.Intrinsics;


public final class ElementEventData {
    public final ElementEventType getType() {
        return type;
    }

    private final ElementEventType type;

    public final int getHash() {
        return hash;
    }

    public final int getLength() {
        return length;
    }

    public final String getElementValue() {
        return elementValue;
    }

    private final int hash;
    private final int length;

    private final String elementValue;

    public ElementEventData(final ElementEventType type,
                            final int hash,
                            final int length,
                            final String elementValue) {
        // Both reference arguments reject null, while hash and length are stored as given with no
        // range check.
        Intrinsics.checkNotNullParameter(type, "");
        Intrinsics.checkNotNullParameter(elementValue, "");
        this.type = type;
        this.hash = hash;
        this.length = length;
        this.elementValue = elementValue;
    }
}
