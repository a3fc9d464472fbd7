/*
 * Shows ChangePasswordFragment in a Host activity with current username "janjansen" and old
 * password "Oud-wachtw00rd". Each test then calls the static validate with a candidate username,
 * password and repeat. A failing call leaves its message as the error of one TextInputLayout,
 * which the helpers read back as a string. The password messages are compared against string
 * resources.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules of the new username and password chosen after registering (length, 3 of 4 kinds, changed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ChangePasswordRulesTest {

    /**
     * Host only implements the Listener the fragment needs; change requests are ignored because
     * validate is called directly.
     */
    public static class Host extends AlertDialogActivity implements ChangePasswordFragment.Listener {
        @Override
        public void onChangeRequested(String str, String str2) {
        }
    }

    private static ChangePasswordFragment show() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The two strings are the current credentials, which the new username and password are
        // compared against.
        ChangePasswordFragment fragment = (ChangePasswordFragment) ChangePasswordFragment.newInstance(true, "janjansen", "Oud-wachtw00rd");
        host.showFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static String passwordError(ChangePasswordFragment fragment) {
        return error(fragment, R.id.changePasswordConfirmInputLayout);
    }

    private static String error(ChangePasswordFragment fragment, int layout) {
        CharSequence error = ((TextInputLayout) fragment.requireView().findViewById(layout)).getError();
        // A cleared error comes back as null, and the helpers return that null unchanged instead
        // of an empty string.
        return error == null ? null : error.toString();
    }

    @Test
    public void passwordNeedsLengthThreeKindsAndAChange() {
        ChangePasswordFragment fragment = show();
        // "abcdef12!" passes with nine characters of three kinds: lowercase, digits and a symbol.
        // "abcdefgh12" has only lowercase and digits, so it fails.
        assertTrue(ChangePasswordFragment.validate(fragment, "pietjansen", "abcdef12!", "abcdef12!"));
        assertFalse(ChangePasswordFragment.validate(fragment, "pietjansen", "abcdefgh12", "abcdefgh12"));
        assertEquals(fragment.getString(2131886256), passwordError(fragment));
        // The first field is only marked; the reason stands under the second, the labelled repeat field.
        assertEquals("Herhaal het nieuwe wachtwoord",
                ((TextInputLayout) fragment.requireView().findViewById(R.id.changePasswordConfirmInputLayout)).getHint().toString());
        // The first field gets an error that is blank after trim, which marks the field without
        // repeating the reason.
        assertEquals("", error(fragment, R.id.changePasswordInputLayout).trim());
        // "Ab1!" has all four kinds but only four characters, so it fails on length. The leading
        // space in " Abcdef12" fails with a message of its own.
        assertFalse(ChangePasswordFragment.validate(fragment, "pietjansen", "Ab1!", "Ab1!"));
        assertFalse(ChangePasswordFragment.validate(fragment, "pietjansen", " Abcdef12", " Abcdef12"));
        assertEquals(fragment.getString(2131886258), passwordError(fragment));
        assertFalse(ChangePasswordFragment.validate(fragment, "pietjansen", "Oud-wachtw00rd", "Oud-wachtw00rd"));
        assertEquals(fragment.getString(2131886257), passwordError(fragment));
        assertFalse(ChangePasswordFragment.validate(fragment, "pietjansen", "abcdef12!", "abcdef12?"));
        assertEquals(fragment.getString(2131886255), passwordError(fragment));
    }

    @Test
    public void newUsernameMustDifferAndFitItsLength() {
        ChangePasswordFragment fragment = show();
        // "JanJansen" differs from "janjansen" only in case and still counts as the same username.
        // "jan" has three characters, below the six the message asks for.
        assertFalse(ChangePasswordFragment.validate(fragment, "JanJansen", "abcdef12!", "abcdef12!"));
        assertEquals("Kies een andere gebruikersnaam dan je huidige", error(fragment, R.id.changeUsernameInputLayout));
        assertFalse(ChangePasswordFragment.validate(fragment, "jan", "abcdef12!", "abcdef12!"));
        assertEquals("Gebruik 6 tot 24 tekens voor je gebruikersnaam", error(fragment, R.id.changeUsernameInputLayout));
    }

    @Test
    public void contentIsPaddedByTheDimenTheScreenGives() {
        ChangePasswordFragment fragment = show();
        assertEquals(fragment.getResources().getDimensionPixelOffset(2131165335),
                fragment.requireView().findViewById(R.id.contentContainer).getPaddingLeft());
    }
}
