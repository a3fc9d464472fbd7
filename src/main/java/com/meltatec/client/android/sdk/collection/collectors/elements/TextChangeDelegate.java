package com.meltatec.client.android.sdk.collection.collectors.elements;

import android.view.View;

/**
 * Receives the text changes of a watched view; the view is null once it has been collected.
 */
public interface TextChangeDelegate {
    void onTextChanged(View view, CharSequence text, int start, int before, int count);
}
