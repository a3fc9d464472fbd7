/*
 * Dialog button handler that turns the settings toggle on, then stores the setting for the current
 * account by invoking a method reflectively on its preference store, and finally closes the
 * fragment.
 */
package app.model;

import android.content.DialogInterface;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ToggleListener implements DialogInterface.OnClickListener {

    private SettingsToggleFragment fragment;

    public ToggleListener(SettingsToggleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            SettingsToggleFragment toggleFragment = this.fragment;
            toggleFragment.toggle.setChecked(true);
            AccountData accountData = toggleFragment.accountData;
            PreferenceStore preferences = accountData.preferences;
            String id = accountData.getId(false);
            try {
                // The arguments are the account id and true, matching the String and boolean
                // parameter types used in the lookup.
                Object[] args = new Object[2];
                args[1] = true;
                args[0] = id;
                // The target class is resolved at runtime and its method invoked reflectively
                ((Class) ClassResolver.resolve(4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        693 - (Process.myTid() >> 22),
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                        .getMethod("AppCompatViewInflater", String.class, boolean.class).invoke(preferences, args);
            } catch (Throwable th) {
                // A failing reflective call arrives wrapped; the underlying cause is rethrown when
                // present, so the caller sees the real error.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // close runs only after the store call returns; on failure the toggle stays checked
            // and the fragment stays open.
            toggleFragment.close();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, because the generic cast is
     * not checked at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
