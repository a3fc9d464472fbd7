/*
 * Username entry screen with one footer button that stays disabled until the input passes a length
 * check. RemoteActionCompatParcelizer stores the host as Listener and creates a config provider.
 * IconCompatParcelizer wires the text watcher, editor action and texts onto views found by id. A
 * click calls submit, which loads AppConfig and, in its callback, checkUsername either forwards
 * the text to the listener or disables the button and shows an error. Views are memoized by id.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;
import app.model.Condition;
import app.model.DigitalClock;
import app.model.ImageButton;
import app.model.TtsEngines;

public class UsernameFragment extends BaseFooterFragment implements InputHelper.Application.ActionBar {

    public interface Listener {
        void onUsernameEntered(String username);
    }

    private Listener listener;
    /**
     * Set by createFooterButtons; read by IconCompatParcelizer, setDropDownBackgroundResource,
     * performAction and checkUsername, so those see null if createFooterButtons has not run.
     */
    private Button button;
    /**
     * submit uses it to load the configuration that checkUsername validates against.
     */
    private AppConfig.Provider configProvider;

    // Created once on class load; the instance is not kept.
    static {
        new Marker((byte) 0);
    }

    public static final UsernameFragment newInstance() {
        return new UsernameFragment();
    }

    @Override
    public void RemoteActionCompatParcelizer(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.RemoteActionCompatParcelizer(context);
        listener = (Listener) context;
        // A new provider replaces the previous one on every call.
        configProvider = new AppConfig.Provider(context);
    }

    @Override
    public void IconCompatParcelizer(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "");
        // The superclass runs first. The following steps look up views by id, which needs
        // getView() to be non-null, and they pass the current button field to the text watcher.
        super.IconCompatParcelizer(view, bundle);
        ((ValidatedEditText2) findCachedViewById(R.id.usernameInputLayout)).setTextChangeListener(new UsernameTextWatcher(setIcon(), (TtsEngines) findCachedViewById(R.id.usernameInput), button));
        ((TtsEngines) findCachedViewById(R.id.usernameInput)).setOnEditorActionListener(new InputHelper.Application(this));
        ((TextView) findCachedViewById(R.id.usernameTitle)).setText(getTitleRes());
        ((TextView) findCachedViewById(R.id.usernameBody)).setText(getBodyRes());
        ((ValidatedEditText2) findCachedViewById(R.id.usernameInputLayout)).setHint(resolveString(getInputHintRes()));
    }

    /**
     * These three getters are not final, so a subclass can return other texts for the same layout.
     */
    public int getTitleRes() {
        return 2131887497;
    }

    public int getInputHintRes() {
        return 2131887498;
    }

    public int getBodyRes() {
        return 2131887495;
    }

    @Override
    public final List<View> createFooterButtons() {

        Condition button = new Condition(setSupportButtonTintList());
        button.setId(R.id.username_button);
        button.setText(2131887741);
        this.button = button;
        // Starts disabled; setDropDownBackgroundResource enables it only when the length check
        // passes.
        button.setEnabled(false);
        PlayServicesHelper.setSafeClickListener((View) button, new ImageButton() {
            @Override
            public final Object ComponentActivity$2(Object clicked) {
                Intrinsics.checkNotNullParameter((View) clicked, "");
                // The click goes to the static submit, which validates before notifying the
                // listener.
                submit(UsernameFragment.this);
                return DigitalClock.write;
            }
        });

        List singletonList = Collections.singletonList(this.button);
        Intrinsics.checkNotNullExpressionValue(singletonList, "");
        return singletonList;
    }


    @Override
    public void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        // The enabled state follows isLengthInRange on the current input text and the two resource
        // ids; an empty field goes through the same check.
        this.button.setEnabled(PrintJobInfo.Application.isLengthInRange(setSupportButtonTintList(), ((TtsEngines) findCachedViewById(R.id.usernameInput)).getText().toString(), 2131427409, 2131427408));
    }

    @Override
    public final int getBodyLayoutRes() {
        return 2131558795;
    }

    @Override
    public final int getScreenTitleRes() {
        return 2131888154;
    }

    @Override
    public final int getIconRes() {
        return 2131165335;
    }

    public final void showKeyboard() {
        Context context = (Context) setCheckable();
        View view = (TtsEngines) findCachedViewById(R.id.usernameInput);
        // The field gets focus first so that the soft keyboard targets it.
        view.requestFocus();
        // The "input_method" service name returns the InputMethodManager. The flag 2 used in both
        // calls below is InputMethodManager.SHOW_FORCED.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        // Fall back to toggling when the keyboard could not be shown directly.
        if (!inputMethodManager.showSoftInput(view, 2)) {
            inputMethodManager.toggleSoftInput(2, 0);
        }
    }

    @Override
    public final boolean performAction() {
        // The && skips performClick when the button is disabled, so the editor action then does
        // nothing and returns false.
        return button.isEnabled() && button.performClick();
    }

    private void dismissKeyboard() {
        Context context = (Context) setCheckable();
        InputHelper.hideKeyboard(context, findCachedViewById(R.id.usernameInput));
    }

    @Override
    public void setSupportBackgroundTintMode() {
        // The keyboard is hidden before the superclass step runs.
        dismissKeyboard();
        super.setSupportBackgroundTintMode();
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte ignored) {
            this();
        }
    }

    public static final void submit(UsernameFragment usernameFragment) {
        // The field is read inside the load callback rather than at click time, so the check uses
        // the text present when the config arrives.
        usernameFragment.configProvider.getConfigLoader().load((AppConfig.Callback) config -> {
            Intrinsics.checkNotNullExpressionValue(config, "");
            EditText editText = (TtsEngines) usernameFragment.findCachedViewById(R.id.usernameInput);
            Intrinsics.checkNotNullExpressionValue(editText, "");
            checkUsername(usernameFragment, config, String.valueOf(editText.getText()));
        });
    }

    public static final void checkUsername(UsernameFragment usernameFragment, AppConfig config, String username) {
        // On a match, the keyboard is hidden and the field is read again for the listener.
        // Otherwise the button is disabled and an error is shown on the input layout.
        if (config.getUsernameFormat().matches(username)) {
            usernameFragment.dismissKeyboard();
            Listener listener = usernameFragment.listener;
            if (listener == null) {
                // Throws if no host context was attached before the submit.
                Intrinsics.throwUninitializedPropertyAccessException("");
            }
            EditText editText = (TtsEngines) usernameFragment.findCachedViewById(R.id.usernameInput);
            Intrinsics.checkNotNullExpressionValue(editText, "");
            listener.onUsernameEntered(String.valueOf(editText.getText()));
            return;
        }
        // The button stays disabled until the next setDropDownBackgroundResource check enables it
        // again.
        usernameFragment.button.setEnabled(false);
        ((ValidatedEditText2) usernameFragment.findCachedViewById(R.id.usernameInputLayout)).setError(usernameFragment.resolveString(2131887496));
    }

    /**
     * Null until the first findCachedViewById call creates it.
     */
    private HashMap viewCache;

    @Override
    public void ComponentActivity$3() {
        // After the superclass step, clears the cache through clearFindViewByIdCache.
        super.ComponentActivity$3();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            return;
        }
        hashMap.clear();
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            view = null;
        } else {
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
