package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.Signature;
import java.util.Arrays;

import nl.snsbank.snsbankieren.R;

/**
 * PIN screen of an authentication step: the instruction, the signing parameters, one dot per
 * entered digit and the PIN pad. A full PIN goes to onPinEntered and the entry starts over. Where
 * the fingerprint is offered, the fingerprint line shows and a tap on it switches to the PIN.
 */
public abstract class PinEntryFragment extends BaseFragment {
    private static final int PIN_LENGTH = 5;

    private InstructionDialogView instructionView;
    private FrameLayout container;
    private LinearLayout dotsLayout;
    private TextView fingerprintInfo;
    private char[] pin;
    private int length;
    private boolean fingerprint;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pincode;
    }

    @Override
    public void IconCompatParcelizer(View view, Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);
        this.instructionView = view.findViewById(R.id.fragment_pincode_instruction_relativeLayout);
        this.container = view.findViewById(R.id.fragment_pincode_signing_parameters_container);
        this.dotsLayout = view.findViewById(R.id.fragment_pincode_textViews_linearLayout);
        this.fingerprintInfo = view.findViewById(R.id.fragment_pincode_fingerprint_info);
        this.fingerprintInfo.setOnClickListener(new CollapseClickListener(this));
        view.findViewById(R.id.fragment_pincode_users_spinner).setVisibility(showsUserSelection() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.dialog_help).setVisibility(hasHelpData() ? View.VISIBLE : View.GONE);
        setTitle(getTitleResId());
        this.pin = new char[getMaxLength() > 0 ? getMaxLength() : PIN_LENGTH];
        setPinKeyClickListener(new PinPadView.OnPinKeyClickedListener() {
            @Override
            public void onDigit(String digit) {
                addDigit(digit.charAt(0));
            }

            @Override
            public void onDelete() {
                if (length > 0) {
                    pin[--length] = 0;
                    showDots();
                }
            }

            @Override
            public void onUp() {
                handleTabSelected();
            }

            @Override
            public void onDown() {
                handleHoverStarted();
            }
        });
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        this.activity.runWithEvent(session -> {
            ChatSettings settings = session.getChatSettings();
            this.fingerprint = offersFingerprint() && usesFingerprint(settings);
            onClientReady(settings);
        });
    }

    private void addDigit(char digit) {
        if (this.length >= this.pin.length) {
            return;
        }
        this.pin[this.length++] = digit;
        showDots();
        if (this.length == this.pin.length) {
            char[] entered = Arrays.copyOf(this.pin, this.length);
            clearPin();
            if (isPinValid(entered)) {
                onPinEntered(entered);
            } else if (getPinErrorResId() != -1) {
                this.instructionView.setText(getPinErrorResId());
            }
        }
    }

    private void showDots() {
        for (int i = 0; i < this.dotsLayout.getChildCount(); i++) {
            ((ImageView) this.dotsLayout.getChildAt(i)).setImageResource(i < this.length ? R.drawable.drawable_7f0802bf : 0);
        }
    }

    /** Shows the PIN pad, or the fingerprint line first where the fingerprint is used. */
    public void startInput() {
        clearPin();
        if (getPinSubtitleResId() != -1) {
            ((TextView) getView().findViewById(R.id.dialog_title)).setText(getPinSubtitleResId());
        }
        if (getPinDescriptionResId() != -1) {
            this.instructionView.setText(getPinDescriptionResId());
        }
        this.fingerprintInfo.setVisibility(this.fingerprint ? View.VISIBLE : View.GONE);
        setPinPadVisibility(View.VISIBLE);
    }

    public final void onCollapseClick() {
        this.fingerprint = false;
        onUsePin();
        startInput();
    }

    /** Forgets the entered digits, e.g. after a wrong PIN. */
    public final void clearPin() {
        Arrays.fill(this.pin, (char) 0);
        this.length = 0;
        showDots();
        clearPinPad();
    }

    /** Takes input again once the host's screen is back. */
    public final void resumeInput() {
        setPinPadVisibility(View.VISIBLE);
    }

    /** The fingerprint was not recognised but may be tried again. */
    public final void retry() {
        startInput();
    }

    protected final InstructionDialogView getInstructionView() {
        return this.instructionView;
    }

    protected final FrameLayout getContainer() {
        return this.container;
    }

    /** Called once the session's settings are known; starts the input by default. */
    public void onClientReady(ChatSettings settings) {
        startInput();
    }

    public boolean usesFingerprint(ChatSettings settings) {
        return false;
    }

    public boolean offersFingerprint() {
        return false;
    }

    /** Whether the screen lets the user pick one of the stored users. */
    public boolean showsUserSelection() {
        return false;
    }

    /** PIN length; -1 for the default. */
    public int getMaxLength() {
        return -1;
    }

    public void onUsePin() {
    }

    public void onSignatureReady(Signature signature) {
        this.fingerprint = false;
    }

    protected void onPinEntered(char[] pin) {
    }

    /** Whether a full PIN may be handed on; a screen adds its own rules (e.g. no simple PIN). */
    public boolean isPinValid(char[] pin) {
        return pin.length == this.pin.length;
    }

    /** Texts of the screen's own PIN step; -1 where the step shows none. */
    public int getPinSubtitleResId() {
        return -1;
    }

    public int getPinDescriptionResId() {
        return -1;
    }

    public int getPinErrorResId() {
        return -1;
    }

    /** Whether the host must also implement the screen's optional listener. */
    protected boolean expectsOptionalListener() {
        return false;
    }

    /** The pad's extra button was pressed. */
    protected void handleHoverStarted() {
    }

    /** The pad's extra button was released. */
    protected void handleTabSelected() {
    }

    public void onActivityAction(ActivityFlow.Action action) {
    }
}
