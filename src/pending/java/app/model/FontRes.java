/*
 * Builds a new Condemned on every provide call from a context, a string and an integer, each taken
 * from its own injected provider.
 */
package app.model;

import android.content.Context;

public final class FontRes implements ObjectStreamException.TaskDescription<Condemned> {
    private final CheckedTextView<Context> contextProvider;
    private final CheckedTextView<Integer> intProvider;
    private final CheckedTextView<String> stringProvider;

    /**
     * The string provider comes before the int provider here, the same order Condemned's
     * constructor receives them.
     */
    public FontRes(CheckedTextView<Context> contextProvider, CheckedTextView<String> stringProvider, CheckedTextView<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public final Condemned provide() {
        // The Integer is unboxed, so a null from intProvider throws NullPointerException.
        return new Condemned(this.contextProvider.provide(), this.stringProvider.provide(), this.intProvider.provide().intValue());
    }
}
