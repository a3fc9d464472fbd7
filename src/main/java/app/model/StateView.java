/*
 * Inflates the PIN keypad layout into a vertical column and routes presses to a callback: digit
 * keys send their label's first character, the delete key a backspace. Each public constructor
 * sets one of the two callback types, and the Listener is checked first.
 */
package app.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import nl.snsbank.snsbankieren.R;

/**
 * On-screen digit keypad of a footer: each key types its label's digit, the delete key a backspace.
 */
@SuppressLint("ViewConstructor")
public final class StateView extends LinearLayout {

    /**
     * Receives the typed keys; a listener names the digit callback onCharTyped or onDigit.
     */
    public interface Listener {
        /**
         * Each default calls the other, so an implementation overrides at least one of them to end
         * the chain.
         */
        default void onCharTyped(char c) {
            onDigit(c);
        }

        default void onDigit(char c) {
            onCharTyped(c);
        }

        void onBackspace();
    }

    public interface StateListAnimator {
        void RemoteActionCompatParcelizer(char c);

        void onBackspace();
    }

    private Listener listener;
    private StateListAnimator keyListener;

    public StateView(Context context, Listener listener) {
        this(context);
        this.listener = listener;
    }

    public StateView(Context context, StateListAnimator keyListener) {
        this(context);
        this.keyListener = keyListener;
    }

    private StateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        View keypad = inflate(context, R.layout.view_pin_keypad, this);
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (int key : keys) {
            Button button = keypad.findViewById(key);
            // The typed character is the first one of the button's label, so the layout's labels
            // decide what is sent.
            button.setOnClickListener(view -> onKey(((Button) view).getText().charAt(0)));
        }
        keypad.findViewById(R.id.del).setOnClickListener(view -> onBackspace());
    }

    private void onKey(char c) {
        // Sends to the Listener if there is one, else to the other callback; with neither set the
        // key is dropped.
        if (this.listener != null) {
            this.listener.onCharTyped(c);
        } else if (this.keyListener != null) {
            this.keyListener.RemoteActionCompatParcelizer(c);
        }
    }

    private void onBackspace() {
        if (this.listener != null) {
            this.listener.onBackspace();
        } else if (this.keyListener != null) {
            this.keyListener.onBackspace();
        }
    }
}
