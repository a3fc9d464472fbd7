/*
 * Inflates the keypad layout and gives all ten digit keys one shared click listener, which reads
 * the digit from the button label. Every key also gets a touch listener that swallows presses made
 * while the window is obscured. Button clicks and hardware keys both end in handleDigit or
 * handleDelete, which keep a digit count against an optional PIN length and forward to the
 * OnPinKeyClickedListener. Hardware keys reach onKeyUp through a dialog registered with setDialog
 * or through the hosting BottomNavActivity, and onStop undoes that registration.
 */
package app.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import nl.snsbank.snsbankieren.R;

/**
 * Numeric keypad that forwards digits and deletes to a OnPinKeyClickedListener. It also accepts hardware
 * keys through a dialog or the hosting activity, and refuses touches while another window covers
 * it.
 */
public class PinPadView extends LinearLayout implements DialogInterface.OnKeyListener
{
    private LinearLayout container;
    private ImageButton deleteButton;
    private OnPinKeyClickedListener listener;
    /**
     * Set by blockPin and never cleared in this class. It only stops input flagged as coming from
     * the keyboard, so touch input still gets through.
     */
    private boolean pinBlocked;
    // Digits entered since the last clear; with a PIN length set, digits beyond it are ignored.
    private int pinLength;
    private int digitCount;

    public PinPadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Inflating with a null root drops the layout root's own layout parameters, so full width
        // and wrapped height are set explicitly before the view is added.
        container = (LinearLayout) inflate(context, R.layout.view_pin_keypad, null);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        Button keyOne = container.findViewById(R.id.one);
        Button keyTwo = container.findViewById(R.id.two);
        Button keyThree = container.findViewById(R.id.three);
        Button keyFour = container.findViewById(R.id.four);
        Button keyFive = container.findViewById(R.id.five);
        Button keySix = container.findViewById(R.id.six);
        Button keySeven = container.findViewById(R.id.seven);
        Button keyEight = container.findViewById(R.id.eight);
        Button keyNine = container.findViewById(R.id.nine);
        Button keyZero = container.findViewById(R.id.zero);
        deleteButton = container.findViewById(R.id.del);

        DigitClickListener digitClickListener = new DigitClickListener();
        KeyTouchListener keyTouchListener = new KeyTouchListener();

        keyOne.setOnClickListener(digitClickListener);
        keyOne.setOnTouchListener(keyTouchListener);
        keyTwo.setOnClickListener(digitClickListener);
        keyTwo.setOnTouchListener(keyTouchListener);
        keyThree.setOnClickListener(digitClickListener);
        keyThree.setOnTouchListener(keyTouchListener);
        keyFour.setOnClickListener(digitClickListener);
        keyFour.setOnTouchListener(keyTouchListener);
        keyFive.setOnClickListener(digitClickListener);
        keyFive.setOnTouchListener(keyTouchListener);
        keySix.setOnClickListener(digitClickListener);
        keySix.setOnTouchListener(keyTouchListener);
        keySeven.setOnClickListener(digitClickListener);
        keySeven.setOnTouchListener(keyTouchListener);
        keyEight.setOnClickListener(digitClickListener);
        keyEight.setOnTouchListener(keyTouchListener);
        keyNine.setOnClickListener(digitClickListener);
        keyNine.setOnTouchListener(keyTouchListener);
        keyZero.setOnClickListener(digitClickListener);
        keyZero.setOnTouchListener(keyTouchListener);

        // Clicks on the delete key count as touch input, so a blocked PIN does not stop them.
        deleteButton.setOnClickListener(view -> handleDelete(false));
        deleteButton.setOnTouchListener(keyTouchListener);

