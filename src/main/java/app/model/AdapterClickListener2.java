package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class AdapterClickListener2 implements OnClickListener {
   private OnboardingTransactionsFragment onboarding;

   /**
    * Every click goes to onNextClicked; the clicked view is ignored.
    */
   @Override
   public final void onClick(View view) {
      this.onboarding.onNextClicked();
   }

   public AdapterClickListener2(OnboardingTransactionsFragment onboarding) {
      this.onboarding = onboarding;
   }
}
