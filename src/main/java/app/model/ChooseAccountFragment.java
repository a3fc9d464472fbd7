/*
 * Shows the accounts read from a content provider as single-choice rows and hands the chosen
 * account to the host. In read, a receiver is registered with LocalBroadcasts for two actions
 * decoded from a table, and setPopupTheme unregisters it. On each broadcast it either restarts
 * loader 1 or forwards the intent to handleIntent. The loader callbacks turn the cursor into
 * AccountRowView2 rows, fill the container and swap the progress bar for the content group. The
 * selected AccountInfo2 is saved and restored under one bundle key and re-checked after each
 * reload, and setDropDownVerticalOffset passes it to the ChooseListener taken from the context.
 * Most methods step two static counters modulo 128, and the parity of the result picks a branch.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * The fragment is its own loader callbacks object, so both onCreateLoader and restartLoader pass
 * this.
 */
public final class ChooseAccountFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    // Parameters of the encoded string table read by decode()
    private static int decodeOffset = -406251420;
    /**
     * Added to charSeed in decode to form the first character; decodeOffset is added to every
     * table index.
     */
    private static int charBase = -439505941;
    /**
     * Read by decode only when encodedBytes is null; otherwise encodedBytes is the table for every
     * step.
     */
    private static short[] encodedShorts;
    /**
     * Added to lengthSeed to give the string length; when that sum is -1 the length is read from
     * the table instead, also plus this bias.
     */
    private static int lengthBias = 106;
    private static byte[] encodedBytes = {};

    // State of the branch predicates spread through the methods
    private static int branchCounter;
    /**
     * Starts at 1, so the first step in newInstance stores 1 + 19 = 20 in branchCounter. Each step
     * writes the sum of one counter and an odd constant into the other, modulo 128, and even and
     * odd results lead to different branches.
     */
    private static int branchSeed = 1;

    /**
     * Created and registered in read and unregistered in setPopupTheme, which must receive this
     * same instance.
     */
    private AccountChangedReceiver accountChangedReceiver;
    /**
     * Replaced on every load by buildAccountRows; the row layout and write iterate it, so it is
     * null until the first load finishes.
     */
    private java.util.List<AccountRowView2> accountRows;
    private android.widget.LinearLayout accountContainer;
    private android.widget.Button nextButton;
    private android.widget.ProgressBar progressBar;
    /**
     * Hidden while loading and shown in place of progressBar once the rows are built.
     */
    private AccessibilityEventSource contentGroup;
    /**
     * Set only in RemoteActionCompatParcelizer; setDropDownHorizontalOffset calls it without a
     * null check.
     */
    private ChooseAccountFragment.ChooseListener listener;
    /**
     * Account of the last checked row; it outlives reloads, is saved to the bundle, and the row
     * with the same id is re-checked when rows are laid out.
     */
    private AccountInfo2 selectedAccount;

    /**
     * Compares each broadcast action with a string from decodeChars to choose between restarting
     * the loader and forwarding the intent.
     */
    final class AccountChangedReceiver extends android.content.BroadcastReceiver {
        private static int receiverBranchCounter;
        private static int receiverBranchSeed = 1;
        /**
         * Subtracted from every char in decodeChars after offset is added.
         */
        private static int charShift = 162;

        private AccountChangedReceiver() {
        }

        /**
         * Only delegates to the private constructor so the outer class can create the receiver.
         */
        AccountChangedReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            int step = receiverBranchCounter + 37;
            receiverBranchSeed = step % 128;
            int parity = step % 2;
            // A null action makes equals on the decoded string return false, so such an intent is
            // forwarded.
            String action = intent.getAction();
            char[] encoded = {};
            int length = 52 - TextUtils.indexOf("", "", 0);
            int offset = TextUtils.lastIndexOf("", '0') + 240;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // rotation is 24 plus the sign (-1, 0 or 1) of the zoom controls timeout, so a
            // positive timeout gives 25.
            int rotation = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24;
            Object[] result = new Object[1];
            decodeChars(true, encoded, length, offset, rotation, result);
            // Compared by content through equals. Any other action goes to forwardIntent and
            // returns; a match falls through to the reload.
            if (!((String) result[0]).intern().equals(action)) {
                forwardIntent(ChooseAccountFragment.this, intent);
                int nextStep = receiverBranchSeed + 105;
                receiverBranchCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int fault = ((Object[]) null).length;
                }
                return;
            }
            // Restarting id 1 discards the current load and calls onCreateLoader again, so the
            // rows are rebuilt from fresh cursor data.
            ChooseAccountFragment.this.getLoaderManager().restartLoader(1, null, ChooseAccountFragment.this);
        }

        // Decodes a string from shifted, optionally rotated and reversed chars
        private static void decodeChars(boolean reverse, char[] chars, int length, int offset, int rotation, Object[] result) {
            String decoded;
            // The lock serialises use of the static WebChromeClient fields that serve as loop
            // index and temporary, so two decodes cannot overwrite each other's state.
            synchronized (WebChromeClient.LOCK) {
                char[] buffer = new char[length];
                WebChromeClient.firstInt = 0;
                while (WebChromeClient.firstInt < length) {
                    WebChromeClient.secondInt = chars[WebChromeClient.firstInt];
                    // Each output char is the input plus offset minus charShift, in char
                    // arithmetic, so it wraps modulo 65536.
                    buffer[WebChromeClient.firstInt] = (char) (WebChromeClient.secondInt + offset);
                    buffer[WebChromeClient.firstInt] -= charShift;
                    WebChromeClient.firstInt++;
                }
                // Rotates left: the first rotation chars move to the end, so "abcde" with rotation
                // 2 becomes "cdeab". rotation must not exceed length, or arraycopy throws.
                if (rotation > 0) {
                    WebChromeClient.thirdInt = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(buffer, 0, copy, 0, length);
                    System.arraycopy(copy, 0, buffer, length - WebChromeClient.thirdInt, WebChromeClient.thirdInt);
                    System.arraycopy(copy, WebChromeClient.thirdInt, buffer, 0, length - WebChromeClient.thirdInt);
                }
                // Reversal runs after rotation, turning "cdeab" into "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    WebChromeClient.firstInt = 0;
                    while (WebChromeClient.firstInt < length) {
                        reversed[WebChromeClient.firstInt] = buffer[length - WebChromeClient.firstInt - 1];
                        WebChromeClient.firstInt++;
                    }
                    buffer = reversed;
                }
                decoded = new String(buffer);
            }
            // Set after the lock is released; callers cast result[0] to String.
            result[0] = decoded;
        }
    }

    /**
     * Implemented by the host context; setDropDownHorizontalOffset calls the account method first
     * and then setActionBarHideOffset.
     */
    public interface ChooseListener {
        void IconCompatParcelizer(AccountInfo2 accountInfo2);

        void setActionBarHideOffset();
    }

    /**
     * Static bridge the receiver uses to reach handleIntent on the outer fragment.
     */
    static void forwardIntent(ChooseAccountFragment fragment, Intent intent) {
        int step = branchSeed + 109;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            fragment.handleIntent(intent);
        } else {
            fragment.handleIntent(intent);
            int fault = ((Object[]) null).length;
        }
        int nextStep = branchCounter + 33;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 65 / 0;
        }
    }

    /**
     * Receives the cursor from the loader built in onCreateLoader; both branches pass it to
     * onCursorLoaded.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> type, Cursor data) {
        int step = branchCounter + 7;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            onCursorLoaded(data);
            int fault = ((Object[]) null).length;
        } else {
            onCursorLoaded(data);
        }
    }

    /**
     * Takes no arguments; apart from the new fragment, the call only steps the counters.
     */
    public static ChooseAccountFragment newInstance() {
        ChooseAccountFragment chooseAccountFragment = new ChooseAccountFragment();
        int step = branchSeed + 19;
        branchCounter = step % 128;
        int parity = step % 2;
        return chooseAccountFragment;
    }

    @Override
    public final void read(Bundle bundle) {
        super.read(bundle);
        // A new receiver per call; if read ran twice without setPopupTheme between, the first one
        // would stay registered with no field pointing to it.
        this.accountChangedReceiver = new AccountChangedReceiver((byte) 0);
        android.content.IntentFilter intentFilter = new android.content.IntentFilter();
        float minVolume = AudioTrack.getMinVolume();
        // The five arguments of each decode call come from fixed constants combined with platform
        // calls such as the sign of AudioTrack.getMinVolume.
        int firstCharSeed = 439506006 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int firstIndexSeed = View.getDefaultSize(0, 0) + 406251420;
        short firstShift = (short) View.resolveSize(0, 0);
        int firstLengthSeed = -107 - TextUtils.indexOf("", "");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte firstMask = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        Object[] firstAction = new Object[1];
        decode(firstCharSeed, firstIndexSeed, firstShift, firstLengthSeed, firstMask, firstAction);
        // Both decoded actions go into one filter, so the single receiver gets either one.
        intentFilter.addAction(((String) firstAction[0]).intern());
        int secondCharSeed = View.MeasureSpec.getSize(0) + 439506006;
        int secondIndexSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 406251472;
        short secondShift = (short) (48 - AndroidCharacter.getMirror('0'));
        int secondLengthSeed = View.combineMeasuredStates(0, 0) - 107;
        byte secondMask = (byte) KeyEvent.normalizeMetaState(0);
        Object[] secondAction = new Object[1];
        decode(secondCharSeed, secondIndexSeed, secondShift, secondLengthSeed, secondMask, secondAction);
        intentFilter.addAction(((String) secondAction[0]).intern());
        // Registration uses the context returned by setCheckable; setPopupTheme unregisters
        // through the same path.
        LocalBroadcasts.getInstance(setCheckable()).registerReceiver(this.accountChangedReceiver, intentFilter);
        int step = branchSeed + 15;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle bundle) {
        int step = branchSeed + 5;
        branchCounter = step % 128;
        super.IconCompatParcelizer(view, bundle);
        if (step % 2 != 0) {
            ((ChooseAccountFragment) null).superHashCode();
        }
        // The bundle is null on a fresh start, and selectedAccount then keeps whatever it already
        // held.
        if (bundle != null) {
            int nextStep = branchSeed + 35;
            branchCounter = nextStep % 128;
            int parity = nextStep % 2;
            // Same key as the save in IconCompatParcelizer(Bundle); getParcelable returns null
            // when the key is absent.
            this.selectedAccount = (AccountInfo2) bundle.getParcelable("INSTANCE_STATE_SELECTED_ACCOUNT_INFO");
            int innerStep = branchCounter + 25;
            branchSeed = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        // The casts assume these widget types, and a missing id would leave a null field that
        // later visibility calls dereference.
        this.progressBar = (android.widget.ProgressBar) view.findViewById(nl.snsbank.snsbankieren.R.id.progress_bar);
        this.contentGroup = (AccessibilityEventSource) view.findViewById(nl.snsbank.snsbankieren.R.id.group_content);
        this.accountContainer = (android.widget.LinearLayout) view.findViewById(nl.snsbank.snsbankieren.R.id.accountOnboardingChooseAccountContainer);
        android.widget.Button button = (android.widget.Button) view.findViewById(nl.snsbank.snsbankieren.R.id.buttonOnboardingChooseAccountNext);
        this.nextButton = button;
        // Click handling for the next button goes to a VerticalOffsetClickListener holding this
        // fragment.
        button.setOnClickListener(new VerticalOffsetClickListener(this));
    }

    /**
     * Saves selectedAccount, possibly null, under the key the view method reads back.
     */
    @Override
    public final void IconCompatParcelizer(Bundle bundle) {
        int step = branchCounter + 27;
        branchSeed = step % 128;
        int parity = step % 2;
        super.IconCompatParcelizer(bundle);
        bundle.putParcelable("INSTANCE_STATE_SELECTED_ACCOUNT_INFO", this.selectedAccount);
        int nextStep = branchSeed + 93;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
    }

    /**
     * The cast throws ClassCastException when the context does not implement ChooseListener;
     * nothing else sets listener.
     */
    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        int step = branchCounter + 91;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            super.RemoteActionCompatParcelizer(context);
            this.listener = (ChooseListener) context;
            int fault = 30 / 0;
        } else {
            super.RemoteActionCompatParcelizer(context);
            this.listener = (ChooseListener) context;
        }
        int nextStep = branchCounter + 11;
        branchSeed = nextStep % 128;
        int parity = nextStep % 2;
    }

    @Override
    public final void setPopupTheme() {
        int step = branchSeed + 73;
        branchCounter = step % 128;
        int parity = step % 2;
        // Unregisters before super.setPopupTheme runs, with the receiver instance created in read.
        LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(this.accountChangedReceiver);
        super.setPopupTheme();
        int nextStep = branchSeed + 45;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        int step = branchSeed + 37;
        branchCounter = step % 128;
        int parity = step % 2;
        int nextStep = branchCounter + 123;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return 2131558522;
    }

    @Override
    public final int setDropDownWidth() {
        int step = branchSeed + 3;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 61 / 0;
        }
        int nextStep = branchCounter + 35;
        branchSeed = nextStep % 128;
        int parity = nextStep % 2;
        return 2131887988;
    }

    /**
     * Public entry that hands the current selection to the listener through
     * setDropDownHorizontalOffset.
     */
    public final void setDropDownVerticalOffset() {
        int step = branchSeed + 65;
        branchCounter = step % 128;
        int parity = step % 2;
        setDropDownHorizontalOffset();
        int nextStep = branchCounter + 39;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void setDropDownHorizontalOffset() {
        int step = branchCounter + 7;
        branchSeed = step % 128;
        int parity = step % 2;
        // Needs listener to be set; selectedAccount is still null if no row has been checked, and
        // it is passed as is.
        this.listener.IconCompatParcelizer(this.selectedAccount);
        this.listener.setActionBarHideOffset();
        int nextStep = branchCounter + 3;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void setDropDownBackgroundResource() {
        int step = branchCounter + 99;
        branchSeed = step % 128;
        int parity = step % 2;
        super.setDropDownBackgroundResource();
        // Sets a fixed title, then setCompoundDrawables shows the progress state until
        // onCursorLoaded brings the content back.
        setTitle(2131887990);
        setCompoundDrawables();
        int nextStep = branchSeed + 17;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void setCompoundDrawables() {
        int step = branchCounter + 101;
        branchSeed = step % 128;
        int parity = step % 2;
        // The progress bar is shown before the toolbar callbacks' resetPopupTheme runs.
        setPrompt();
        getToolbarCallbacks().resetPopupTheme();
        int nextStep = branchCounter + 121;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * A reset leaves the current rows and selection as they are.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> type) {
        int step = branchSeed + 105;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Queries the whole provider URI with no projection, selection or sort order; the id and
        // bundle are ignored, so restartLoader(1, null, ...) runs the same query.
        android.net.Uri up = ProviderContract2.IntentSender.IconCompatParcelizer();
        CursorLoader loader = new CursorLoader(setCheckable(), up, null, null, null, null);
        int step = branchCounter + 21;
        branchSeed = step % 128;
        int parity = step % 2;
        return loader;
    }

    private void onCursorLoaded(Cursor cursor) {
        int step = branchCounter + 111;
        branchSeed = step % 128;
        int parity = step % 2;
        // Order matters: rows must exist before the container is filled, and content is shown only
        // once it is filled.
        this.accountRows = buildAccountRows(cursor);
        setCompoundDrawablesRelativeWithIntrinsicBounds();
        setPopupBackgroundResource();
        int nextStep = branchCounter + 13;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((ChooseAccountFragment) null).superHashCode();
        }
    }

    private void setPrompt() {
        int step = branchSeed + 91;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            // Loading state: progress visible, content removed from layout.
            this.progressBar.setVisibility(View.VISIBLE);
            this.contentGroup.setVisibility(View.GONE);
        } else {
            this.progressBar.setVisibility(1);
            this.contentGroup.setVisibility(71);
        }
        int nextStep = branchSeed + 47;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 63 / 0;
        }
    }

    private void setPopupBackgroundResource() {
        int step = branchCounter + 87;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            this.progressBar.setVisibility(35);
            this.contentGroup.setVisibility(1);
        } else {
            // Loaded state: progress removed and the filled content group shown.
            this.progressBar.setVisibility(View.GONE);
            this.contentGroup.setVisibility(View.VISIBLE);
        }
        int nextStep = branchSeed + 17;
        branchCounter = nextStep % 128;
        int parity = nextStep % 2;
    }

    private void setCompoundDrawablesRelativeWithIntrinsicBounds() {
        // Clearing first keeps repeated loads from stacking old rows under new ones.
        this.accountContainer.removeAllViews();
        int size = this.accountRows.size();
        int i = 0;
        while (i < this.accountRows.size()) {
            AccountRowView2 accountRowView2 = this.accountRows.get(i);
            // Both branches record the checked row's account, enable the next button and uncheck
            // every other row through write, which gives single choice.
            accountRowView2.setOnCheckedListener(checkedRow -> {
                int listenerStep = branchCounter + 35;
                branchSeed = listenerStep % 128;
                if (listenerStep % 2 != 0) {
                    this.selectedAccount = checkedRow.accountInfo;
                    this.nextButton.setEnabled(true);
                    write(checkedRow);
                } else {
                    this.selectedAccount = checkedRow.accountInfo;
                    this.nextButton.setEnabled(true);
                    write(checkedRow);
                }
            });
            // The row whose id equals the kept selection's id is re-checked, so a reload or
            // restored state keeps the choice.
            AccountInfo2 accountInfo2 = this.selectedAccount;
            if (accountInfo2 != null) {
                int step = branchCounter + 45;
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    boolean equals = accountInfo2.id.equals(accountRowView2.accountInfo.id);
                    int fault = ((Object[]) null).length;
                    if (equals) {
                        accountRowView2.setRadioButtonChecked(true);
                    }
                } else if (accountInfo2.id.equals(accountRowView2.accountInfo.id)) {
                    accountRowView2.setRadioButtonChecked(true);
                }
            }
            // The last row hides its divider
            if (i == size - 1) {
                // With three rows size is 3, so only the row at index 2 reaches this branch.
                int step = branchCounter + 91;
                branchSeed = step % 128;
                accountRowView2.divider.setVisibility(View.INVISIBLE);
            }
            this.accountContainer.addView(accountRowView2);
            i++;
        }
        int step = branchSeed + 51;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
    }

    private java.util.List<AccountRowView2> buildAccountRows(Cursor cursor) {
        // The cursor's accounts are passed to applyAccountFlags on the overflow state before any
        // row is built from them.
        java.util.List<AccountInfo2> accounts = AccountInfo2.fromCursor(cursor);
        getToolbarCallbacks().getOverflowState().applyAccountFlags(accounts);
        java.util.List<AccountRowView2> rows = new java.util.ArrayList<>();
        int step = branchSeed + 85;
        branchCounter = step % 128;
        int parity = step % 2;
        for (AccountInfo2 accountInfo2 : accounts) {
            AccountRowView2 accountRowView2 = new AccountRowView2(setIcon());
            // The row gets a new AccountInfo2 built from four fields; extra becomes the title, the
            // id formatted by DutchTextFormatter the subtitle, and isOwned the row state.
            accountRowView2.setSafeToSpendAccountInfo(AccountInfo2.create(accountInfo2.id,
                    accountInfo2.accountId, accountInfo2.accountRef, accountInfo2.hasDate));
            accountRowView2.setTitle(accountInfo2.extra);
            accountRowView2.setSubTitle(DutchTextFormatter.formatAccountNumber(accountInfo2.id));
            accountRowView2.setRowState(accountInfo2.isOwned);
            rows.add(accountRowView2);
        }
        int nextStep = branchSeed + 57;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return rows;
    }

    // Unchecks every other row that is still checked
    private void write(AccountRowView2 accountRowView2) {
        int step = branchCounter + 71;
        branchSeed = step % 128;
        int parity = step % 2;
        for (AccountRowView2 otherRow : this.accountRows) {
            // Rows are compared by identity, so the row just checked is left alone, and
            // setRadioButtonChecked(false) is called only on rows that are checked.
            if (otherRow != accountRowView2) {
                int nextStep = branchCounter + 67;
                branchSeed = nextStep % 128;
                int nextParity = nextStep % 2;
                if (otherRow.radioButton.isChecked()) {
                    otherRow.setRadioButtonChecked(false);
                }
            }
        }
    }

    // Decodes an intent action from the encoded string table
    private static void decode(int charSeed, int indexSeed, short shift, int lengthSeed, byte mask, Object[] result) {
        String decoded;
        // The lock serialises use of the static WebBackForwardList fields that serve as table
        // index, current char, previous char and loop counter.
        synchronized (WebBackForwardList.IconCompatParcelizer) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + lengthBias;
            // A length stored in the table sits at decodeOffset + indexSeed; the extra 1 in the
            // start index below keeps that entry out of the characters.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[decodeOffset + indexSeed] + lengthBias);
                } else {
                    length = (short) (encodedShorts[decodeOffset + indexSeed] + lengthBias);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Reading starts at indexSeed + length - 2 + decodeOffset and moves down one entry
                // per char, covering length - 1 entries and ending at indexSeed + decodeOffset, or
                // one entry above it when the length came from the table.
                WebBackForwardList.RemoteActionCompatParcelizer = indexSeed + length - 2 + decodeOffset + (lengthFromTable ? 1 : 0);
                // The first char is charSeed + charBase alone; each later char adds ((entry +
                // shift) ^ mask) to the one before, so a first char of 65 followed by terms 1 and
                // 2 gives "ABD".
                WebBackForwardList.read = (char) (charSeed + charBase);
                builder.append(WebBackForwardList.read);
                WebBackForwardList.write = WebBackForwardList.read;
                WebBackForwardList.ComponentActivity$2 = 1;
                while (WebBackForwardList.ComponentActivity$2 < length) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[WebBackForwardList.RemoteActionCompatParcelizer--];
                        WebBackForwardList.read = (char) (WebBackForwardList.write + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = encodedShorts[WebBackForwardList.RemoteActionCompatParcelizer--];
                        WebBackForwardList.read = (char) (WebBackForwardList.write + ((short) (value + shift) ^ mask));
                    }
                    builder.append(WebBackForwardList.read);
                    WebBackForwardList.write = WebBackForwardList.read;
                    WebBackForwardList.ComponentActivity$2++;
                }
            }
            decoded = builder.toString();
        }
        // Set after the lock is released; callers cast result[0] to String and intern it.
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