        addView(container);
    }

    /**
     * Looks the button up from the root view rather than the inflated keypad, so the button can
     * sit elsewhere in the window. Its touch listener forwards press and release to the current
     * listener and returns false, so the button's own click handling still runs.
     */
    public void setExtraButtonText(int textRes)
    {
        Button extra = getRootView().findViewById(R.id.extra);

        extra.setText(textRes);
        extra.setEnabled(true);
        extra.setOnTouchListener((view, motionEvent) ->
        {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
            {
                listener.onDown();
            }
            else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP)
            {
                listener.onUp();
            }
            return false;
        });
    }

    public void setOnPinKeyClickedListener(OnPinKeyClickedListener listener)
    {
        this.listener = listener;
    }

    private boolean handleDigit(String digit, boolean fromKeyboard)
    {
        boolean result = false;

        // A blocked PIN turns keyboard digits into a message instead of input. The method then
        // returns false, leaving the key unconsumed.
        if (fromKeyboard && pinBlocked)
        {
            Activity activity = ViewUtils.getActivity(container);
            if (activity != null)
            {
                DialogHelper.showMessage(activity, R.string.msg_pin_blocked_title, R.string.msg_pin_blocked_text);
            }
        }
        else if (listener != null && (pinLength <= 0 || digitCount < pinLength))
        {
            // A digit is accepted only when a listener is set and the count is below the limit,
            // and a length of zero or less means no limit. With a length of 5 and five digits
            // counted, a sixth is dropped and false is returned.
            digitCount++;
            listener.onDigit(digit);
            result = true;
        }

        return result;
    }

    private boolean handleDelete(boolean fromKeyboard)
    {
        boolean result = false;

        if (fromKeyboard && pinBlocked)
        {
            Activity activity = ViewUtils.getActivity(container);
            if (activity != null)
            {
                DialogHelper.showMessage(activity, R.string.msg_pin_blocked_title, R.string.msg_pin_blocked_text);
            }
        }
        else if (listener != null)
        {
            // The count never goes below zero, but onDelete is still sent when it is already zero,
            // so the listener sees every accepted delete.
            if (digitCount > 0)
            {
                digitCount--;
            }
            listener.onDelete();
            result = true;
        }

        return result;
    }

    public void setDialog(Dialog keyListenerDialog)
    {
        // On a KeyListenerDialog this appends to its listener list. A plain Dialog simply takes
        // this view as its key listener.
        if (keyListenerDialog != null)
        {
            keyListenerDialog.setOnKeyListener(this);
        }
        else
        {
            // Without a dialog, the view hands itself to a hosting BottomNavActivity, and any
            // other context registers nothing.
            Context fromContext = container.getContext();
            if (fromContext instanceof BottomNavActivity)
            {
                ((BottomNavActivity)fromContext).setPinPadView(this);
            }
        }
    }

    public void onStop(Dialog keyListenerDialog)
    {
        // Mirrors setDialog, except that a non-null dialog which is not a KeyListenerDialog falls
        // to the activity branch and clears the activity's pad.
        if (keyListenerDialog != null && keyListenerDialog instanceof KeyListenerDialog)
        {
            ((KeyListenerDialog)keyListenerDialog).keyListeners.remove(this);
        }
        else
        {
            Context fromContext = container.getContext();
            if (fromContext instanceof BottomNavActivity)
            {
                ((BottomNavActivity)fromContext).setPinPadView((PinPadView) null);
            }
        }
    }

    public void setPinLength(int pinLength)
    {
        // Zero or a negative value removes the limit that handleDigit checks.
        this.pinLength = pinLength;
    }

    public void clear()
    {
        // Resets only the count, so the limit applies afresh. Whatever the listener has collected
        // is left unchanged.
        digitCount = 0;
    }

    public void blockPin()
    {
        pinBlocked = true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean result;

        switch (keyCode)
        {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                // KEYCODE_0 through KEYCODE_9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives
                // 7, which is sent as "7".
                int digit = keyCode - KeyEvent.KEYCODE_0;
                String digitString = ((Integer) digit).toString();
                result = handleDigit(digitString, true);
                break;

            case KeyEvent.KEYCODE_DEL:
                result = handleDelete(true);
                break;

            // Unhandled keys return false so they keep propagating.
            default:
                result = false;
                break;
        }

        return result;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
    {
        boolean result = false;

        // Only key-up is acted on, so each press is handled once, and key-down returns false.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP)
        {
            result = onKeyUp(keyCode, keyEvent);
        }

        return result;
    }

    public void setDeleteButtonDrawable(int resId)
    {
        deleteButton.setImageDrawable(DrawableLoader.getInstance().getDrawable(getContext(), resId));
    }

    public interface OnPinKeyClickedListener
    {
        void onDigit(String digit);
        void onUp();
        void onDown();
        void onDelete();
    }

    public interface Listener
    {
        void onDigit(String digit);
        void onBackspace();
        void onClear();
        void onEnter();
    }

    final class DigitClickListener implements View.OnClickListener
    {
        private PinPadView pinView = PinPadView.this;

        @Override
        public final void onClick(View v)
        {
            // The label is sent as the digit, so each digit key's text must be exactly that digit.
            Button digitButton = (Button) v;
            String digitString = digitButton.getText().toString();
            pinView.handleDigit(digitString, false);
        }
    }

    final class KeyTouchListener implements OnTouchListener
    {
        private PinPadView pinView = PinPadView.this;

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent)
        {
            boolean result;

            int motionFlags = motionEvent.getFlags();
            // This flag is set when another visible window covered the view at the spot where the
            // touch landed.
            boolean untrustedEvent = (motionFlags & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0;

            // Consuming the down event keeps the button from taking the press, so no click
            // follows. Every other event returns false and proceeds normally.
            if (untrustedEvent && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
            {
                Activity activity = ViewUtils.getActivity(pinView);
                if (activity != null)
                {
                    // From API 23 on, the dialog can open the overlay-permission settings and has
                    // a second button that dismisses it. Older versions show a plain message
                    // instead.
                    boolean canDrawOverlays = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;

                    if (canDrawOverlays)
                    {
                        DialogHelper.show(activity,
                                R.string.msg_overlay_title, R.string.msg_overlay_text,
                                R.string.nav_reader_title_text_settings, R.string.btn_explanation,
                                (dialog, which) -> IntentHelper.startAction(activity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION),
                                (dialog, which) -> dialog.dismiss(),
                                false);
                    }
                    else
                    {
                        DialogHelper.showMessage(activity, R.string.msg_overlay_title, R.string.msg_overlay_text);
                    }
                }

                result = true;
            }
            else
            {
                result = false;
            }

            return result;
        }
    }
}
