/*
 * One PIN-entry screen serving two steps, chosen by the argument stored at creation. A null
 * pinCode means a new PIN is being chosen, and a non-null one means the entry must confirm it. The
 * texts, title, tracked screen and validity rule all switch on that null check.
 */
package app.model;

import android.os.Bundle;

import java.util.Arrays;

public final class PinCodeFragment extends CallbackFragment {
    /**
     * Null for the new-PIN step; for the confirm step, holds the PIN entered first.
     */
    public char[] pinCode;

    public static PinCodeFragment newInstance(char[] pinCode) {
        PinCodeFragment pinCodeFragment = new PinCodeFragment();

        Bundle bundle = new Bundle();
        bundle.putCharArray("CHOSEN_PINCODE_ARGUMENT", pinCode);
        pinCodeFragment.setArguments(bundle);

        return pinCodeFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Both factories always set arguments, so getArguments is non-null here. The value may be
        // null.
        pinCode = getArguments().getCharArray("CHOSEN_PINCODE_ARGUMENT");
    }

    @Override
    public final int getPinDescriptionResId() {
        return pinCode != null ? 2131886861 : 2131886864;
    }

    @Override
    public final int getPinSubtitleResId() {
        return pinCode != null ? 2131886860 : 2131886863;
    }

    @Override
    public final int getPinErrorResId() {
        return pinCode != null ? 2131886862 : 2131886865;
    }

    @Override
    public final boolean isPinValid(char[] enteredPinCode) {
        // The base check runs first; a rejection there is returned without further checks.
        boolean isValid = super.isPinValid(enteredPinCode);

        if (isValid) {
            // In the new-PIN step the result is whatever isSimplePin reports. In the confirm step
            // an exact match is required, so "1234" against "1243", or entries of different
            // length, fail.
            return pinCode == null ? PrintJobInfo.Application.isSimplePin(requireContext(), enteredPinCode) : Arrays.equals(enteredPinCode, pinCode);
        } else {
            return isValid;
        }
    }

    @Override
    public final ActivityCallbacks.Screen getScreen() {
        return pinCode != null ? ActivityCallbacks.Screen.SETTINGS_CHANGE_PIN_CONFIRM : ActivityCallbacks.Screen.SETTINGS_CHANGE_PIN_NEW;
    }

    @Override
    public final int getTitleResId() {
        return pinCode != null ? 2131887954 : 2131887955;
    }

    /**
     * Same as newInstance(null).
     */
    public static PinCodeFragment newEmptyInstance() {
        PinCodeFragment pinCodeFragment = new PinCodeFragment();

        Bundle bundle = new Bundle();
        bundle.putCharArray("CHOSEN_PINCODE_ARGUMENT", null);
        pinCodeFragment.setArguments(bundle);

        return pinCodeFragment;
    }
}
