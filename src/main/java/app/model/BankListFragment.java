package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import nl.snsbank.snsbankieren.R;

public final class BankListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, BankCursorAdapter.BankListener {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    private static int flowIndex;

    // Row width and lookup table used by decodeString(byte, char[], int, Object[]).
    private static char tableWidth = '\u0005';
    private static char[] decodeTable = {};

    private Callback callback;

    private BankCursorAdapter adapter;

    private TextView loadingText;

    private ProgressBar loadingProgress;

    private StateReceiver receiver;

    private RecyclerView recyclerView;

    // Lets the receiver hand an intent it does not handle itself back to the fragment.
    static void forwardIntent(BankListFragment fragment, Intent intent) {
        int step = flowCounter + 113;
        flowIndex = step % 128;
        int parity = step % 2;
        try {
            fragment.handleIntent(intent);
        } catch (java.lang.Exception e) {
            throw e;
        }
        int nextStep = flowCounter + 65;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 45 : 14) != 14) {
            try {
                int length = ((java.lang.Object[]) null).length;
                return;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        try {
            int current;
            java.lang.Exception failure;
            try {
                current = BankListFragment.flowIndex;
            } catch (java.lang.Exception caught) {
                failure = caught;
                throw failure;
            }
            int step = current + 53;
            int next = step % 128;
            try {
                flowCounter = next;
            } catch (java.lang.Exception caught) {
                throw caught;
            }
            int parity = step % 2;
            bindCursor(data);
            int currentAfter;
            try {
                currentAfter = BankListFragment.flowIndex;
            } catch (java.lang.Exception caught) {
                failure = caught;
                throw failure;
            }
            int nextStep = currentAfter + 87;
            int nextValue = nextStep % 128;
            try {
                flowCounter = nextValue;
            } catch (java.lang.Exception caught) {
                failure = caught;
                throw failure;
            }
            int nextParity = nextStep % 2;
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Comparable create() {
        BankListFragment fragment = new BankListFragment();
        int branch;
        try {
            int step = flowIndex + 27;
            flowCounter = step % 128;
            branch = step % 2 == 0 ? 18 : 73;
        } catch (java.lang.Exception e) {
            throw e;
        }
        if (branch != 73) {
            try {
                int unused = 53 / 0;
                return fragment;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        return fragment;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        int step = flowCounter + 73;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            super.RemoteActionCompatParcelizer(context);
            Callback attached;
            try {
                attached = (Callback) context;
            } catch (java.lang.Exception e) {
                throw e;
            }
            try {
                this.callback = attached;
            } catch (java.lang.Exception e) {
                throw e;
            }
        } else {
            super.RemoteActionCompatParcelizer(context);
            this.callback = (Callback) context;
            try {
                ((BankListFragment) null).superHashCode();
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void read(Bundle bundle) {
        super.read(bundle);
        byte offset = (byte) (59 - (ViewConfiguration.getTapTimeout() >> 16));
        char[] encoded = {};
        int length = 40 - (KeyEvent.getMaxKeyCode() >> 16);
        java.lang.Object[] decoded = new java.lang.Object[1];
        decodeString(offset, encoded, length, decoded);
        java.lang.String action = ((java.lang.String) decoded[0]).intern();
        IntentFilter intentFilter = new IntentFilter(action);
        long threadTime = SystemClock.currentThreadTimeMillis();
        byte secondOffset = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 41);
        char[] secondEncoded = {};
        int secondLength = ExpandableListView.getPackedPositionGroup(0L) + 37;
        java.lang.Object[] secondDecoded = new java.lang.Object[1];
        decodeString(secondOffset, secondEncoded, secondLength, secondDecoded);
        intentFilter.addAction(((java.lang.String) secondDecoded[0]).intern());
        this.receiver = new StateReceiver((byte) 0);
        LocalBroadcasts.getInstance(setCheckable())
                .registerReceiver(this.receiver, intentFilter);
        getToolbarCallbacks().setExpandedActionViewsExclusive();
        int step = flowCounter + 13;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 53 : 16) != 16) {
            try {
                ((BankListFragment) null).superHashCode();
                return;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);
        this.loadingProgress = (ProgressBar) view.findViewById(R.id.recyclerview_loadingProgress);
        this.loadingText = (TextView) view.findViewById(R.id.recyclerview_loadingProgressText);
        RecyclerView list = this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        setIcon();
        list.setLayoutManager(new LinearLayoutManager(setIcon()));
        androidx.fragment.app.FragmentActivity host = setCheckable();
        BankCursorAdapter bankCursorAdapter = this.adapter = new BankCursorAdapter(host, null, this);
        this.recyclerView.setAdapter(bankCursorAdapter);
        int step = flowIndex + 39;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void setDropDownBackgroundResource() {
        int step = flowIndex + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        super.setDropDownBackgroundResource();
        setTitle(2131886688);
        int nextStep = flowIndex + 101;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 56 : 91) != 56) {
            return;
        }
        try {
            ((BankListFragment) null).superHashCode();
            return;
        } catch (java.lang.Throwable e) {
            throw e;
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = new CursorLoader(setCheckable(), UriFactory.Entries.write(), null,
                null, null, null);
        try {
            int step = flowIndex + 7;
            flowCounter = step % 128;
            int parity = step % 2;
            return loader;
        } catch (java.lang.Exception e) {
            throw e;
        }
    }

    private void bindCursor(Cursor cursor) {
        try {
            int branch = cursor.getCount() > 0 ? 24 : 11;
            int one = 1;
            int hasRows;
            if (branch != 11) {
                int step = flowCounter + 123;
                BankListFragment.flowIndex = step % 128;
                int parity = step % 2;
                int nextStep = BankListFragment.flowIndex + 85;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                hasRows = 1;
            } else {
                hasRows = 0;
            }
            this.recyclerView.setVisibility(View.VISIBLE);
            View loadingTextView = this.loadingText;
            int visibility;
            if ((hasRows != 0 ? 53 : 99) != 99) {
                int step = BankListFragment.flowIndex + 57;
                flowCounter = step % 128;
                int parity = step % 2;
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            loadingTextView.setVisibility(visibility);
            if ((hasRows == 0 ? 0 : one) == 0) {
                int current;
                java.lang.Exception failure;
                try {
                    current = BankListFragment.flowIndex;
                } catch (java.lang.Exception caught) {
                    failure = caught;
                    throw failure;
                }
                int step = current + 59;
                int next = step % 128;
                try {
                    flowCounter = next;
                } catch (java.lang.Exception caught) {
                    failure = caught;
                    throw failure;
                }
                int parity = step % 2;
                TextView textView;
                try {
                    textView = this.loadingText;
                } catch (java.lang.Exception caught) {
                    failure = caught;
                    throw failure;
                }
                try {
                    textView.setText("Door een technische storing kunnen we geen banken tonen. Probeer het later nog een keer.");
                } catch (java.lang.Exception caught) {
                    throw caught;
                }
            }
            this.loadingProgress.setVisibility(View.GONE);
            this.adapter.swapCursor(cursor);
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        int step = flowIndex + 57;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            try {
                this.adapter.swapCursor((Cursor) null);
            } catch (java.lang.Exception e) {
                throw e;
            }
        } else {
            this.adapter.swapCursor((Cursor) null);
            try {
                int length = ((java.lang.Object[]) null).length;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        int nextStep = flowIndex + 79;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int unused = 14 / 0;
            return;
        } catch (java.lang.Throwable e) {
            throw e;
        }
    }

    @Override
    public final void Keep() {
        int step = flowCounter + 117;
        flowIndex = step % 128;
        int parity = step % 2;
        this.callback = null;
        super.Keep();
        int nextStep = flowIndex + 51;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void setPopupTheme() {
        int step = flowIndex + 49;
        flowCounter = step % 128;
        int parity = step % 2;
        LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(this.receiver);
        super.setPopupTheme();
        int nextStep = flowCounter + 25;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 60 : 49) != 49) {
            try {
                int length = ((java.lang.Object[]) null).length;
                return;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onBankClick(StringRecord bank) {
        try {
            java.lang.String name = bank.name;
            java.lang.String logoUrl = bank.bic;
            java.lang.String note = bank.providerKey;
            java.lang.String authorisationUrl = bank.authorizeUrl;
            java.lang.String state = Uri.parse(authorisationUrl).getQueryParameter("state");
            BankInfo bankInfo = new BankInfo(name, logoUrl, note, state);
            AccountData accountData = getToolbarCallbacks().getAccountData();
            AccountKey accountKey = accountData.key;
            java.lang.String accountName = accountData.read(false);
            try {
                java.lang.Object[] arguments = new java.lang.Object[2];
                arguments[1] = bankInfo;
                arguments[0] = accountName;
                ((java.lang.Class) ClassResolver.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 4,
                        693 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                        .getMethod("", java.lang.String.class, BankInfo.class).invoke(accountKey, arguments);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.callback.onStateChanged(authorisationUrl);
            int step = flowCounter + 67;
            flowIndex = step % 128;
            int parity = step % 2;
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Pairwise substitution over decodeTable, followed by an XOR of every character with 0x359a.
    private static void decodeString(byte offset, char[] encoded, int length, java.lang.Object[] out) {
        java.lang.String result;
        synchronized (PairCipherState.lock) {
            char[] table = BankListFragment.decodeTable;
            char width = BankListFragment.tableWidth;
            char[] chars = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                chars[pairEnd] = (char) (encoded[pairEnd] - offset);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairEnd) {
                    PairCipherState.first = encoded[PairCipherState.index];
                    PairCipherState.second = encoded[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        chars[PairCipherState.index] = (char) (PairCipherState.first - offset);
                        chars[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width;
                            PairCipherState.secondRow = (PairCipherState.secondRow + width - 1)
                                    % width;
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            chars[PairCipherState.index] = table[firstIndex];
                            chars[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1)
                                    % width;
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            chars[PairCipherState.index] = table[firstIndex];
                            chars[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            chars[PairCipherState.index] = table[firstIndex];
                            chars[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                chars[i] ^= 0x359a;
            }
            result = new java.lang.String(chars);
        }
        out[0] = result;
    }

    @Override
    public final int setDropDownWidth() {
        int step = flowCounter + 17;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 65 : 98) != 98) {
            try {
                ((BankListFragment) null).superHashCode();
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        int nextStep = flowIndex + 117;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 59 : 13) != 13) {
            try {
                int unused = 49 / 0;
                return 2131887961;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        return 2131887961;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        int step = flowCounter + 27;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 42 : 80) == 42) {
            try {
                int length = ((java.lang.Object[]) null).length;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        return 2131558470;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown)
            throws T {
        throw (T) thrown;
    }

    final class StateReceiver extends BroadcastReceiver {
        private static long keyMask;
        private static int keyOffset;
        private static int receiverCounter = 1;
        private static int receiverIndex;
        private static char keySeed = '\u9ec2';
        private BankListFragment fragment;

        private StateReceiver() {
            this.fragment = BankListFragment.this;
        }

        StateReceiver(byte unused) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            int step = receiverCounter + 47;
            receiverIndex = step % 128;
            int branch = step % 2 != 0 ? 16 : 53;
            int choice = 1;
            resolved: {
                unmatched: {
                    java.lang.String action;
                    if (branch != 53) {
                        action = intent.getAction();
                        int hashCode = action.hashCode();
                        try {
                            int unused = 73 / 0;
                        } catch (java.lang.Throwable e) {
                            throw e;
                        }
                        if (hashCode != -476860422) {
                            break unmatched;
                        }
                    } else {
                        action = intent.getAction();
                        if (action.hashCode() != -476860422) {
                            break unmatched;
                        }
                    }
                    char[] carrySeed = {};
                    char[] encoded = {};
                    char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 25286);
                    char[] stateSeed = {};
                    int carryShift = ViewConfiguration.getLongPressTimeout() >> 16;
                    java.lang.Object[] decoded;
                    java.lang.Object[] result = decoded = new java.lang.Object[1];
                    decodeStream(carrySeed, encoded, key, stateSeed, carryShift, decoded);
                    if ((action.equals(((java.lang.String) result[0]).intern()) ? 90 : 22) == 90) {
                        int matchStep = receiverCounter + 81;
                        receiverIndex = matchStep % 128;
                        if (matchStep % 2 != 0) {
                            break resolved;
                        }
                        choice = 0;
                        break resolved;
                    }
                }
                choice = -1;
                int fallbackStep = receiverIndex + 53;
                receiverCounter = fallbackStep % 128;
                int fallbackParity = fallbackStep % 2;
            }
            if (choice != 0) {
                BankListFragment.forwardIntent(this.fragment, intent);
                return;
            }
            this.fragment.getLoaderManager().restartLoader(0, null, this.fragment);
        }

        // Decodes with a keystream derived from the two seed arrays and the key fields.
        private static void decodeStream(char[] carrySeed, char[] encoded, char key, char[] stateSeed, int carryShift, java.lang.Object[] out) {
            java.lang.String result;
            synchronized (StreamCipherState.lock) {
                char[] state = (char[]) stateSeed.clone();
                char[] carry = (char[]) carrySeed.clone();
                state[0] = (char) (key ^ state[0]);
                carry[2] += (char) carryShift;
                int length = encoded.length;
                char[] chars = new char[length];
                StreamCipherState.index = 0;
                while (StreamCipherState.index < length) {
                    int carryIndex = (StreamCipherState.index + 2) % 4;
                    int stateIndex = (StreamCipherState.index + 3) % 4;
                    StreamCipherState.value = (char) ((state[StreamCipherState.index
                            % 4] * 32718 + carry[carryIndex]) % 65535);
                    carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                    state[stateIndex] = StreamCipherState.value;
                    int position = StreamCipherState.index;
                    char encodedChar = encoded[StreamCipherState.index];
                    chars[position] = (char) (int) (state[stateIndex] ^ encodedChar ^ keyMask ^ keyOffset ^ keySeed);
                    StreamCipherState.index++;
                }
                result = new java.lang.String(chars);
            }
            out[0] = result;
        }
    }

    public interface Callback {
        void onStateChanged(java.lang.String authorisationUrl);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
