/*
 * Reacts to a choice in the day-limit option group by enabling the confirm button, updating the
 * hint for the chosen option and setting the limit field's visibility.
 */
package app.model;

public final class ToggleStateListener implements SingleChoiceGroup.Listener
{
    private PinCodeDayLimitFragment fragment;

    @Override
    public void onSelected(int checkedId) {
        fragment.confirmButton.setEnabled(true);
        fragment.updateHint(PinCodeDayLimitFragment.DayLimitOption.fromViewId(checkedId));
        // Only PINCODE_LIMITED makes the limit field visible, so choosing any other option hides
        // it again.
        fragment.setLimitVisible(checkedId == PinCodeDayLimitFragment.DayLimitOption.PINCODE_LIMITED.viewId);
    }

    public ToggleStateListener(PinCodeDayLimitFragment fragment){
        this.fragment = fragment;
    }
}
