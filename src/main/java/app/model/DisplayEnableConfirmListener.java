package app.model;

import android.content.DialogInterface;

/**
 * Confirms enabling the balance display: stores the flag through the store's hidden method that
 * AccountBalanceFragment.onToggleChanged uses, then refreshes the instruction text.
 */
final class DisplayEnableConfirmListener implements DialogInterface.OnClickListener {
    private final AccountBalanceFragment fragment;

    DisplayEnableConfirmListener(AccountBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            ((Class<?>) ClassResolver.resolve(4, 693, (char) 0)).getMethod("AppCompatViewInflater", String.class, boolean.class)
                    .invoke(fragment.settings.delegate, fragment.settings.getAlias(false), true);
        } catch (java.lang.ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
        fragment.updateInstructionText();
    }
}
