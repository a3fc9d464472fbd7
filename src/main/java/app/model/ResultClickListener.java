/*
 * Click handler that hands the calculator's amount per person to the calculator's listener.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class ResultClickListener implements OnClickListener {
   private PaymentRequestCalculatorFragment calculator;

   @Override
   public final void onClick(View view) {
      PaymentRequestCalculatorFragment fragment = this.calculator;
      PaymentRequestCalculatorFragment.Listener listener = fragment.listener;
      // With no listener set, the click does nothing and amountPerPerson is not computed.
      if (listener != null) {
         listener.onAmountCalculated(fragment.amountPerPerson());
      }

   }

   public ResultClickListener(PaymentRequestCalculatorFragment calculator) {
      this.calculator = calculator;
   }
}
