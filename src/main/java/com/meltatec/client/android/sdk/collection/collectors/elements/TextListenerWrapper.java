/*
 * Forwards text-change events from an Android TextWatcher to a TextChangeDelegate, passing the
 * watched view along with each change. Only onTextChanged reaches the delegate. The before and
 * after callbacks just reject a null argument and do nothing else.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.lang.ref.WeakReference;


public final class TextListenerWrapper implements TextWatcher {
   private final TextChangeDelegate delegate;
   /**
    * Held weakly so that this watcher does not keep the view alive. Once the view is
    * garbage-collected, get() returns null.
    */
   private final WeakReference<View> textView;

   public TextListenerWrapper(View textView, TextChangeDelegate delegate) {
      Intrinsics.checkNotNullParameter(textView, "");
      Intrinsics.checkNotNullParameter(delegate, "");
      this.delegate = delegate;
      this.textView = new WeakReference<>(textView);
   }

   @Override
   public final void afterTextChanged(Editable s) {
      Intrinsics.checkNotNullParameter(s, "");
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Intrinsics.checkNotNullParameter(s, "");
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "");
      // The view can be null here if it has already been collected, so the delegate must handle a
      // null view.
      this.delegate.onTextChanged(this.textView.get(), s, start, before, count);
   }
}
