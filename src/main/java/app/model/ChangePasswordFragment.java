/*
 * Collects a new password and its confirmation, plus a new username when the CHANGE_USERNAME
 * argument is true, and passes them to the host activity only after validation. newInstance stores
 * the flag and previous credentials as arguments, onCreate reads them back, and onAttach takes the
 * host context as the Listener. The single footer button's ChangePasswordClickListener reads all
 * three fields and runs validate, which sets error messages on failing layouts. It calls
 * onChangeRequested only when validate returns true. Text watchers, attached in onResume and
 * detached in onPause, pass each edit to StringLabels.sanitize and then
 * ValidatedEditText2.updateState. Views come from findCachedView's map, which is emptied when the
 * view is destroyed.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import nl.snsbank.snsbankieren.R;

public final class ChangePasswordFragment extends BaseFooterFragment {
    static {
        // Builds a Marker when the class loads and keeps no reference to it; Marker has no fields,
        // so this creates no state.
        new Marker((byte) 0);
    }

    /**
     * Id-to-view map that findCachedView fills and that clearViewCache and onDestroyView empty; it
     * stays null until the first lookup.
     */
    private HashMap viewCache;
    private UsernameTextWatcher usernameWatcher = new UsernameTextWatcher();
    /**
     * Set in onAttach and read through getProgress, which throws while the field is still null.
     */
    private Listener listener;
    /**
     * One instance serves both the password field and the confirm field, so an edit in either
     * field refreshes both password layouts.
     */
    private PasswordTextWatcher passwordWatcher = new PasswordTextWatcher();
    /**
     * Both previous values come from the arguments in onCreate and are compared in validate, which
     * throws if either is still null.
     */
    private String previousUsername;
    private String previousPassword;
    /**
     * Decides the body text, the username group's visibility and whether validate checks the
     * username at all.
     */
    private boolean changeUsername;
    private Button changeButton;

    /**
     * The host activity implements this. When changeUsername is false the username field is
     * hidden, but its text is still read and passed as the username.
     */
    public interface Listener {
        void onChangeRequested(String username, String password);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks just reject a null sequence.
     */
    public final class PasswordTextWatcher implements TextWatcher {
        private ChangePasswordFragment fragment;

        public PasswordTextWatcher() {
            this.fragment = ChangePasswordFragment.this;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(charSequence, "");
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(charSequence, "");
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "");
            // Runs on each edit of either password field while the watcher is attached. Both
            // layouts are refreshed whichever field changed, because this one watcher is attached
            // to both.
            StringLabels.sanitize(editable, StringLabels.InputKind.DIGICODE_PASSWORD);
            ValidatedEditText2.updateState((ValidatedEditText2) this.fragment.findCachedView(R.id.changePasswordInputLayout), null);
            ValidatedEditText2.updateState((ValidatedEditText2) this.fragment.findCachedView(R.id.changePasswordConfirmInputLayout), null);
        }
    }

    /**
     * The click listener uses this to reach the host; it throws
     * UninitializedPropertyAccessException if called before onAttach has set the field.
     */
    public static final Listener getProgress(ChangePasswordFragment fragment) {
        Listener listener = fragment.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return listener;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.onAttach(context);
        // The host context must implement Listener; any other context makes this cast throw
        // ClassCastException during attach.
        this.listener = (Listener) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The keys must match those that newInstance writes; a missing CHANGE_USERNAME reads as
        // false, the Bundle default.
        this.changeUsername = getArgs().getBoolean("CHANGE_USERNAME");
        Bundle args = getArgs();
        Intrinsics.checkNotNullExpressionValue(args, "");
        this.previousUsername = BundleExtras.requireString(args, "PREVIOUS_USERNAME");
        Bundle args2 = getArgs();
        Intrinsics.checkNotNullExpressionValue(args2, "");
        this.previousPassword = BundleExtras.requireString(args2, "PREVIOUS_PASSWORD");
    }

    /**
     * Builds one footer button, keeps it in changeButton and returns it in an immutable
     * one-element list.
     */
    @Override
    public final List<View> createFooterViews() {
        FooterButton footerButton = new FooterButton(getHostContext());
        footerButton.setId(R.id.change_digicode_button);
        footerButton.setText(2131886245);
        this.changeButton = (Button) footerButton;
        // The click listener holds this fragment and runs validation on every tap.
        PlayServicesHelper.setSafeClickListener((View) footerButton, (ImageButton) new ChangePasswordClickListener(this));
        Button button = this.changeButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        List list = Collections.singletonList(button);
        Intrinsics.checkNotNullExpressionValue(list, "");
        return list;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "");
        super.onViewCreated(view, bundle);
        // The body text and the username group's visibility both follow CHANGE_USERNAME.
        int bodyRes = this.changeUsername ? 2131886263 : 2131886262;
        ((TextView) findCachedView(R.id.changeDigicodeBody)).setText(bodyRes);
        // Set to GONE rather than INVISIBLE, so the hidden username group takes no layout space.
        View groupView = (GroupLayout) findCachedView(R.id.changeUsernameGroup);
        Intrinsics.checkNotNullExpressionValue((Object) groupView, "");
        groupView.setVisibility(this.changeUsername ? View.VISIBLE : View.GONE);
        ensureAttached();
        ensureAttached();
        TextView textView = (TextView) findCachedView(R.id.changeUsernameTextView);
        Intrinsics.checkNotNullExpressionValue((Object) textView, "");
        textView.setText((CharSequence) formatString(2131886254, new Object[]{Integer.valueOf(6), Integer.valueOf(24)}));
        ensureAttached();
        ensureAttached();
        TextView passwordTitleView = (TextView) findCachedView(R.id.changePasswordTitle);
        Intrinsics.checkNotNullExpressionValue((Object) passwordTitleView, "");
        passwordTitleView.setText((CharSequence) formatString(2131886251, new Object[]{Integer.valueOf(8), Integer.valueOf(47)}));
    }

    @Override
    public final void onResume() {
        // Watchers are added here and removed in onPause, so each resume and pause cycle attaches
        // each watcher once and no edit is handled twice.
        super.onResume();
        ((AppEditText) findCachedView(R.id.changeUsernameEditText)).addTextChangedListener((TextWatcher) this.usernameWatcher);
        ((AppEditText) findCachedView(R.id.changePasswordEditText)).addTextChangedListener((TextWatcher) this.passwordWatcher);
        ((AppEditText) findCachedView(R.id.changePasswordConfirmEditText)).addTextChangedListener((TextWatcher) this.passwordWatcher);
    }

    @Override
    public final void onPause() {
        // Hides the keyboard for the focused view before the watchers are detached; this step is
        // skipped when there is no activity or nothing has focus.
        Activity activity = (Activity) getHostActivity();
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputHelper.hideKeyboard(activity, currentFocus);
            }
        }
        ((AppEditText) findCachedView(R.id.changeUsernameEditText)).removeTextChangedListener((TextWatcher) this.usernameWatcher);
        ((AppEditText) findCachedView(R.id.changePasswordEditText)).removeTextChangedListener((TextWatcher) this.passwordWatcher);
        ((AppEditText) findCachedView(R.id.changePasswordConfirmEditText)).removeTextChangedListener((TextWatcher) this.passwordWatcher);
        super.onPause();
    }

    @Override
    public final int getHeaderIconRes() {
        return 2131165335;
    }

    @Override
    public final int getTitleRes() {
        return 2131887610;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558728;
    }

    @Override
    public final void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Empties the cache after the view is destroyed, so a later view hierarchy is not served views
     * from the old one.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Follows the same pattern as PasswordTextWatcher, but uses the DIGICODE_USERNAME input kind
     * and refreshes only the username layout.
     */
    public final class UsernameTextWatcher implements TextWatcher {
        private ChangePasswordFragment fragment;

        public UsernameTextWatcher() {
            this.fragment = ChangePasswordFragment.this;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(charSequence, "");
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(charSequence, "");
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "");
            StringLabels.sanitize(editable, StringLabels.InputKind.DIGICODE_USERNAME);
            ValidatedEditText2.updateState((ValidatedEditText2) this.fragment.findCachedView(R.id.changeUsernameInputLayout), null);
        }
    }

    /**
     * Marks both password fields: the first always gets the same message, and the confirm field
     * gets the specific reason messageRes.
     */
    private final void setPasswordError(int messageRes) {
        BaseInputLayout inputLayout = (ValidatedEditText2) findCachedView(R.id.changePasswordInputLayout);
        Intrinsics.checkNotNullExpressionValue((Object) inputLayout, "");
        inputLayout.setError((CharSequence) getString(2131887684));
        BaseInputLayout confirmLayout = (ValidatedEditText2) findCachedView(R.id.changePasswordConfirmInputLayout);
        Intrinsics.checkNotNullExpressionValue((Object) confirmLayout, "");
        confirmLayout.setError((CharSequence) getString(messageRes));
    }

    /**
     * Both previous values must be non-null or the parameter checks throw. The keys written here
     * are the ones onCreate reads.
     */
    public static final BaseFragment newInstance(boolean changeUsername, String previousUsername, String previousPassword) {
        Intrinsics.checkNotNullParameter(previousUsername, "");
        Intrinsics.checkNotNullParameter(previousPassword, "");
        BaseFragment changePasswordFragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("CHANGE_USERNAME", changeUsername);
        bundle.putString("PREVIOUS_USERNAME", previousUsername);
        bundle.putString("PREVIOUS_PASSWORD", previousPassword);
        changePasswordFragment.setArguments(bundle);
        return changePasswordFragment;
    }

    /**
     * validate sets error messages on failing fields itself; this listener forwards to the host
     * only when validate returns true.
     */
    final class ChangePasswordClickListener extends MenuItemHoverListener implements ImageButton {
        private ChangePasswordFragment fragment;

        @Override
        public final Object invoke(Object view) {
            Intrinsics.checkNotNullParameter((View) view, "");
            EditText usernameEditText = (AppEditText) this.fragment.findCachedView(R.id.changeUsernameEditText);
            Intrinsics.checkNotNullExpressionValue((Object) usernameEditText, "");
            String username = String.valueOf(usernameEditText.getText());
            EditText passwordEditText = (AppEditText) this.fragment.findCachedView(R.id.changePasswordEditText);
            Intrinsics.checkNotNullExpressionValue((Object) passwordEditText, "");
            String password = String.valueOf(passwordEditText.getText());
            EditText confirmEditText = (AppEditText) this.fragment.findCachedView(R.id.changePasswordConfirmEditText);
            Intrinsics.checkNotNullExpressionValue((Object) confirmEditText, "");
            String confirmation = String.valueOf(confirmEditText.getText());
            if (ChangePasswordFragment.validate(this.fragment, username, password, confirmation)) {
                ChangePasswordFragment.getProgress(this.fragment).onChangeRequested(username, password);
            }
            return DigitalClock.write;
        }

        ChangePasswordClickListener(ChangePasswordFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }

    // Looks views up by id once and keeps them in the cache.
    @Override
    public final View findCachedView(int id) {
        // Returns null without caching when the fragment has no view. Whatever findViewById
        // returns is stored, but a stored null reads as a miss, so such ids are searched again on
        // every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        this.viewCache.put(id, found);
        return found;
    }

    /**
     * Computes every check first, then sets error messages, then returns true only if all six
     * conditions pass. When changeUsername is false, both username conditions count as passed.
     * Each call sets at most one username message and one password message, chosen by branch
     * order.
     */
    public static final boolean validate(ChangePasswordFragment fragment, String username, String password, String confirmation) {
        boolean valid = true;
        boolean usernameValid = !fragment.changeUsername || PrintJobInfo.Application.isLengthInRange(fragment.getHostContext(), username, 2131427359, 2131427358);
        boolean usernameChanged;
        if (fragment.changeUsername) {
            String previousUsername = fragment.previousUsername;
            if (previousUsername == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
            }
            // The comparison ignores case, so changing "Alice" to "alice" still counts as
            // unchanged.
            usernameChanged = !(previousUsername == null ? username == null : previousUsername.equalsIgnoreCase(username));
        } else {
            usernameChanged = true;
        }
        boolean lengthValid = PrintJobInfo.Application.isLengthInRange(fragment.getHostContext(), password, 2131427357, 2131427346);
        boolean hasDigit;
        // Scans until the first digit: for "ab3c" the loop stops at index 2 with hasDigit true. An
        // empty password gives false.
        if (password != null && !password.isEmpty()) {
            hasDigit = false;
            for (char c : password.toCharArray()) {
                hasDigit = Character.isDigit(c);
                if (hasDigit) {
                    break;
                }
            }
        } else {
            hasDigit = false;
        }
        // Upper case counts as present when lowercasing in AccountText's locale changes the
        // string: "abc1" stays the same, so false, while "aBc1" differs, so true. The lower case
        // check mirrors this with toUpperCase.
        boolean hasUpperCase = password != null && !password.isEmpty()
                ? !password.equals(password != null ? password.toLowerCase(AccountText.getLocale()) : null) : false;
        boolean hasLowerCase = password != null && !password.isEmpty()
                ? !password.equals(password != null ? password.toUpperCase(AccountText.getLocale()) : null) : false;
        // The pattern is built from the enum constant's toString on every call, and find succeeds
        // if any part of the password matches.
        boolean hasSpecial = password != null && !password.isEmpty()
                ? Pattern.compile(StringLabels.InputKind.DIGICODE_PASSWORD_SPECIAL_CHARACTERS.toString()).matcher(password).find()
                : false;
        // The password needs a valid length and at least three of the four character classes.
        boolean strongEnough = false;
        if (lengthValid) {
            boolean[] classes = {hasDigit, hasUpperCase, hasLowerCase, hasSpecial};
            int count = 0;
            // For example, a digit, lower case and a special character make 3 and pass without
            // upper case. A failed length check leaves strongEnough false whatever the classes.
            for (int i = 0; i < 4; i++) {
                if (classes[i]) {
                    count++;
                }
                if (count == 3) {
                    strongEnough = true;
                    break;
                }
            }
        }
        // Only a space character in the first or last position counts: " Abc12!" fails, while "Ab
        // c12!" passes this check. Tabs are not checked.
        boolean hasSurroundingSpace = password.length() > 0 && (password.charAt(0) == ' ' || password.charAt(password.length() - 1) == ' ');
        String previousPassword = fragment.previousPassword;
        if (previousPassword == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // An exact, case-sensitive comparison, unlike the username check.
        boolean passwordChanged = !Intrinsics.areEqual((Object) previousPassword, (Object) password);
        boolean passwordsMatch = Intrinsics.areEqual((Object) password, (Object) confirmation);
        // Username and password errors are set independently, so one tap can mark both groups.
        if (!usernameValid) {
            BaseInputLayout inputLayout = (ValidatedEditText2) fragment.findCachedView(R.id.changeUsernameInputLayout);
            Intrinsics.checkNotNullExpressionValue((Object) inputLayout, "");
            inputLayout.setError((CharSequence) fragment.getString(2131886259));
        } else if (!usernameChanged) {
            BaseInputLayout inputLayout = (ValidatedEditText2) fragment.findCachedView(R.id.changeUsernameInputLayout);
            Intrinsics.checkNotNullExpressionValue((Object) inputLayout, "");
            inputLayout.setError((CharSequence) fragment.getString(2131886261));
        }
        // Only the first failing password rule gets a message. For example, with password and
        // confirmation both "Secret12", equal to the previous password and of valid length, the
        // match, strength and space checks pass. The unchanged branch then sets the message.
        if (!passwordsMatch) {
            fragment.setPasswordError(2131886255);
        } else if (!strongEnough) {
            fragment.setPasswordError(2131886256);
        } else if (hasSurroundingSpace) {
            fragment.setPasswordError(2131886258);
        } else if (!passwordChanged) {
            fragment.setPasswordError(2131886257);
        }
        if (!usernameValid || !usernameChanged || !strongEnough || hasSurroundingSpace || !passwordChanged || !passwordsMatch) {
            return false;
        }
        return valid;
    }
}
