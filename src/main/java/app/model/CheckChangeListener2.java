/*
 * Check-change handler that tells the given listener when the given row becomes checked, passing
 * the row itself.
 */
package app.model;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

public final class CheckChangeListener2 implements OnCheckedChangeListener {
   private AccountRowView2 fragment;
   private AccountRowView2.OnCheckedListener listener;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      AccountRowView2 row = this.fragment;
      AccountRowView2.OnCheckedListener selectionListener = this.listener;
      // Unchecking is ignored, so the listener only hears about selections.
      if (isChecked) {
         selectionListener.onStateChanged(row);
      }

   }

   public CheckChangeListener2(AccountRowView2 fragment, AccountRowView2.OnCheckedListener listener) {
      this.fragment = fragment;
      this.listener = listener;
   }
}
