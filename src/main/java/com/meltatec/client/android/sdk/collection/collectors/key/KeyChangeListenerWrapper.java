package com.meltatec.client.android.sdk.collection.collectors.key;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meltatec.client.android.sdk.collection.collectors.elements.TextChangeDelegate;

import java.lang.ref.WeakReference;


/**
 * Encapsulates the delegate which defines the logic computing values when the observed text changes,
 * wrapping it in an actual TextWatcher that holds the observed view through a weak reference
 */
public final class KeyChangeListenerWrapper implements TextWatcher {

    private final TextChangeDelegate delegate;
    /**
     * Held weakly so this watcher does not keep the observed view alive. Once the view is garbage
     * collected, get() returns null.
     */
    private final WeakReference<View> textView;

    /**
     * Instantiates a new KeyChangeListenerWrapper
     *
     * @param textView the text view whose text we are processing
     * @param delegate the delegate which actually defines the logic
     *                 for processing same text change event
     */
    public KeyChangeListenerWrapper(final View textView,
                                    final TextChangeDelegate delegate) {

        Intrinsics.checkNotNullParameter(textView, "");
        Intrinsics.checkNotNullParameter(delegate, "");

        this.delegate = delegate;
        this.textView = new WeakReference<View>(textView);
    }


    /**
     * Only onTextChanged forwards to the delegate. The before and after callbacks do nothing with
     * their arguments.
     */
    @Override
    public final void afterTextChanged(final Editable in) {
        Intrinsics.checkNotNullParameter(in, "");
        // content not used
    }

    @Override
    public final void beforeTextChanged(final CharSequence in,
                                        final int start,
                                        final int count,
                                        final int after) {
        Intrinsics.checkNotNullParameter(in, "");
        // content not used
    }

    /**
     * Calls the delegate to process the text changed event
     *
     * @param in     the updated text
     * @param start  the offset from which the text was changed
     * @param before the length of the text that was replaced
     * @param count  the number of new characters
     */
    @Override
    public final void onTextChanged(final CharSequence in,
                                    final int start,
                                    final int before,
                                    final int count) {
        // The view passed on can be null if it has been collected, so the delegate must cope with
        // that. Offsets are forwarded unchanged: typing one letter at offset 4 gives start 4,
        // before 0, count 1.
        Intrinsics.checkNotNullParameter(in, "");
        // call back the delegate
        delegate.onTextChanged(textView.get(), in, start, before, count);
    }
}
