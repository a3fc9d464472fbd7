/*
 * Collects a digipass number through a custom keyboard and checks it before passing it to the host
 * Callback. getButtons builds a disabled next button and a hidden StateView that uses this
 * fragment as its listener. IconCompatParcelizer wires up the keyboard, which reveals the
 * StateView, and registers this fragment for text changes. Every edit, and each
 * setDropDownBackgroundResource call, enables the button only for allowed lengths. Clicking the
 * button runs validateDigipassNumber, which either hands the number to the Callback or disables
 * the button and shows an error. getButtons must run before any keyboard or text callback, because
 * those callbacks read nextButton and stateView and throw while either is null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class DigipassEntryFragment extends BaseFooterFragment implements TextWatcher, StateView.Listener {

    private HashMap viewCache;
    /**
     * Created hidden in getButtons, with this fragment as its listener. It becomes visible when
     * the keyboard listener set up in IconCompatParcelizer fires.
     */
    private StateView stateView;
    /**
     * Assigned in getButtons. updateNextButton and validateDigipassNumber toggle its enabled state
     * and throw if it is still null.
     */
    private android.widget.Button nextButton;
    /**
     * Receives the number once the check digit matches. It is set from the context cast in
     * RemoteActionCompatParcelizer.
     */
    private Callback callback;

    static {
        new Marker((byte) 0);
    }

    public interface Callback {
        void onNumberValidated(String number);
    }

    public static final class Marker {
        private Marker() {}

        public Marker(byte b) {
            this();
        }
    }

    /**
     * Used by the keyboard click listener. It throws instead of returning null if getButtons has
     * not created the StateView yet.
     */
    public static final StateView getStateView(DigipassEntryFragment digipassEntryFragment) {
        StateView stateView = digipassEntryFragment.stateView;
        if (stateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return stateView;
    }

    @Override
    public final int getLayoutId() {
        return 2131558743;
    }

    @Override
    public final int getTitleResId() {
        return 2131887788;
    }

    @Override
    public final boolean isFooterPaddingEnabled() {
        return false;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.RemoteActionCompatParcelizer(context);
        // A context that does not implement Callback fails here with a ClassCastException.
        this.callback = (Callback) context;
    }

    @Override
    public final List<View> getButtons() {
        Condition condition = new Condition(setSupportButtonTintList());
        condition.setId(R.id.digipass_entry_next_button);
        condition.setText(2131887718);
        android.widget.Button button = condition;
        this.nextButton = button;
        // Starts disabled. updateNextButton enables it only once the text length equals an allowed
        // value.
        button.setEnabled(false);
        android.view.View view = this.nextButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // The button is full width and wraps its height, with the same pixel offset from a
        // dimension resource applied to all four sides.
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        int dimensionPixelOffset = setTitleOptional().getDimensionPixelOffset(2131165334);
        layoutParams.setMargins(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
        view.setLayoutParams(layoutParams);
        android.widget.Button nextButton = this.nextButton;
        if (nextButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        final class NextButtonClick extends MenuItemHoverListener implements ImageButton {
            private DigipassEntryFragment fragment;

            @Override
            public final Object ComponentActivity$2(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "");
                // A click runs the full check-digit validation, not just the length test.
                DigipassEntryFragment.validateDigipassNumber(fragment);
                return DigitalClock.write;
            }

            NextButtonClick(DigipassEntryFragment fragment) {
                super(1);
                this.fragment = fragment;
            }
        }

        PlayServicesHelper.setSafeClickListener((View) nextButton, (ImageButton) new NextButtonClick(this));
        Context context = setSupportButtonTintList();
        Intrinsics.checkNotNullExpressionValue(context, "");
        // The StateView gets this fragment as its listener, so onContentOverflow, onCharTyped and
        // onBackspace can be driven from it. GONE keeps it out of the layout until it is shown.
        StateView stateView = new StateView(context, this);
        stateView.setVisibility(View.GONE);
        this.stateView = stateView;
        // The returned list places the next button before the state view.
        final View[] viewArr = new View[2];
        viewArr[0] = this.nextButton;
        if (viewArr[0] == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        viewArr[1] = this.stateView;
        if (viewArr[1] == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return ListUtils.listOf(viewArr);
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "");
        super.IconCompatParcelizer(view, bundle);
        final DigipassEntryFragment digipassEntryFragment = this;
        // Hooks the custom keyboard to the number input. Its listener shows the StateView, and
        // getStateView throws if getButtons has not run. The layout then registers this fragment
        // for text changes, so every edit reaches afterTextChanged.
        InputHelper.setupCustomKeyboard((android.app.Activity) activity, (TtsEngines) findView(R.id.digipassNumberInput), new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                DigipassEntryFragment.getStateView(digipassEntryFragment).setVisibility(View.VISIBLE);
            }
        });
        ((ValidatedEditText2) findView(R.id.digipassNumberInputLayout)).setTextChangeListener(this);
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        // Starts MeltaTecSession and then refreshes the button, so its state matches any text
        // already in the input. setSupportBackgroundTintMode stops the session.
        MeltaTecSession.start();
        updateNextButton();
    }

    /**
     * Triggers a click on the number input, running whatever click handling the input has as if it
     * had been tapped.
     */
    @Override
    public final void onContentOverflow() {
        ((TtsEngines) findView(R.id.digipassNumberInput)).performClick();
    }

    @Override
    public final void onCharTyped(char c) {
        EditText editText = (TtsEngines) findView(R.id.digipassNumberInput);
        Intrinsics.checkNotNullExpressionValue(editText, "");
        // Inserts at the selection start. With a range selected, the character goes before it and
        // nothing is replaced. For example, "123" with the cursor at 1 and a typed 9 becomes
        // "1923".
        int selectionStart = editText.getSelectionStart();
        EditText editText2 = (TtsEngines) findView(R.id.digipassNumberInput);
        Intrinsics.checkNotNullExpressionValue(editText2, "");
        Editable text = editText2.getText();
        if (text != null) {
            text.insert(selectionStart, String.valueOf(c));
        }
    }

    @Override
    public final void onBackspace() {
        EditText editText = (TtsEngines) findView(R.id.digipassNumberInput);
        Intrinsics.checkNotNullExpressionValue(editText, "");
        int selectionStart = editText.getSelectionStart();
        // Deletes the single character before the cursor and does nothing at position 0. For
        // example, "1923" with the cursor at 2 loses the 9 and becomes "123".
        if (selectionStart > 0) {
            EditText editText2 = (TtsEngines) findView(R.id.digipassNumberInput);
            Intrinsics.checkNotNullExpressionValue(editText2, "");
            Editable text = editText2.getText();
            if (text != null) {
                text.delete(selectionStart - 1, selectionStart);
            }
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged reacts to edits.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Re-evaluates the button after every edit, including inserts from onCharTyped and
        // deletions from onBackspace.
        updateNextButton();
    }

    // Enables the next button only when the input has one of the allowed lengths
    private final void updateNextButton() {
        EditText editText = (TtsEngines) findView(R.id.digipassNumberInput);
        Intrinsics.checkNotNullExpressionValue(editText, "");
        int length = String.valueOf(editText.getText()).length();
        // The allowed lengths come from an integer array resource and are read again on every
        // call.
        int[] intArray = setTitleOptional().getIntArray(2130903051);
        Intrinsics.checkNotNullExpressionValue(intArray, "");
        android.widget.Button button = this.nextButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        Intrinsics.checkNotNullParameter(intArray, "");
        Intrinsics.checkNotNullParameter(intArray, "");
        // A linear search for the current length. For a length of 5 and an array of {4, 5}, the
        // index becomes 1 and the button is enabled; with no match the index stays -1 and the
        // button is disabled.
        int index = -1;
        for (int i = 0; i < intArray.length; i++) {
            if (length == intArray[i]) {
                index = i;
                break;
            }
        }
        button.setEnabled(index >= 0);
    }

    @Override
    public final void setSupportBackgroundTintMode() {
        // Stops MeltaTecSession before calling super, the reverse of the order used in
        // setDropDownBackgroundResource.
        MeltaTecSession.stop();
        super.setSupportBackgroundTintMode();
    }

    /**
     * Static so that the NextButtonClick listener can call it with the fragment it holds.
     */
    public static final void validateDigipassNumber(DigipassEntryFragment digipassEntryFragment) {
        EditText editText = (TtsEngines) digipassEntryFragment.findView(R.id.digipassNumberInput);
        Intrinsics.checkNotNullExpressionValue(editText, "");
        String number = String.valueOf(editText.getText());
        boolean hasText = true;
        if (number == null || number.isEmpty()) {
            hasText = false;
        }
        boolean mod10 = false;
        // The text must be exactly 8 or exactly 10 ASCII digits. Anything else skips the check and
        // counts as a failure, so parseInt below only ever sees the digits 0 to 9.
        if (hasText && (number.matches("^[0-9]{8}$") || number.matches("^[0-9]{10}$"))) {
            // The last digit is a check digit over the preceding digits, weighted 3 and 1 alternately
            char[] digits = number.toCharArray();
            int oddSum = 0;
            int evenSum = 0;
            // The digit at index i-1 goes into oddSum when i is odd, so indexes 0, 2, 4 and so on
            // are weighted 3 and indexes 1, 3, 5 and so on are weighted 1. The last digit is left
            // out.
            for (int i = 1; i < digits.length; i++) {
                int digit = Integer.parseInt(String.valueOf(digits[i - 1]));
                if (i % 2 == 1) {
                    oddSum += digit;
                } else {
                    evenSum += digit;
                }
            }
            // For 12345670: oddSum is 1+3+5+7=16 and evenSum is 2+4+6=12. 16*3+12=60, and
            // (10-0)%10=0 matches the final 0. The outer %10 turns a remainder of 0 into 0 instead
            // of 10.
            mod10 = (10 - (oddSum * 3 + evenSum) % 10) % 10
                    == Integer.parseInt(String.valueOf(digits[digits.length - 1]));
        }
        // On a match the number goes to the host and the method returns, leaving the button
        // enabled.
        if (mod10) {
            Callback callback = digipassEntryFragment.callback;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
            }
            callback.onNumberValidated(number);
            return;
        }
        android.widget.Button button = digipassEntryFragment.nextButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // On failure the button stays disabled until the next edit reruns updateNextButton, and
        // the error text appears on the input layout.
        button.setEnabled(false);
        ValidatedEditText2 validatedEditText2 = (ValidatedEditText2) digipassEntryFragment.findView(R.id.digipassNumberInputLayout);
        Intrinsics.checkNotNullExpressionValue(validatedEditText2, "");
        validatedEditText2.setError((CharSequence) digipassEntryFragment.resolveString(2131886368));
    }

    public static final DigipassEntryFragment newInstance() {
        return new DigipassEntryFragment();
    }

    @Override
    public final void ComponentActivity$3() {
        super.ComponentActivity$3();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public final void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public final View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            android.view.View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
