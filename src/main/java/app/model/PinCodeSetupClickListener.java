/*
 * Click handler that finds the view whose id is the given DayLimitPption's viewId under the stored
 * root view and checks it as a RadioButton.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.RadioButton;

final class PinCodeSetupClickListener extends MenuItemHoverListener implements ImageButton {
    private View rootView;
    private PinCodeDayLimitFragment.DayLimitOption option;

    PinCodeSetupClickListener(View view, PinCodeDayLimitFragment.DayLimitOption option) {
        super(1);
        this.rootView = view;
        this.option = option;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "");
        View findViewById = this.rootView.findViewById(this.option.viewId);
        Intrinsics.checkNotNullExpressionValue((Object) findViewById, "");
        ((RadioButton) findViewById).setChecked(true);
        return DigitalClock.write;
    }
}
