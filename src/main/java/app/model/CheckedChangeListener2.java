package app.model;

import android.widget.CompoundButton;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    private final PhoneRegistrationFragment fragment;

    public CheckedChangeListener2(PhoneRegistrationFragment phoneRegistrationFragment) {
        this.fragment = phoneRegistrationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores the box state as a TriState; every toggle overwrites the previous value.
        this.fragment.tasOption = isChecked ? TriState.TRUE : TriState.FALSE;
    }
}
