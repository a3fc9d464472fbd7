/*
 * First step of changing the PIN: it reports the SETTINGS_CHANGE_PIN screen and supplies fixed
 * description, error and title resources to the CallbackFragment base.
 */
package app.model;

public final class ChangePinFragment extends CallbackFragment {

    public static ChangePinFragment newInstance() {
        return new ChangePinFragment();
    }

    @Override
    public final ActivityCallbacks.Screen getScreen() {
        return ActivityCallbacks.Screen.SETTINGS_CHANGE_PIN;
    }

    @Override
    public final int getPinDescriptionResId() {
        return 2131886866;
    }

    @Override
    public final int getPinErrorResId() {
        return 2131886867;
    }

    @Override
    public final int getTitleResId() {
        return 2131887953;
    }
}
