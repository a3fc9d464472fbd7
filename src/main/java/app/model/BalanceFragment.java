/*
 * Shows one account's balance, credit limit, alias and formatted account number, or two motivation
 * texts when no balance is shown, and dismisses itself in some cases. onCreate registers a
 * BalanceReceiver for two actions, and onDestroy unregisters it. onViewCreated shows the loading
 * section and runs a LoadingHandler through the host activity; that handler either asks the host's
 * AccountKeyProvider for a key, retrying every 100 ms, or shows the motivation texts. Later
 * broadcasts decide the final state: the receiver runs a BalanceUpdater or a ShortcutHandler
 * through the host, or shows motivation texts, or dismisses. Action names and extra keys are built
 * at run time by two static decoders that share class-wide state under locks.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

public final class BalanceFragment extends BaseFragment {
    // Counters driving the opaque branches below.
    private static int counterA = 1;
    private static int counterB = 0;
    private static boolean useBytes = true;
    private static int shift = 39;
    private static boolean useChars = true;
    private static char[] chars = {};

    /**
     * Created in onCreate and unregistered in onDestroy; the same instance must reach both calls,
     * or unregistering would not match the registration.
     */
    private BroadcastReceiver receiver;
    /**
     * The host context, cast in onAttach and set to null in onDestroyView;
     * LoadingHandler.selectAccount treats null as the signal to stop polling.
     */
    private BalanceFragment.AccountKeyProvider listener;

    /**
     * Contract the host must implement; getAccountKey may return null while no key is ready, and
     * selectAccount then retries later.
     */
    public interface AccountKeyProvider {
        AccountKey getAccountKey();
    }

    /**
     * Builds the fragment with no arguments bundle; it takes all of its data from the host and
     * from broadcasts.
     */
    public static BalanceFragment newInstance() {
        BalanceFragment balanceFragment = new BalanceFragment();
        counterA = (counterB + 1) % 128;
        if (counterA % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return balanceFragment;
    }

    @Override
    public int getTitleId() {
        counterA = (counterB + 51) % 128;
        if (counterA % 2 == 0) {
            ((BalanceFragment) null).superHashCode();
        }
        return 2131887557;
    }

    @Override
    public int getLayoutId() {
        counterB = (counterA + 75) % 128;
        if (counterB % 2 != 0) {
            int i = 90 / 0;
        }
        return 2131558460;
    }

    /**
     * The cast of context throws ClassCastException when the host does not implement
     * AccountKeyProvider, so only such hosts can attach this fragment.
     */
    @Override
    public void onAttach(Context context) {
        counterA = (counterB + 53) % 128;
        if (counterA % 2 != 0) {
            super.onAttach(context);
            this.listener = (AccountKeyProvider) context;
        } else {
            super.onAttach(context);
            this.listener = (AccountKeyProvider) context;
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.receiver = new BalanceReceiver();
        IntentFilter filter;
        filter = new IntentFilter();
        // The offset passed to decodeString is derived from this platform call's result;
        // decodeString writes the first action name into objs[0].
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int index = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        byte[] bs = {};
        Object[] objs = new Object[1];
        decodeString(index, null, bs, null, objs);
        // Interning is harmless here; IntentFilter matches actions by string equality.
        filter.addAction(((String) objs[0]).intern());
        int index1 = 126 - TextUtils.lastIndexOf("", '0', 0);
        byte[] bs1 = {};
        Object[] objs1 = new Object[1];
        decodeString(index1, null, bs1, null, objs1);
        filter.addAction(((String) objs1[0]).intern());
        // Registered through LocalBroadcasts on the host context; from here until onDestroy the
        // receiver gets both actions.
        LocalBroadcasts.getInstance(getHostContext()).registerReceiver(this.receiver, filter);
        setStyle(1, 2131951925);
        counterA = (counterB + 39) % 128;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with only the spinner visible; the amount and motivation groups stay hidden until
        // a handler or a broadcast picks one of them.
        setSectionVisibility(R.id.loadingProgress);
        LoadingHandler loadingHandler = new BalanceFragment.LoadingHandler();
        // Hands the loading check to the host activity, which later calls LoadingHandler.onAction
        // with its ToolbarCallbacks.
        activity.runWithEvent(loadingHandler);
        counterB = (counterA + 85) % 128;
        if (counterB % 2 != 0) {
            ((BalanceFragment) null).superHashCode();
        }
    }

    @Override
    public void onResume() {
        MainThreadPoster.checkThread();
        super.onResume();
        // When no PowerManager is available, the screen counts as not interactive, so the fragment
        // dismisses itself.
        PowerManager powerManager = ((PowerManager) getHostContext().getSystemService(Context.POWER_SERVICE));
        boolean isInteractive;
        if (powerManager != null) {
            counterB = (counterA + 33) % 128;
            isInteractive = powerManager.isInteractive();
        } else {
            isInteractive = false;
        }
        // Resuming while the screen is off dismisses the fragment instead of leaving it up.
        if (!isInteractive) {
            counterB = (counterA + 41) % 128;
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        counterA = (counterB + 73) % 128;
        // Cleared before super.onDestroyView so that a pending selectAccount retry finds null and
        // stops instead of using a host that has lost its view.
        this.listener = null;
        super.onDestroyView();
        counterB = (counterA + 51) % 128;
        if (counterB % 2 != 0) {
            int i = 53 / 0;
        }
    }

    @Override
    public void onPause() {
        counterA = (counterB + 107) % 128;
        super.onPause();
        counterB = (counterA + 13) % 128;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        LocalBroadcasts.getInstance(getHostContext()).unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    /**
     * Reads two fixed string resources and shows them through setMotivationText; ShortcutHandler
     * uses the same display with texts from the help store instead.
     */
    private void loadMotivationTexts() {
        counterA = (counterB + 21) % 128;
        String text1 = getStringResource(2131886093);
        String text2 = getStringResource(2131886092);
        setMotivationText(text1, text2);
        counterB = (counterA + 89) % 128;
        if (counterB % 2 != 0) {
            int i = 92 / 0;
        }
    }

    /**
     * Switches to the motivation group, then fills both motivation lines. The view must exist:
     * unlike setSectionVisibility, this method does not check getView for null.
     */
    private void setMotivationText(String text1, String text2) {
        counterB = (counterA + 35) % 128;
        setSectionVisibility(R.id.fragment_account_balance_info_motivation_container);

        final TextView motivationText = (TextView) getView().findViewById(R.id.fragment_account_balance_info_motivation_text_1);
        final TextView motivationSubtext = (TextView) getView().findViewById(R.id.fragment_account_balance_info_motivation_text_2);
        motivationText.setText(text1);
        motivationSubtext.setText(text2);
        TextView aliasText = (TextView) getView().findViewById(R.id.fragment_account_balance_info_alias);
        TextView balanceText = (TextView) getView().findViewById(R.id.fragment_account_balance_info_account);
        // Alias and account lines are overwritten with a single space so that values from an
        // earlier balance display do not stay on screen.
        aliasText.setText(" ");
        balanceText.setText(" ");

        counterB = (counterA + 87) % 128;
        if (counterB % 2 != 0) {
            ((BalanceFragment) null).superHashCode();
        }
    }

    /**
     * Makes the group with the given id visible and hides the other two with GONE; an id that
     * matches none of them hides all three. Without a view it does nothing. For example, passing
     * the amount container id gives loading GONE, amount VISIBLE, motivation GONE.
     */
    private void setSectionVisibility(int visibleGroupId) {
        counterA = (counterB + 123) % 128;
        View view = this.getView();
        boolean isNotNull = view != null;
        if (isNotNull) {
            View loadingView = view.findViewById(R.id.loadingProgress);
            View amountView = view.findViewById(R.id.fragment_account_balance_info_amount_container);
            View motivationView = view.findViewById(R.id.fragment_account_balance_info_motivation_container);

            int loadingVisibility;
            if (visibleGroupId == R.id.loadingProgress) {
                loadingVisibility = View.VISIBLE;
            } else {
                counterA = (counterB + 61) % 128;
                loadingVisibility = View.GONE;
            }
            loadingView.setVisibility(loadingVisibility);
            int amountVisibility;
            if (visibleGroupId == R.id.fragment_account_balance_info_amount_container) {
                amountVisibility = View.VISIBLE;
            } else {
                counterA = (counterB + 73) % 128;
                amountVisibility = View.GONE;
            }
            amountView.setVisibility(amountVisibility);
            motivationView.setVisibility(visibleGroupId == R.id.fragment_account_balance_info_motivation_container ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Static accessors such as this one let the inner handler classes reach private members; this
     * returns null before onAttach and after onDestroyView.
     */
    static BalanceFragment.AccountKeyProvider getListener(BalanceFragment balanceFragment) {
        BalanceFragment.AccountKeyProvider listener;
        counterA = (counterB + 97) % 128;
        if (counterA % 2 != 0) {
            listener = balanceFragment.listener;
        } else {
            listener = balanceFragment.listener;
            int length = ((Object[]) null).length;
        }
        return listener;
    }

    /**
     * Only runs the given callback through the host activity; BalanceReceiver uses it for
     * ShortcutHandler.
     */
    static void setBalanceAnimator(BalanceFragment balanceFragment, MarketingApplication.ActionListener callback) {
        counterB = (counterA + 31) % 128;
        boolean odd = counterB % 2 != 0;
        balanceFragment.activity.runWithEvent(callback);
        if (odd) {
            int i = 61 / 0;
        }
        counterB = (counterA + 57) % 128;
    }

    /**
     * Lets ShortcutHandler show texts it has loaded through the private setMotivationText.
     */
    static void setMotivationTexts(BalanceFragment balanceFragment, String text1, String text2) {
        counterA = (counterB + 87) % 128;
        balanceFragment.setMotivationText(text1, text2);
        counterA = (counterB + 27) % 128;
        if (counterA % 2 == 0) {
            ((BalanceFragment) null).superHashCode();
        }
    }

    /**
     * Runs the callback through the host activity; the catch blocks pass any exception on
     * unchanged. updateBalance uses it for BalanceUpdater.
     */
    static void runBalanceAnimator(BalanceFragment balanceFragment, MarketingApplication.ActionListener callback) {
        counterB = (counterA + 89) % 128;
        if (counterB % 2 != 0) {
            try {
                balanceFragment.activity.runWithEvent(callback);
            } catch (Exception e) {
                throw e;
            }
            ((BalanceFragment) null).superHashCode();
        } else {
            AppBaseActivity bottomNavActivity;
            try {
                bottomNavActivity = balanceFragment.activity;
            } catch (Exception e) {
                throw e;
            }
            try {
                bottomNavActivity.runWithEvent(callback);
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Lets BalanceUpdater switch to the amount group before it fills the amount views.
     */
    static void setAmountContainerVisible(BalanceFragment balanceFragment) {
        counterA = (counterB + 63) % 128;
        balanceFragment.setSectionVisibility(R.id.fragment_account_balance_info_amount_container);
        counterB = (counterA + 47) % 128;
    }

    /**
     * Used both for a broadcast code with no special handling and for a failed loading check.
     */
    static void showMotivationTexts(BalanceFragment balanceFragment) {
        counterB = (counterA + 73) % 128;
        boolean odd = counterB % 2 != 0;
        balanceFragment.loadMotivationTexts();
        if (odd) {
            int i = 74 / 0;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int offset, char[] charData, byte[] byteData, int[] intData, Object[] out) {
        String string;
        // The loop index and length live in static StringDecoderState fields, so the lock keeps
        // concurrent decodes from overwriting each other's counters.
        synchronized (StringDecoderState.lock) {
            // The table and shift are read once, so the whole string is decoded with a single set
            // of values.
            char[] table = chars;
            int shiftValue = shift;
            // The static flags choose which input array is read, in the order bytes, chars, ints;
            // only the chosen array is used.
            if (useBytes) {
                char[] decoded = new char[StringDecoderState.length = byteData.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    // Output is reversed: decoded[i] takes input element length-1-i, so for three
                    // elements decoded[0] comes from byteData[2]. The byte branch adds offset to
                    // form the table index, the other two branches subtract it, and shift is
                    // subtracted from the table entry.
                    decoded[StringDecoderState.index] = (char) (table[byteData[StringDecoderState.length - 1 - StringDecoderState.index] + offset] - shiftValue);
                    ++StringDecoderState.index;
                }
                string = new String(decoded);
            } else if (useChars) {
                char[] decoded = new char[StringDecoderState.length = charData.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    decoded[StringDecoderState.index] = (char) (table[charData[StringDecoderState.length - 1 - StringDecoderState.index] - offset] - shiftValue);
                    ++StringDecoderState.index;
                }
                string = new String(decoded);
            } else {
                char[] decoded = new char[StringDecoderState.length = intData.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    decoded[StringDecoderState.index] = (char) (table[intData[StringDecoderState.length - 1 - StringDecoderState.index] - offset] - shiftValue);
                    ++StringDecoderState.index;
                }
                string = new String(decoded);
            }
        }
        // The result is published after the lock is released; it is local, so nothing shared is
        // touched here.
        out[0] = string;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Splits incoming broadcasts into two paths: the action whose intent carries balance extras,
     * and every other action, which carries an int code.
     */
    final class BalanceReceiver extends BroadcastReceiver {
        /**
         * These static values are XORed into every character that decodeText produces.
         */
        private static long cipherLong;
        private static int receiverCounterA = 1;
        private static int receiverCounterB;
        private static int cipherInt = -1888617463;
        private static char cipherChar;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The hash is a cheap pre-check; a candidate name is decoded and compared with equals
            // only when the hash matches, so a hash collision cannot send another action down the
            // balance path.
            int hashCode = action.hashCode();
            int actionIndex;
            matched: {
                if (hashCode == -560686929) {
                    receiverCounterB = (receiverCounterA + 3) % 128;
                    if (receiverCounterB % 2 == 0) {
                        char[] cs = {};
                        char[] cs1 = {};
                        char c = (char) (19993 - Color.green(0));
                        char[] cs2 = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int key = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1815882843;
                        Object[] objs = new Object[1];
                        decodeText(cs, cs1, c, cs2, key, objs);
                        if (action.equals(((String) objs[0]).intern())) {
                            actionIndex = 0;
                            break matched;
                        }
                    } else {
                        char[] cs = {};
                        char[] cs1 = {};
                        char c = (char) (4412 >> Color.green(1));
                        char[] cs2 = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int key = -1815882843 % (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
                        Object[] objs = new Object[1];
                        decodeText(cs, cs1, c, cs2, key, objs);
                        if (action.equals(((String) objs[0]).intern())) {
                            actionIndex = 0;
                            break matched;
                        }
                    }
                }
                // Any action that fails the hash or the equals test ends up with -1.
                receiverCounterA = (receiverCounterB + 107) % 128;
                actionIndex = -1;
            }
            // Non-balance path: a missing int extra reads as -1 and dismisses the fragment, 7023
            // runs ShortcutHandler, and any other value shows the fixed motivation texts. For
            // example, code 7023 leads ShortcutHandler to load help-store messages for the same
            // code.
            if (actionIndex != 0) {
                char[] cs = {};
                char[] cs1 = {};
                char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] cs2 = {};
                int key = 905221336 - TextUtils.getOffsetAfter("", 0);
                Object[] objs = new Object[1];
                decodeText(cs, cs1, c, cs2, key, objs);
                int code = intent.getIntExtra(((String) objs[0]).intern(), -1);
                if (code == -1) {
                    BalanceFragment.this.dismiss();
                    receiverCounterA = (receiverCounterB + 125) % 128;
                    return;
                }
                if (code == 7023) {
                    BalanceFragment fragment = BalanceFragment.this;
                    BalanceFragment.setBalanceAnimator(fragment, fragment.new ShortcutHandler());
                    return;
                }
                BalanceFragment.showMotivationTexts(BalanceFragment.this);
                return;
            }
            // Balance path: reads two BigDecimal extras, then two strings. A missing extra gives
            // null, while an extra of another type makes the cast throw ClassCastException.
            char[] cs = {};
            char[] cs1 = {};
            char c = (char) (-1 - Process.getGidForName(""));
            char[] cs2 = {};
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] objs = new Object[1];
            decodeText(cs, cs1, c, cs2, combineMeasuredStates, objs);
            BigDecimal currentBalance = (BigDecimal) intent.getSerializableExtra(((String) objs[0]).intern());
            char[] cs3 = {};
            char[] cs4 = {};
            char c1 = (char) (Color.red(0) + 62793);
            char[] cs5 = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int key1 = 1265612554 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] objs1 = new Object[1];
            decodeText(cs3, cs4, c1, cs5, key1, objs1);
            BigDecimal maximumCreditAmount = (BigDecimal) intent.getSerializableExtra(((String) objs1[0]).intern());
            char[] cs6 = {};
            char[] cs7 = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char c2 = (char) (49282 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            char[] cs8 = {};
            int key2 = ViewConfiguration.getScrollDefaultDelay() >> 16;
            Object[] objs2 = new Object[1];
            decodeText(cs6, cs7, c2, cs8, key2, objs2);
            String alias = intent.getStringExtra(((String) objs2[0]).intern());
            char[] cs9 = {};
            char[] cs10 = {};
            char c3 = (char) (Color.rgb(0, 0, 0) + 16810583);
            char[] cs11 = {};
            int key3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 221645850;
            Object[] objs3 = new Object[1];
            decodeText(cs9, cs10, c3, cs11, key3, objs3);
            // Argument order matters: currentBalance becomes BalanceUpdater.balance,
            // maximumCreditAmount becomes creditLimit, and the last string is formatted as the
            // account number.
            updateBalance(currentBalance, maximumCreditAmount, alias, intent.getStringExtra(((String) objs3[0]).intern()));
        }

        /**
         * Bundles the four values into a BalanceUpdater and runs it through the host activity, so
         * the views are filled once the host calls onAction.
         */
        private void updateBalance(BigDecimal initialBalance, BigDecimal accountBalance, String alias, String iban) {
            BalanceFragment.runBalanceAnimator(BalanceFragment.this, new BalanceFragment.BalanceReceiver.BalanceUpdater(initialBalance, accountBalance, alias, iban));
            receiverCounterB = (receiverCounterA + 103) % 128;
            if (receiverCounterB % 2 != 0) {
                ((BalanceReceiver) null).superHashCode();
            }
        }

        // Decodes an obfuscated string into out[0].
        private static void decodeText(char[] seed, char[] data, char mask, char[] keys, int offset, Object[] out) {
            String s;
            // The shared CipherState index and current value make the lock necessary. Cloning
            // keeps the caller's seed and keys arrays unchanged. Both arrays need at least four
            // elements, because every index is taken modulo 4.
            synchronized (CipherState.lock) {
                char[] keyCopy = (char[]) keys.clone();
                char[] seedCopy = (char[]) seed.clone();
                // The mask changes only the first key word, and the offset only the third seed
                // word, before any output is produced.
                keyCopy[0] = (char) (mask ^ keyCopy[0]);
                seedCopy[2] += (char) offset;
                int length = data.length;
                char[] decoded = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    // The four-word state rotates: at i=0 the seed index is 2 and the key index is
                    // 3; at i=1 they are 3 and 0.
                    int seedIndex = (CipherState.index + 2) % 4;
                    int keyIndex = (CipherState.index + 3) % 4;
                    // The next word is (key*32718 + seed) % 65535, and the seed slot keeps the
                    // quotient by 65535 as a carry. With key 1 and seed 2: 32720 % 65535 = 32720,
                    // carry 0. The largest sum, 65535*32718 + 65535, is still below the int limit,
                    // so it cannot overflow.
                    CipherState.current = (char) ((keyCopy[CipherState.index % 4] * 32718 + seedCopy[seedIndex]) % 65535);
                    seedCopy[keyIndex] = (char) ((keyCopy[keyIndex] * 32718 + seedCopy[seedIndex]) / 65535);
                    keyCopy[keyIndex] = CipherState.current;
                    int position = CipherState.index;
                    char encoded = data[CipherState.index];
                    // The new key word is XORed with the encoded char and the static cipher
                    // values; the casts keep only the low 16 bits of the long result.
                    decoded[position] = (char) (int) (keyCopy[keyIndex] ^ encoded ^ cipherLong ^ cipherInt ^ cipherChar);
                    CipherState.index++;
                }
                s = new String(decoded);
            }
            out[0] = s;
        }

        /**
         * Holds the values read from one balance broadcast until the host calls onAction; owner
         * gives access to the enclosing fragment.
         */
        final class BalanceUpdater implements MarketingApplication.ActionListener {
            private BalanceFragment.BalanceReceiver owner = BalanceReceiver.this;
            private BigDecimal balance;
            private BigDecimal creditLimit;
            private String alias;
            private String iban;

            public BalanceUpdater(BigDecimal initialBalance, BigDecimal accountBalance, String alias, String iban) {
                this.balance = initialBalance;
                this.creditLimit = accountBalance;
                this.alias = alias;
                this.iban = iban;
            }

            @Override
            public void onAction(ToolbarCallbacks toolbarCallbacks) {
                try {
                    // The product alias from ChatSettings is passed to a method named Keep on the
                    // delegate. Its class comes from ClassResolver, and its Boolean result decides
                    // whether the credit limit line is shown.
                    ChatSettings toolbarCallbacksAdapter = toolbarCallbacks.getChatSettings();
                    LocaleContextWrapper localStateful = toolbarCallbacksAdapter.delegate;
                    String productNo = toolbarCallbacksAdapter.getAlias(false);
                    boolean availablePoint;
                    try {
                        Object[] args = {productNo};
                        int first = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
                        int second = 693 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        availablePoint = (Boolean) ((Class) ClassResolver.resolve(first, second,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                                .getMethod("Keep", String.class).invoke(localStateful, args);
                    } catch (Throwable e) {
                        // Reflection wraps errors from the invoked method; rethrowing the cause
                        // lets the caller see the original exception, and a Throwable without a
                        // cause is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Switching groups first hides the spinner and the motivation texts before the
                    // amount views are filled.
                    BalanceFragment.setAmountContainerVisible(owner.getFragment());
                    View view = owner.getFragment().getView();
                    TextView amount = (TextView) view.findViewById(R.id.fragment_account_balance_info_amount);
                    TextView creditLimitAmount = (TextView) view.findViewById(R.id.fragment_account_balance_info_creditlimit_amount);
                    TextView aliasText = (TextView) view.findViewById(R.id.fragment_account_balance_info_alias);
                    TextView balanceText = (TextView) view.findViewById(R.id.fragment_account_balance_info_account);
                    String currentBalance = DutchTextFormatter.formatAmount(this.balance, true, true);
                    amount.setText(currentBalance);
                    amount.setVisibility(View.VISIBLE);

                    // A true result shows the formatted credit limit, centred, inside a string
                    // resource. Otherwise the line becomes INVISIBLE, which keeps its layout
                    // space, unlike GONE.
                    if (availablePoint) {
                        String creditLimitString = DutchTextFormatter.formatAmount(this.creditLimit, true, true);
                        String creditLimitText = owner.getFragment().getString(2131886091, new Object[]{creditLimitString});
                        creditLimitAmount.setGravity(Gravity.CENTER_HORIZONTAL);
                        creditLimitAmount.setVisibility(View.VISIBLE);
                        creditLimitAmount.setText(creditLimitText);
                    } else {
                        creditLimitAmount.setVisibility(View.INVISIBLE);
                    }

                    aliasText.setText(this.alias);
                    // The alias and account lines replace the single-space placeholders that
                    // setMotivationText may have left.
                    balanceText.setText(DutchTextFormatter.formatAccountNumber(this.iban));
                } catch (Throwable undeclared) {
                    // onAction declares no checked exceptions, so any Throwable, including one
                    // rethrown from reflection, leaves through sneakyThrow unchanged.
                    throw sneakyThrow(undeclared);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so checked exceptions pass without being
                // declared; it never returns, and its RuntimeException return type only lets
                // callers write throw.
                throw (T) thrown;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }

        /**
         * Gives BalanceUpdater the enclosing fragment for its view and string lookups.
         */
        final BalanceFragment getFragment() {
            return BalanceFragment.this;
        }
    }

    /**
     * Handles broadcast code 7023: it shows the help-store messages for that code as motivation
     * texts, then makes three reflective calls on the delegate with the product alias.
     */
    final class ShortcutHandler implements MarketingApplication.ActionListener {
        private BalanceFragment owner = BalanceFragment.this;

        @Override
        public void onAction(ToolbarCallbacks toolbarCallbacks) {
            try {
                // The returned array must hold at least two messages, because the first two are
                // shown as text and subtext.
                String[] texts = toolbarCallbacks.getHelpStore().getErrorMessages(7023);
                BalanceFragment fragment = owner;
                // Boxed once and reused as the boolean argument of the second and third reflective
                // calls.
                Boolean disabled = false;
                BalanceFragment.setMotivationTexts(fragment, texts[0], texts[1]);
                ChatSettings toolbarCallbacksAdapter = toolbarCallbacks.getChatSettings();
                LocaleContextWrapper localStateful = toolbarCallbacksAdapter.delegate;
                String productNo = toolbarCallbacksAdapter.getAlias(false);
                try {
                    // invoke takes arguments by position to match the getMethod parameter types
                    // (String, int); the boxed 0 is unboxed for the int parameter.
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = productNo;
                    ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4,
                            693 - KeyEvent.getDeadChar(0, 0), (char) View.MeasureSpec.getSize(0)))
                            .getMethod("IconCompatParcelizer", String.class, int.class).invoke(localStateful, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The delegate and alias are read again before each call instead of being reused
                // from the previous call.
                LocaleContextWrapper localStateful1 = toolbarCallbacksAdapter.delegate;
                String productNo1 = toolbarCallbacksAdapter.getAlias(false);
                try {
                    Object[] args = new Object[2];
                    args[1] = disabled;
                    args[0] = productNo1;
                    ((Class) ClassResolver.resolve(4 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 693,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                            .getMethod("Keep", String.class, boolean.class).invoke(localStateful1, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                LocaleContextWrapper localStateful2 = toolbarCallbacksAdapter.delegate;
                String productNo2 = toolbarCallbacksAdapter.getAlias(false);
                try {
                    Object[] args = new Object[2];
                    args[1] = disabled;
                    args[0] = productNo2;
                    ((Class) ClassResolver.resolve(4 - (Process.myPid() >> 22),
                            693 - View.combineMeasuredStates(0, 0),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getMethod("AppCompatViewInflater", String.class, boolean.class).invoke(localStateful2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Runs once the view is created. A reflective call on the delegate returns an Integer: nonzero
     * means an account should be selected, and zero shows the motivation texts.
     */
    final class LoadingHandler implements MarketingApplication.ActionListener {
        private BalanceFragment owner = BalanceFragment.this;

        @Override
        public void onAction(ToolbarCallbacks toolbarCallbacks) {
            try {
                ChatSettings toolbarCallbacksAdapter = toolbarCallbacks.getChatSettings();
                LocaleContextWrapper localStateful = toolbarCallbacksAdapter.delegate;
                String productNo = toolbarCallbacksAdapter.getAlias(false);
                boolean availablePoint;
                try {
                    Object[] args = {productNo};
                    // Only intValue() != 0 matters; the exact nonzero value is ignored.
                    availablePoint = ((Integer) ((Class) ClassResolver.resolve(Gravity.getAbsoluteGravity(0, 0) + 4,
                            693 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (TextUtils.indexOf("", '0', 0) + 1)))
                            .getMethod("ImmLeaksCleaner", String.class).invoke(localStateful, args)).intValue() != 0;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (availablePoint) {
                    selectAccount(toolbarCallbacks);
                } else {
                    BalanceFragment.showMotivationTexts(owner);
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        // Retries every 100 ms until the host provides an account key or the view is destroyed.
        final void selectAccount(ToolbarCallbacks toolbarCallbacks) {
            // A null listener means the host is detached or the view is destroyed, which ends the
            // retry chain.
            if (BalanceFragment.getListener(owner) == null) {
                return;
            }
            // The listener is read again rather than cached, so a retry always asks the current
            // host.
            AccountKey accountKey = BalanceFragment.getListener(owner).getAccountKey();
            if (accountKey != null) {
                toolbarCallbacks.useAccount(accountKey);
            } else {
                // Each retry is a new delayed post that checks the listener again first. If the
                // key appears after 250 ms, the calls at 0, 100 and 200 ms find null, and the call
                // at 300 ms uses it.
                MainThreadPoster.postDelayed(() -> selectAccount(toolbarCallbacks), 100L);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Same rethrow trick as in the other handlers; it lets onAction pass on reflective
            // errors without declaring them.
            throw (T) thrown;
        }
    }
}
