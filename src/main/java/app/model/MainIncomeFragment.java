/*
 * A fragment takes an account id and reference from its arguments and registers a local broadcast
 * receiver for two actions. It then shows a progress bar and asks the toolbar callbacks to sync
 * with those account values. When a matching broadcast arrives, the receiver restarts loader 2,
 * which queries forecast transactions for the account. The first record's amount and label fill
 * the content views, or a no-income title is shown and the buttons are hidden. The host context
 * must implement HostCallbacks, since the fragment casts it on attach.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import nl.snsbank.snsbankieren.R;

public final class MainIncomeFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static int seedB;
    private static int seedA = 1;
    /**
     * Four 16-bit keys used in each decode round: keyB and keyC when updating the second char of a
     * pair, keyA and keyD when updating the first.
     */
    private static char keyA = '\u806b';
    private static char keyC = '\ua26b';
    private static char keyB = '\ucc81';
    private static char keyD = '\uff99';

    /**
     * Set in onAttachContext, so setAdapter and setDropDownHorizontalOffset fail with a
     * NullPointerException if they run before attach.
     */
    private HostCallbacks host;
    /**
     * Created and registered in read() and unregistered in setPopupTheme(); that same instance
     * must reach unregisterReceiver, or the registration stays behind.
     */
    private ActionReceiver receiver;

    /**
     * Both account values come from the arguments in read(); showMenu and onCreateLoader use them,
     * so read() must run first.
     */
    private String accountId;
    private int accountRef;

    private ProgressBar progressBar;
    /**
     * groupContent swaps with the progress bar; groupButtons is hidden only when no income is
     * found.
     */
    private AccessibilityEventSource groupContent;
    private AccessibilityEventSource groupButtons;

    private TextView titleView;
    private TextView descriptionView;
    private TextView amountView;
    private Button nextButton;

    /**
     * Lets ActionReceiver hand any broadcast that does not match its own action to the fragment's
     * instance handleIntent.
     */
    static void handleIntent(MainIncomeFragment fragment, Intent intent) {
        int i = seedA + 19;
        seedB = i % 128;
        int parity = i % 2;
        fragment.handleIntent(intent);
        int i2 = seedB + 55;
        seedA = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Passes the cursor on to onIncomeLoaded, which binds the first record and hides the progress
     * bar.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int i = seedA + 11;
        seedB = i % 128;
        int parity = i % 2;
        onIncomeLoaded(data);
        int i2 = seedB + 21;
        seedA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int trap = 88 / 0;
    }

    /**
     * Stores the id and reference under the same two keys that read() looks up later, then
     * attaches the bundle through setCheckable before returning the fragment.
     */
    public static MainIncomeFragment newInstance(String accountId, int accountRef) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ACCOUNT_ID", accountId);
        bundle.putInt("EXTRA_ACCOUNT_REF", accountRef);
        MainIncomeFragment fragment_income = new MainIncomeFragment();
        fragment_income.setCheckable(bundle);
        int i2 = seedB + 85;
        seedA = i2 % 128;
        int parity = i2 % 2;
        return fragment_income;
    }

    /**
     * Copies the account values from the arguments bundle when one exists, then builds a filter
     * with two decoded actions and registers a new receiver for it.
     */
    @Override
    public final void read(Bundle bundle) {
        int i = seedB + 21;
        seedA = i % 128;
        int parity = i % 2;
        super.read(bundle);
        // A null bundle leaves accountId null and accountRef 0, and both still flow into the sync
        // request and the loader URI.
        Bundle arguments = setPopupCallback();
        if (arguments != null) {
            int i2 = seedA + 69;
            seedB = i2 % 128;
            if (i2 % 2 != 0) {
                this.accountId = arguments.getString("EXTRA_ACCOUNT_ID");
                this.accountRef = arguments.getInt("EXTRA_ACCOUNT_REF");
                int trap = 57 / 0;
            } else {
                this.accountId = arguments.getString("EXTRA_ACCOUNT_ID");
                this.accountRef = arguments.getInt("EXTRA_ACCOUNT_REF");
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        int firstLength = TextUtils.getCapsMode("", 0, 0) + 69;
        char[] cArr = {};
        Object[] firstAction = new Object[1];
        decode(firstLength, cArr, firstAction);
        intentFilter.addAction(((String) firstAction[0]).intern());
        // resolveSizeAndState(0, 0, 0) returns 0, so the second action is decoded with length 66.
        int secondLength = 66 - View.resolveSizeAndState(0, 0, 0);
        char[] cArr2 = {};
        Object[] secondAction = new Object[1];
        decode(secondLength, cArr2, secondAction);
        intentFilter.addAction(((String) secondAction[0]).intern());
        // The byte-argument constructor reaches the private one, which binds the receiver to this
        // fragment.
        this.receiver = new ActionReceiver((byte) 0);
        LocalBroadcasts.getInstance(setCheckable())
                .registerReceiver(this.receiver, intentFilter);
    }

    /**
     * After the base setup, sets the title and starts the sync through showMenu. This needs
     * onViewReady to have run first, because showProgress uses the bound views.
     */
    @Override
    public final void setDropDownBackgroundResource() {
        int i = seedA + 7;
        seedB = i % 128;
        if (i % 2 != 0) {
            super.setDropDownBackgroundResource();
            setTitle(2131888009);
            showMenu();
            int length = ((Object[]) null).length;
        } else {
            super.setDropDownBackgroundResource();
            setTitle(2131888009);
            showMenu();
        }
        int i2 = seedA + 99;
        seedB = i2 % 128;
        int parity = i2 % 2;
    }

    /**
     * The cast throws ClassCastException if the context does not implement HostCallbacks.
     */
    @Override
    public final void onAttachContext(Context context) {
        int i = seedA + 105;
        seedB = i % 128;
        if (i % 2 == 0) {
            super.onAttachContext(context);
            this.host = (HostCallbacks) context;
        } else {
            super.onAttachContext(context);
            this.host = (HostCallbacks) context;
            int trap = 31 / 0;
        }
        int i2 = seedB + 93;
        seedA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((MainIncomeFragment) null).superHashCode();
    }

    /**
     * Shows the progress bar, then sends a bundle with a false flag, the account reference and the
     * account id to requestSync. The keys are decoded at call time.
     */
    private void showMenu() {
        showProgress();
        Bundle bundle = new Bundle();
        // Shifting the scroll delay right by 16 gives 0 for any delay under 65536, so the length
        // is 27; the same reasoning gives 39 for the id key.
        int flagLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27;
        char[] cArr = {};
        Object[] flagKey = new Object[1];
        decode(flagLength, cArr, flagKey);
        bundle.putBoolean(((String) flagKey[0]).intern(), false);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Subtracts the sign of the timeout from 41, so any positive timeout gives 40, zero gives
        // 41 and a negative one gives 42.
        int refLength = 41 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        char[] cArr2 = {};
        Object[] refKey = new Object[1];
        decode(refLength, cArr2, refKey);
        bundle.putInt(((String) refKey[0]).intern(), this.accountRef);
        int idLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 39;
        char[] cArr3 = {};
        Object[] idKey = new Object[1];
        decode(idLength, cArr3, idKey);
        bundle.putString(((String) idKey[0]).intern(), this.accountId);
        // The progress bar stays visible until the loader delivers data; this call does not hide
        // it.
        getToolbarCallbacks().requestSync(bundle);
        int i2 = seedB + 13;
        seedA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((MainIncomeFragment) null).superHashCode();
    }

    /**
     * Unregisters the receiver that read() registered before the base teardown, so no broadcast
     * can reach the fragment's views after that point.
     */
    @Override
    public final void setPopupTheme() {
        int i = seedA + 57;
        seedB = i % 128;
        if (i % 2 == 0) {
            LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(this.receiver);
            super.setPopupTheme();
        } else {
            LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(this.receiver);
            super.setPopupTheme();
            ((MainIncomeFragment) null).superHashCode();
        }
    }

    /**
     * Binds every view the fragment later touches; showProgress, hideProgress and bindIncome all
     * need these fields to be non-null.
     */
    @Override
    public final void onViewReady(View view, Bundle bundle) {
        super.onViewReady(view, bundle);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.groupContent = (AccessibilityEventSource) view.findViewById(R.id.group_content);
        this.groupButtons = (AccessibilityEventSource) view.findViewById(R.id.group_buttons);
        this.titleView = (TextView) view.findViewById(R.id.textViewOnboardingMainIncomeTitle);
        this.descriptionView = (TextView) view.findViewById(R.id.textViewOnboardingMainIncomeDescription);
        this.amountView = (TextView) view.findViewById(R.id.textViewOnboardingMainIncomeAmount);
        this.nextButton = (Button) view.findViewById(R.id.buttonOnboardingMainIncomeNext);
        // The cancel button is kept only as a local, since it is used only to attach its listener.
        View findViewById = (Button) view.findViewById(R.id.buttonOnboardingMainIncomeCancel);
        this.nextButton.setOnClickListener(new SettingsAdapterClickListener(this));
        findViewById.setOnClickListener(new HorizontalOffsetClickListener(this));
        int i = seedB + 13;
        seedA = i % 128;
        if (i % 2 != 0) {
            return;
        }
        ((MainIncomeFragment) null).superHashCode();
    }

    /**
     * Forwards to the host's setContentHeight; it has no state of its own.
     */
    public final void setAdapter() {
        int i = seedA + 9;
        seedB = i % 128;
        if (i % 2 != 0) {
            this.host.setContentHeight();
            ((MainIncomeFragment) null).superHashCode();
            return;
        }
        this.host.setContentHeight();
    }

    /**
     * Forwards to the host's setGroupDividerEnabled.
     */
    public final void setDropDownHorizontalOffset() {
        int i = seedA + 11;
        seedB = i % 128;
        int parity = i % 2;
        this.host.setGroupDividerEnabled();
        int i2 = seedB + 13;
        seedA = i2 % 128;
        int parity2 = i2 % 2;
    }

    /**
     * Ignores the id and bundle and always queries the forecast-transactions URI for the current
     * accountId.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Uri uri = UriFactory.ForecastTransactions.uri(this.accountId);
        // Null projection, selection and sort order request every column in the provider's default
        // order.
        CursorLoader loader = new CursorLoader(setCheckable(), uri, null, null, null, null);
        int i2 = seedA + 111;
        seedB = i2 % 128;
        int parity = i2 % 2;
        return loader;
    }

    /**
     * Reads only the first record; when there is none, both values stay null and bindIncome shows
     * the no-income state.
     */
    private void onIncomeLoaded(Cursor cursor) {
        ParcelableAmount parcelableAmount = null;
        String label = null;
        int i = seedB + 123;
        seedA = i % 128;
        int parity = i % 2;
        MessageRecord record = TransactionCursorReader.readFirstRecord(cursor);
        if (parity == 0) {
            ((MainIncomeFragment) null).superHashCode();
        }
        if (record != null) {
            int i2 = seedB + 37;
            seedA = i2 % 128;
            if (i2 % 2 != 0) {
                parcelableAmount = record.amount;
                label = record.label;
            } else {
                parcelableAmount = record.amount;
                label = record.label;
                int length = ((Object[]) null).length;
            }
        }
        // Binds before hideProgress, so the content group becomes visible already filled in.
        bindIncome(parcelableAmount, label);
        hideProgress();
    }

    /**
     * Income counts as present only when both the amount object and its value are non-null;
     * otherwise the title says no income was found.
     */
    private void bindIncome(ParcelableAmount parcelableAmount, String label) {
        int i = seedA + 43;
        seedB = i % 128;
        int parity = i % 2;
        boolean hasAmount = false;
        if (parity != 0) {
            int trap = 43 / 0;
        }
        if (parcelableAmount != null && parcelableAmount.value != null) {
            int i2 = seedB + 79;
            seedA = i2 % 128;
            if (i2 % 2 != 0) {
                hasAmount = true;
            }
        }
        if (hasAmount) {
            // Formats the value with both flags set and passes the result through normalize before
            // showing it.
            String formattedAmount = PhoneNumbers.normalize(DutchTextFormatter.formatAmount(parcelableAmount.value, true, true));
            this.amountView.setText(formattedAmount);
            this.titleView.setText("We zoeken je gegevens erbij. Is dit je belangrijkste inkomen?");
            // The label may be null here; it is set as is.
            this.descriptionView.setText(label);
            return;
        }
        this.titleView.setText("Geen inkomen gevonden.");
        // INVISIBLE rather than GONE keeps the buttons' space in the layout.
        this.groupButtons.setVisibility(View.INVISIBLE);
        int i3 = seedB + 47;
        seedA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * The content group becomes GONE, so only the progress bar takes space; hideProgress reverses
     * both views.
     */
    private void showProgress() {
        int i = seedA + 89;
        seedB = i % 128;
        int parity = i % 2;
        this.progressBar.setVisibility(View.VISIBLE);
        this.groupContent.setVisibility(View.GONE);
        int i2 = seedB + 3;
        seedA = i2 % 128;
        int parity2 = i2 % 2;
    }

    private void hideProgress() {
        int i = seedB + 103;
        seedA = i % 128;
        int parity = i % 2;
        this.progressBar.setVisibility(View.GONE);
        this.groupContent.setVisibility(View.VISIBLE);
        int i2 = seedB + 81;
        seedA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    // Deciphers the given char pairs block by block and keeps the first "length" chars.
    private static void decode(int length, char[] data, Object[] out) {
        String str;
        // The position index is a shared static field, so the lock keeps concurrent decodes from
        // moving each other's cursor.
        synchronized (UrlInterceptRegistry.lock) {
            char[] result = new char[data.length];
            UrlInterceptRegistry.position = 0;
            char[] block = new char[2];
            // Works on two chars at a time and reads data[position + 1], so data needs an even
            // length, or an ArrayIndexOutOfBoundsException follows.
            while (UrlInterceptRegistry.position < data.length) {
                block[0] = data[UrlInterceptRegistry.position];
                block[1] = data[UrlInterceptRegistry.position + 1];
                // Each pair runs 16 rounds; sum starts at 58224, drops by 40503 after each round,
                // and wraps as an int.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyB ^ (block[0] >>> 5) + keyC;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                result[UrlInterceptRegistry.position] = block[0];
                result[UrlInterceptRegistry.position + 1] = block[1];
                UrlInterceptRegistry.position += 2;
            }
            // Keeps only the first length chars of the result, so length must not exceed
            // data.length.
            str = new String(result, 0, length);
        }
        out[0] = str;
    }

    /**
     * The fragment keeps no reference to the cursor, so there is nothing to release here.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        int i = seedB + 17;
        seedA = i % 128;
        int parity = i % 2;
    }

    @Override
    public final int setDropDownWidth() {
        int i = seedA + 101;
        seedB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return 2131888000;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        int i = seedA + 23;
        seedB = i % 128;
        if (i % 2 != 0) {
            int trap = 82 / 0;
        }
        return 2131558525;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Restarts the income loader when its own decoded action arrives and hands every other action
     * back to the fragment.
     */
    final class ActionReceiver extends BroadcastReceiver {
        private static int counter = 1;
        private static int keepCounter;
        /**
         * These static switches choose the decode branch in read(); because useBytes is true, the
         * byte branch runs.
         */
        private static boolean useChars = true;
        private static char[] keyChars = {};
        private static boolean useBytes = true;
        private static int keyOffset = 103;

        /**
         * Holds the enclosing fragment, which is used as the loader owner and as the callbacks.
         */
        private MainIncomeFragment owner;

        private ActionReceiver() {
            this.owner = MainIncomeFragment.this;
        }

        ActionReceiver(byte b) {
            this();
        }

        /**
         * Decodes the expected action on each call and compares it with the intent's action.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            int i = counter + 55;
            keepCounter = i % 128;
            int parity = i % 2;
            String action = intent.getAction();
            // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the offset passed to read() is
            // 127.
            int length = Color.rgb(0, 0, 0) + 16777343;
            byte[] data = {};
            Object[] decoded = new Object[1];
            read(length, null, data, null, decoded);
            if (((String) decoded[0]).intern().equals(action)) {
                int i2 = counter + 45;
                keepCounter = i2 % 128;
                int parity2 = i2 % 2;
                // Restarting loader 2 discards any earlier result and calls onCreateLoader again,
                // so new data goes through onLoadFinished.
                LoaderManager.getInstance(this.owner).restartLoader(2, null, this.owner);
                int i3 = keepCounter + 117;
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    return;
                }
                ((ActionReceiver) null).superHashCode();
                return;
            }
            // Any action that does not match, including a null action, goes to the fragment's
            // handleIntent.
            MainIncomeFragment.handleIntent(this.owner, intent);
        }

        // Maps each index, read back to front, through the key table.
        private static void read(int offset, char[] chars, byte[] bytes, int[] ints, Object[] out) {
            String str;
            // Like decode, this uses a shared static position and length, so it runs under the
            // lock.
            synchronized (UrlInterceptHandler.read) {
                char[] table = keyChars;
                int shift = keyOffset;
                // Checks the byte source first, then chars, then ints; only the byte branch adds
                // the offset, while the other two subtract it.
                if (useBytes) {
                    char[] result = new char[UrlInterceptHandler.write = bytes.length];
                    UrlInterceptHandler.position = 0;
                    while (UrlInterceptHandler.position < UrlInterceptHandler.write) {
                        // For three bytes, result[0] comes from bytes[2] and result[2] from
                        // bytes[0]. Each char is the table entry at byte + offset minus keyOffset.
                        result[UrlInterceptHandler.position] = (char) (table[bytes[UrlInterceptHandler.write
                                - 1 - UrlInterceptHandler.position] + offset] - shift);
                        UrlInterceptHandler.position++;
                    }
                    str = new String(result);
                } else if (useChars) {
                    char[] result = new char[UrlInterceptHandler.write = chars.length];
                    UrlInterceptHandler.position = 0;
                    while (UrlInterceptHandler.position < UrlInterceptHandler.write) {
                        result[UrlInterceptHandler.position] = (char) (table[chars[UrlInterceptHandler.write
                                - 1 - UrlInterceptHandler.position] - offset] - shift);
                        UrlInterceptHandler.position++;
                    }
                    str = new String(result);
                } else {
                    char[] result = new char[UrlInterceptHandler.write = ints.length];
                    UrlInterceptHandler.position = 0;
                    while (UrlInterceptHandler.position < UrlInterceptHandler.write) {
                        result[UrlInterceptHandler.position] = (char) (table[ints[UrlInterceptHandler.write
                                - 1 - UrlInterceptHandler.position] - offset] - shift);
                        UrlInterceptHandler.position++;
                    }
                    str = new String(result);
                }
            }
            out[0] = str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * The attached context must implement this interface; setAdapter and
     * setDropDownHorizontalOffset call its two methods.
     */
    public interface HostCallbacks {
        void setContentHeight();

        void setGroupDividerEnabled();
    }
}
