/*
 * Shows a single alert toggle row and keeps it in step with ChatSettings. onViewCreated binds the
 * row and sets up the toolbar; onCreate then sets the title, attaches AlertCheckedChangeListener
 * and copies the stored alert state onto the row. onCreate reads settingRow, so it relies on
 * onViewCreated having run first. Each toggle writes the new state through the settings delegate
 * with a reflective setIcon call. Turning alerts on refreshes the toolbar, and turning them off
 * sends a local broadcast instead. onDestroyView detaches the listener.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import nl.snsbank.snsbankieren.R;

public final class AlertSettingsFragment extends BaseFragment {

    /**
     * Bound in onViewCreated and null until then; every later lifecycle method here reads it.
     */
    private SettingRowView settingRow;

    public static BaseFragment newInstance() {
        return new AlertSettingsFragment();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingRow = (SettingRowView) view.findViewById(R.id.alert_row);
        setupToolbar();
        settingRow.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_alert_settings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        setTitleRes(R.string.settings_alerts_label);
        ChatSettings chatSettings = getToolbarCallbacks().getSettings();
        // The listener keeps the ChatSettings read here for its whole life; the byte argument only
        // selects the package-private constructor.
        settingRow.setOnCheckedChangeListener(new AlertCheckedChangeListener(chatSettings, (byte) 0));
        boolean isAlertEnabled = chatSettings.isAlertEnabled();
        // Copies the stored state onto the row after the listener is in place.
        settingRow.setChecked(isAlertEnabled);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching stops toggles on the torn-down view from writing settings or reaching this
        // fragment's toolbar callbacks.
        settingRow.setOnCheckedChangeListener(null);
    }

    @Override
    public final int getTitleResId() {
        return R.string.settings_alerts_title;
    }

    /**
     * Writes each toggle into ChatSettings, then either refreshes the toolbar when the row is
     * checked or broadcasts an intent when it is unchecked.
     */
    final class AlertCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Static and never assigned in this class, so it stays 0; the step arithmetic below starts
         * from it.
         */
        private static int flowSeed;
        private static int flowState = 1;
        private static char[] encodedChars = {};
        /**
         * The enclosing fragment, used for its toolbar callbacks and for the host context when
         * broadcasting.
         */
        private AlertSettingsFragment outerFragment = AlertSettingsFragment.this;
        private final ChatSettings chatSettings;

        /**
         * The byte argument is ignored.
         */
        AlertCheckedChangeListener(ChatSettings chatSettings, byte b) {
            this(chatSettings);
        }

        private AlertCheckedChangeListener(ChatSettings chatSettings) {
            this.chatSettings = chatSettings;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                // With flowSeed at 0, step is 125, which is odd, so the ternary yields 93 and the
                // first branch runs.
                int step = flowSeed + 125;
                flowState = step % 128;
                if ((step % 2 == 0 ? 83 : 93) != 83) {
                    ChatSettings settings = this.chatSettings;
                    LocaleContextWrapper alertStore = settings.delegate;
                    // The first branch asks for the alias with false and the second with true;
                    // both then pass the alias and the new checked state to setIcon.
                    String alertKey = settings.getAlias(false);
                    try {
                        Object[] args = new Object[2];
                        args[1] = isChecked;
                        args[0] = alertKey;
                        ((Class) ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout() >> 16)
                                + 4, 692 - ImageFormat.getBitsPerPixel(0),
                                (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("setIcon", String.class, boolean.class).invoke(alertStore, args);
                    } catch (Throwable e) {
                        // Reflection wraps the target's exception in InvocationTargetException, so
                        // the cause is rethrown to surface the real failure; a throwable without a
                        // cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Turning alerts on ends with a toolbar refresh; turning them off falls
                    // through to the broadcast below.
                    if (isChecked) {
                        this.outerFragment.getToolbarCallbacks().refresh();
                        return;
                    }
                } else {
                    ChatSettings settings = this.chatSettings;
                    LocaleContextWrapper alertStore = settings.delegate;
                    String alertKey = settings.getAlias(true);
                    int checkedMarker;
                    try {
                        Object[] args = new Object[2];
                        args[1] = isChecked;
                        args[0] = alertKey;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        ((Class) ClassResolver.resolve((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                                693 - (ViewConfiguration.getTouchSlop() >> 8), (char) Color.red(0)))
                                .getMethod("setIcon", String.class, boolean.class).invoke(alertStore, args);
                        // 90 marks checked and 98 unchecked; it is set only after setIcon returns,
                        // because a throw leaves the method.
                        checkedMarker = isChecked ? 90 : 98;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (checkedMarker == 90) {
                        this.outerFragment.getToolbarCallbacks().refresh();
                        return;
                    }
                }
                // The action string and the extra key are both rebuilt with decode; only the
                // second call reverses the characters.
                int[] actionParams = {};
                byte[] actionBits = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0,
                        0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0};
                Object[] actionOut = new Object[1];
                decode(false, actionParams, actionBits, actionOut);
                String action = ((String) actionOut[0]).intern();
                Intent alertServiceIntent = new Intent(action);
                int[] extraParams = {};
                byte[] extraBits = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0,
                        1, 0, 0, 1};
                Object[] extraOut = new Object[1];
                decode(true, extraParams, extraBits, extraOut);
                // The extra is always false, because only the unchecked path reaches this point.
                alertServiceIntent.putExtra(((String) extraOut[0]).intern(), false);
                LocalBroadcasts serviceIntentFactory = LocalBroadcasts.getInstance(outerFragment.getHostContext());

                // Pending broadcasts are run at once only when sendBroadcast returns true.
                if (serviceIntentFactory.sendBroadcast(alertServiceIntent)) {
                    int launchStep = flowSeed + 69;
                    flowState = launchStep % 128;
                    int launchParity = launchStep % 2;
                    serviceIntentFactory.executePendingBroadcasts();
                }
            } catch (Throwable thrown) {
                // Rethrows checked and unchecked throwables unchanged, since onCheckedChanged
                // cannot declare checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        // Rebuilds a string from the shared character table: offset, length, shift and rotation come from params,
        // bits carries the low bit of every character.
        private static void decode(boolean reverse, int[] params, byte[] bits, Object[] out) {
            String result;
            // DecodeState.index is the loop counter for every pass, so the whole rebuild holds
            // DecodeState.lock to keep concurrent calls from mixing counters.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // params[0] and params[1] must describe a range inside encodedChars, or arraycopy
                // throws.
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bits[DecodeState.index] == 1) {
                            // Each character is doubled, gains its bit and loses the previous
                            // result: 5 with bit 1 after 0 gives 11, then 7 with bit 0 after 11
                            // gives 3.
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index]
                                    << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index]
                                    << 1) - previous);
                        }
                        previous = unpacked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: with length 5 and rotation 2, split is 3, so abcde
                    // becomes cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        // Subtracts the same shift from every character, so a shift of 3 turns 100
                        // into 97.
                        chars[DecodeState.index] = (char) (chars[DecodeState.index]
                                - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            // Written outside the lock, since out belongs to the caller alone.
            out[0] = result;
        }

        // Rethrows any throwable without declaring it.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable propagates; the
            // method never returns, and its RuntimeException return type only lets callers write
            // throw in front of the call.
            throw (T) thrown;
        }
    }
}
