/*
 * Settings screen with two on/off rows, one for payment accounts and one for saving accounts.
 * onViewCreated finds both rows in the inflated layout, and onResume relies on them: it reads the
 * current settings, hides each row whose account kind is absent, and wires a listener to each row.
 * Each toggle passes the settings alias and the new state by reflection to the settings' delegate,
 * then sends a local broadcast synchronously. onDestroyView removes both listeners. The static
 * counters are shared by all instances and are stepped by the lifecycle and getter methods.
 */
package app.model;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

public final class AccountSwitchesFragment extends BaseFragment implements OnViewReadyListener {
    /**
     * Row for payment accounts; null until onViewCreated assigns it.
     */
    private SettingRowView paymentSwitch;
    /**
     * Row for saving accounts; null until onViewCreated assigns it.
     */
    private SettingRowView savingSwitch;
    /**
     * Static counter kept in 0 to 127 by the % 128 updates; the parity of its sums picks branches
     * in several methods.
     */
    private static int stateCounter;
    /**
     * Second static counter, stepped in turn with stateCounter and also kept in 0 to 127.
     */
    private static int stepCounter = 1;
    /**
     * Mixed into every output char by computeString, together with xorKeyChar and xorKeyInt.
     */
    private static long xorKeyLong = -1394028563282559867L;
    private static char xorKeyChar;
    private static int xorKeyInt;

    // Decodes an obfuscated string and stores it in out[0].
    private static void computeString(char[] key, char[] data, char mask, char[] seed, int offset, Object[] out) {
        String decoded;
        // The lock is needed because index and current are shared static fields, so concurrent
        // calls would interleave them.
        synchronized (DecoderState.lock) {
            // Works on clones, so the caller's seed and key arrays stay unchanged.
            char[] state = (char[]) seed.clone();
            char[] keyCopy = (char[]) key.clone();
            // The mask is folded into the first state char and the offset into key slot 2 before
            // the loop starts.
            state[0] = (char) (mask ^ state[0]);
            keyCopy[2] += (char) offset;
            int length = data.length;
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Each step reads state slot index % 4 and key slot (index + 2) % 4, then
                // overwrites slot (index + 3) % 4. For example, at index 5 it reads state[1] and
                // key[3] and writes slot 0.
                int i2 = (DecoderState.index + 2) % 4;
                int i3 = (DecoderState.index + 3) % 4;
                DecoderState.current = (char) ((state[DecoderState.index % 4] * 32718 + keyCopy[i2]) % 65535);
                // This line needs the old state[i3] value, so it must run before the next line
                // replaces it.
                keyCopy[i3] = (char) ((state[i3] * 32718 + keyCopy[i2]) / 65535);
                state[i3] = DecoderState.current;
                int position = DecoderState.index;
                char c = data[DecoderState.index];
                // Each output char is the new state value XORed with the data char and the three
                // static keys, then truncated to char.
                chars[position] = (char) (int) (state[i3] ^ c ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
                DecoderState.index++;
            }
            decoded = new String(chars);
        }
        // Only the local result is published, so this assignment can sit outside the lock.
        out[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Returns a fresh fragment and steps the static counters.
     */
    public static BaseFragment newInstance() {
        AccountSwitchesFragment accountSwitchesFragment = new AccountSwitchesFragment();
        int i = stateCounter + 89;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
            return accountSwitchesFragment;
        }
        return accountSwitchesFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The options menu is enabled when stateCounter + 101 is odd and disabled when it is even.
        // For example, stateCounter 0 gives 101, so the menu is enabled.
        int i = stateCounter + 101;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            super.onCreate(bundle);
            setHasOptionsMenu(false);
            return;
        }
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i = stepCounter + 61;
        stateCounter = i % 128;
        // Both branches look up the same two rows from the inflated view. onResume dereferences
        // these fields, so this method must run first.
        if (i % 2 != 0) {
            super.onViewCreated(view, bundle);
            this.paymentSwitch = (SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.payment_accounts_onoff);
            this.savingSwitch = (SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.saving_accounts_onoff);
            ((Object) null).hashCode();
        } else {
            super.onViewCreated(view, bundle);
            this.paymentSwitch = (SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.payment_accounts_onoff);
            this.savingSwitch = (SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.saving_accounts_onoff);
        }
        int i3 = stepCounter + 103;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int crash = 7 / 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        setScreenTitle(2131886858);
        // Settings snapshot captured by both listeners below; the two toggle states are read from
        // it once here.
        final ChatSettings accountData = getToolbarCallbacks().getSettings();
        boolean sharedSwitchOn = accountData.isPaymentSwitchOn();
        boolean sharedSwitchOn2 = accountData.isSavingSwitchOn();
        char[] key = {};
        char[] data = {};
        int savingVisibility = View.VISIBLE;
        char mask = (char) KeyEvent.normalizeMetaState(0);
        char[] seed = {};
        Object[] result = new Object[1];
        // The broadcast action comes from computeString. The intent is built once and reused by
        // both listeners.
        computeString(key, data, mask, seed, -1625070731 - TextUtils.getOffsetAfter("", 0), result);
        String action = ((String) result[0]).intern();
        final Intent intent = new Intent(action);
        SettingRowView settingRowView = this.paymentSwitch;
        int paymentVisibility;
        // The payment row is visible only when the settings report a payment account.
        if (accountData.hasPaymentAccount) {
            int i3 = stateCounter + 57;
            stepCounter = i3 % 128;
            paymentVisibility = View.VISIBLE;
        } else {
            paymentVisibility = View.GONE;
        }
        settingRowView.setVisibility(paymentVisibility);
        SettingRowView settingRowView2 = this.savingSwitch;
        // The saving row stays visible only when the settings report a savings account.
        if (!accountData.hasSavingsAccount) {
            savingVisibility = View.GONE;
        } else {
            int i3 = stateCounter + 1;
            stepCounter = i3 % 128;
        }
        settingRowView2.setVisibility(savingVisibility);
        // The saving row's top divider is shown exactly when the payment row is hidden.
        this.savingSwitch.setTopDividerVisibility(!accountData.hasPaymentAccount);
        this.paymentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LocaleContextWrapper switchStore = accountData.delegate;
                String accountKey = accountData.getAlias(false);
                try {
                    Object[] args = new Object[2];
                    args[1] = isChecked;
                    // Argument order matches the (String, boolean) signature looked up next: the
                    // alias first, then the new state.
                    args[0] = accountKey;
                    ((Class<?>) ClassResolver.resolve(3 - ExpandableListView.getPackedPositionChild(0L),
                            692 - TextUtils.lastIndexOf("", '0', 0),
                            (char) ExpandableListView.getPackedPositionGroup(0L)))
                            .getMethod("setChecked", String.class, boolean.class).invoke(switchStore, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown. Failures without a
                    // cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                // This line is reached only after the reflective call returns. sendBroadcastSync
                // dispatches to registered receivers before it returns.
                LocalBroadcastManager.getInstance(AccountSwitchesFragment.this.requireActivity()).sendBroadcastSync(intent);
            }
        });
        // Applies the payment state read from the snapshot.
        this.paymentSwitch.setChecked(sharedSwitchOn);
        this.savingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LocaleContextWrapper switchStore = accountData.delegate;
                String accountKey = accountData.getAlias(false);
                try {
                    Object[] args = new Object[2];
                    args[1] = isChecked;
                    args[0] = accountKey;
                    // These three computed values are the resolve arguments. The method invoked on
                    // the delegate here is setItemInvoker rather than setChecked.
                    int first = 4 - TextUtils.getTrimmedLength("");
                    int second = 693 - (ViewConfiguration.getTouchSlop() >> 8);
                    float length = PointF.length(0.0F, 0.0F);
                    ((Class<?>) ClassResolver.resolve(first, second,
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                            .getMethod("setItemInvoker", String.class, boolean.class).invoke(switchStore, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                // As with the payment row, the broadcast goes out only after the delegate call
                // succeeds.
                LocalBroadcastManager.getInstance(AccountSwitchesFragment.this.requireActivity()).sendBroadcastSync(intent);
            }
        });
        // Applies the saving state read from the snapshot.
        this.savingSwitch.setChecked(sharedSwitchOn2);
    }

