/*
 * Activity that offers key events to a helper before normal dispatch and notifies a delegate
 * during state saving. Both key methods first pass the event and the window's decor view to
 * Reader.read; only if that declines does dispatch continue, shortcuts to the Activity default and
 * ordinary keys to PutField.dispatchKeyEvent.
 */
package app.model;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class Scroller extends Activity implements NoClassDefFoundError, PutField.ActionBar {

   private NoSuchMethodException delegate = new NoSuchMethodException(this);
   private OnSystemUiVisibilityChangeListener<Class<? extends Object>, Object> cache = new OnSystemUiVisibilityChangeListener<>();


   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Process.attach(this);
   }

   public void onSaveInstanceState(Bundle outState) {
      // The delegate is told before the superclass saves state.
      this.delegate.read(LinkageError.Application.CREATED);
      super.onSaveInstanceState(outState);
   }

   public LinkageError getDelegate() {
      return this.delegate;
   }

   /**
    * Reaches the Activity's own dispatchKeyEvent, skipping the override below.
    */
   public boolean write(KeyEvent event) {
      return super.dispatchKeyEvent(event);
   }

   public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      View decorView = this.getWindow().getDecorView();
      boolean handled;
      if (decorView != null && Reader.read(decorView, event)) {
         handled = true;
      } else {
         handled = super.dispatchKeyShortcutEvent(event);
      }

      return handled;
   }

   public boolean dispatchKeyEvent(KeyEvent event) {
      View decorView = this.getWindow().getDecorView();
      boolean handled;
      if (decorView != null && Reader.read(decorView, event)) {
         handled = true;
      } else {
         handled = PutField.dispatchKeyEvent(this, decorView, this, event);
      }

      return handled;
   }
}
