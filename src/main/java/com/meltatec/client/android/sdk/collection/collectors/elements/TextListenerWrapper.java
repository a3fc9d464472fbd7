package com.meltatec.client.android.sdk.collection.collectors.elements;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.lang.ref.WeakReference;

import app.model.Magnifier;

/**
 * Adapts TextWatcher callbacks to the delegate. Only onTextChanged is forwarded; the before and
 * after callbacks pass nothing on.
 */
public final class TextListenerWrapper implements TextWatcher {
   private final TextChangeDelegate delegate;
   /**
    * Held weakly so this watcher does not keep the view alive, so the delegate may receive null
    * once the view is gone.
    */
   private final WeakReference<View> textView;

   public TextListenerWrapper(View textView, TextChangeDelegate delegate) {
      Magnifier.write(textView, "");
      Magnifier.write(delegate, "");
      this.delegate = delegate;
      this.textView = new WeakReference<>(textView);
   }

   @Override
   public final void afterTextChanged(Editable s) {
      Magnifier.write(s, "");
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Magnifier.write(s, "");
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      Magnifier.write(s, "");
      this.delegate.onTextChanged(this.textView.get(), s, start, before, count);
   }
}
