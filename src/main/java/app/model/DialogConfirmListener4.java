/*
 * Dialog click handler that calls onShareClicked on its fragment, whichever button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class DialogConfirmListener4 implements DialogInterface.OnClickListener {
   private PaymentRequestFragment fragment;

   public DialogConfirmListener4(PaymentRequestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.fragment.onShareClicked();
   }
}
