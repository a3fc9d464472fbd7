/*
 * Dialog button handler that refreshes the fingerprint settings dialog and then re-syncs its mode
 * selector with a stored state. It takes the settings alias, calls a reflectively resolved
 * setContentView(String) on the settings delegate with that alias, and selects the ON or OFF
 * option from the returned Boolean. Any failure leaves onClick as an unchecked throw.
 */
package app.model;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;

public final class ReflectiveClickListener2 implements DialogInterface.OnClickListener {
    private FingerprintSettingsFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            FingerprintSettingsFragment fragment = this.fragment;
            fragment.updateDialog();
            SingleChoiceGroup modeGroup = fragment.singleChoiceGroup;
            ChatSettings settings = fragment.getSession().getSettings();
            LocaleContextWrapper accountKey = settings.delegate;
            String key = settings.getAlias(false);
            boolean enabled;
            try {
                Object[] args = {key};
                long uptimeMillis = SystemClock.uptimeMillis();
                long uptimeMillis1 = SystemClock.uptimeMillis();
                // The target class is resolved at runtime and its method is invoked by name
                enabled = (Boolean) ((Class) ClassResolver.resolve(5
                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 692,
                        (char) (-1 - TextUtils.indexOf("", '0', 0))))
                        .getMethod("setContentView", String.class).invoke(accountKey, args);
            } catch (Throwable e) {
                // The reflective call wraps the target's own exception, so its cause is rethrown
                // when present to surface the original error instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A true result selects the ON option's id, false selects OFF.
            modeGroup.select((enabled ? FingerprintSettingsFragment.Option.ON : FingerprintSettingsFragment.Option.OFF).id);
        } catch (Throwable undeclared) {
            // Converts any Throwable, checked ones included, into an unchecked throw so onClick
            // keeps its interface signature.
            throw sneakyThrow(undeclared);
        }
    }

    public ReflectiveClickListener2(FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