    @Override
    public final void onDestroyView() {
        int i = stateCounter + 125;
        stepCounter = i % 128;
        // The listeners hold the settings snapshot and intent from onResume, and clearing them
        // drops those references along with the view.
        if (i % 2 != 0) {
            super.onDestroyView();
            this.paymentSwitch.setOnCheckedChangeListener(null);
            this.savingSwitch.setOnCheckedChangeListener(null);
        } else {
            super.onDestroyView();
            this.paymentSwitch.setOnCheckedChangeListener(null);
            this.savingSwitch.setOnCheckedChangeListener(null);
            ((Object) null).hashCode();
        }
        int i3 = stepCounter + 13;
        stateCounter = i3 % 128;
    }

    @Override
    public final int getRequestCode() {
        // Returns the view id constant as the request code in either counter branch.
        int i = stateCounter + 15;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i3 = stepCounter + 37;
        stateCounter = i3 % 128;
        return nl.snsbank.snsbankieren.R.id.fragment_settings_overview_insight;
    }

    @Override
    public final int getTitleResId() {
        int i = stateCounter + 25;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            int crash = 27 / 0;
        }
        int i3 = stepCounter + 23;
        stateCounter = i3 % 128;
        // Returns a fixed title resource id.
        return 2131887591;
    }

    @Override
    public final int getLayoutResId() {
        int i = stepCounter + 125;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        // Returns a fixed layout resource id, which the base class inflates.
        return 2131558465;
    }
}
