/*
 * Creates a LayoutTransition on each provide call from a Context and a Comparator pulled from two
 * injected providers, so every call yields a new instance built from whatever the providers return
 * at that moment. Every other inherited member throws AbstractMethodError.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import java.util.Iterator;

public final class Keyframes implements ObjectStreamException.TaskDescription<LayoutTransition> {
    private final CheckedTextView<Context> contextProvider;
    private final CheckedTextView<Comparator> comparatorProvider;

    /**
     * Both providers are stored and only consulted later, inside provide.
     */
    public Keyframes(CheckedTextView<Context> contextProvider, CheckedTextView<Comparator> comparatorProvider) {
        this.contextProvider = contextProvider;
        this.comparatorProvider = comparatorProvider;
    }

    @Override
    public final Object provide() {
        // The providers are queried in this order, context first, each time provide runs.
        Context context = this.contextProvider.provide();
        Object comparator = this.comparatorProvider.provide();
        // The cast holds only if comparatorProvider really yields a Comparator; anything else
        // throws ClassCastException here.
        return new LayoutTransition(context, (Comparator) comparator);
    }

    // Members of the shared base types that this class does not implement.
    public void accept(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(String source, String name, Bundle extras, long time) {
        throw new AbstractMethodError();
    }

    public int describeContents() {
        throw new AbstractMethodError();
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void put(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        throw new AbstractMethodError();
    }
}
