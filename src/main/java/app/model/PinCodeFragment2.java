/*
 * Takes digits from the PIN pad into a reused char buffer, redraws the dot row after each change,
 * and submits as soon as the buffer reaches maxLength. On submit the digits are copied out, the
 * buffer and pad are wiped, and only then is the copy checked and passed on. Text hooks return -1
 * to hide their view. All view lookups go through getView, so the layout must exist before
 * IconCompatParcelizer runs.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import nl.snsbank.snsbankieren.R;

/**
 * PIN entry screen: header, description, one dot per digit and the PIN pad. A full PIN that
 * isPinAccepted (validate) passes goes to onPinEntered; any other is cleared and the explanation
 * shown. Subclasses name their texts under either set of names; each name falls back to the other.
 */
public abstract class PinCodeFragment2 extends BaseFragment {
    /**
     * Upper bound on the buffer; getMaxLength can only shorten the PIN below it.
     */
    private static final int PIN_LENGTH = 5;

    /**
     * Entered digits fill pin[0..length); every later slot holds '\0'.
     */
    private final char[] pin = new char[PIN_LENGTH];
    private int length;

    public abstract void onPinEntered(char[] pin);

    /**
     * A subclass must override this or validate, since each default only delegates to the other.
     */
    public boolean isPinAccepted(char[] pin) {
        return validate(pin);
    }

    public boolean validate(char[] pin) {
        return isPinAccepted(pin);
    }

    /**
     * The same holds for this title pair and for the header pair below: one of each must be
     * overridden.
     */
    public int getScreenTitleRes() {
        return getTitleRes();
    }

    public int getTitleRes() {
        return getScreenTitleRes();
    }

    public int getHeaderRes() {
        return getSubtitleRes();
    }

    public int getSubtitleRes() {
        return getHeaderRes();
    }

    public int getDescriptionRes() {
        return -1;
    }

    public int getExplanationRes() {
        return getHintRes();
    }

    public int getHintRes() {
        return -1;
    }

    public String getSigningMessage() {
        return null;
    }

    /**
     * Digits accepted; -1 for the default PIN length.
     */
    public int getMaxLength() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pin_entry;
    }

    @Override
    protected int getTabId() {
        return View.NO_ID;
    }

    @Override
    public void IconCompatParcelizer(View view, Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);
        if (getScreenTitleRes() != -1) {
            setTitleRes(getScreenTitleRes());
        }
        setText(R.id.pinEntryHeader, getHeaderRes());
        setText(R.id.pinEntryDescription, getDescriptionRes());
        // A signing message replaces the description and makes it visible again, even after a -1
        // description hid it.
        if (getSigningMessage() != null) {
            ((TextView) findCachedViewById(R.id.pinEntryDescription)).setText(getSigningMessage());
            findCachedViewById(R.id.pinEntryDescription).setVisibility(View.VISIBLE);
        }
        setPinLength(maxLength());
        setPinKeyClickListener(new PinPadView.OnPinKeyClickedListener() {
            @Override
            public void onDigit(String digit) {
                // Taps after the buffer is full are ignored.
                if (length < maxLength()) {
                    pin[length++] = digit.charAt(0);
                    showDots();
                    // With getMaxLength 4, the fourth digit triggers the submit at once.
                    if (length == maxLength()) {
                        submit();
                    }
                }
            }

            @Override
            public void onDelete() {
                if (length > 0) {
                    // Blanks the removed slot, so no deleted digit stays in memory.
                    pin[--length] = '\0';
                    showDots();
                }
            }

            @Override
            public void onUp() {
            }

            @Override
            public void onDown() {
            }
        });
        showDots();
    }

    private int maxLength() {
        // -1 or 0 gives 5; 4 gives 4; 8 is capped to min(8, 5) = 5.
        return getMaxLength() > 0 ? Math.min(getMaxLength(), PIN_LENGTH) : PIN_LENGTH;
    }

    private void submit() {
        // The copy is handed on while the shared buffer is zeroed, so a rejected PIN leaves an
        // empty row ready for the next try.
        char[] entered = Arrays.copyOf(pin, length);
        Arrays.fill(pin, '\0');
        length = 0;
        clearPinPad();
        showDots();
        boolean accepted = isPinAccepted(entered);
        View explanation = findCachedViewById(R.id.pinEntryExplanation);
        if (accepted) {
            explanation.setVisibility(View.GONE);
            onPinEntered(entered);
        } else if (getExplanationRes() != -1) {
            ((TextView) explanation).setText(getExplanationRes());
            explanation.setVisibility(View.VISIBLE);
        }
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < maxLength(); i++) {
            // Filled circle per entered digit, hollow for the rest: 2 of 5 gives ●●○○○.
            dots.append(i < length ? '\u25CF' : '\u25CB');
        }
        ((TextView) findCachedViewById(R.id.pinEntryDots)).setText(dots);
    }

    private void setText(int viewId, int textRes) {
        TextView view = (TextView) findCachedViewById(viewId);
        // -1 hides the view rather than setting a text.
        if (textRes != -1) {
            view.setText(textRes);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public final Context setIcon() {
        return requireContext();
    }

    public final Bundle setSupportButtonTintMode() {
        return requireArguments();
    }

    public final void setCheckable(Bundle arguments) {
        setArguments(arguments);
    }

    public void clearFindViewByIdCache() {
    }

    public View findCachedViewById(int id) {
        View view = getView();
        // Null before the view is created or after it is destroyed, so the casts above need a live
        // view.
        return view != null ? view.findViewById(id) : null;
    }
}
