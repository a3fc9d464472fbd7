package app.model;

public final class ToggleStateListener implements SingleChoiceGroup.Listener
{
    private PinCodeDayLimitFragment fragment;

    @Override
    public void onSelected(int checkedId) {
        // Any selection enables confirm; the limit is enabled only when PINCODE_LIMITED is
        // checked.
        fragment.confirmButton.setEnabled(true);
        fragment.setMode(PinCodeDayLimitFragment.Mode.fromId(checkedId));
        fragment.setLimitEnabled(checkedId == PinCodeDayLimitFragment.Mode.PINCODE_LIMITED.id);
    }

    public ToggleStateListener(PinCodeDayLimitFragment fragment){
        this.fragment = fragment;
    }
}
