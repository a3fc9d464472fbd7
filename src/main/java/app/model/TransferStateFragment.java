/*
 * Shows the progress of a transfer as a list of rows and, when it is given both a sequence number
 * and a set number, requests the transfer state again after 0, 3000 and 6000 ms. read() takes the
 * two numbers from the arguments, registers ActionReceiver for two broadcast actions and fills the
 * adapter. scheduleRefresh() sends each request by putting the two numbers into a Bundle for the
 * toolbar callbacks. Each matching broadcast advances stage and rewrites the rows, and the
 * receiver is unregistered on teardown or once stage passes 3. The attached context must implement
 * HostCallbacks.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.lang.Object;
import java.lang.String;
import java.util.TimerTask;

import nl.snsbank.snsbankieren.R;

public final class TransferStateFragment extends BaseFragment implements StateListAdapter.Listener {

    /**
     * Implemented by the hosting context, which is cast to this type on attach, so a host without
     * it fails there with ClassCastException.
     */
    public interface HostCallbacks {
        void previousActivityCompleted();
        void onTransferFinished();
    }

    // ---------- Class fields ----------
    private int stage;

    // ---------- Reference fields ----------
    private HostCallbacks host;
    /**
     * Registered in read() and unregistered in setPopupTheme() or by scheduleRefresh() once stage
     * exceeds 3.
     */
    private ActionReceiver receiver;
    /**
     * Row 0 carries the AgendaMode status and row 1 the subtitle; the receiver rewrites them by
     * those indexes and may append a third row.
     */
    private StateListAdapter adapter;
    /**
     * Polling needs both this and setNumber to be non-null (see hasSequence); either being null
     * selects the manual-transfer layout.
     */
    private String sequenceNumber;
    private String setNumber;

    // ---------- String decoding tables ----------
    private static boolean decodeFromChars = true;
    /**
     * Lookup table for decode(), which indexes it by each input value shifted by the offset.
     */
    private static char[] cipherTable = {};
    /**
     * While this is true, decode() reads only the byte array and ignores the chars and ints
     * arguments.
     */
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from every table entry that decode() looks up.
     */
    private static int cipherKey = 274;

    // ---------- Static factory methods ----------
    public static Comparable newInstance(String sequenceNumber, String setNumber) {
        // The keys written here are the same keys read() reads back, so renaming one side breaks
        // the lookup; the fragment is returned typed as Comparable, so callers must cast it.
        TransferStateFragment f = new TransferStateFragment();
        Bundle b = new Bundle();
        b.putString("EXTRA_SEQUENCE_NUMBER", sequenceNumber);
        b.putString("EXTRA_SET_NUMBER", setNumber);
        f.setCheckable(b);
        return f;
    }

    /**
     * With an empty bundle both numbers read back as null, so the fragment shows the
     * manual-transfer rows and never polls.
     */
    public static Comparable newInstance() {
        TransferStateFragment f = new TransferStateFragment();
        f.setCheckable(new Bundle());
        return f;
    }

    // ---------- Fragment lifecycle ----------
    @Override
    public final void read(Bundle savedInstanceState) {
        super.read(savedInstanceState);

        // Bundle.getString gives null for a missing key, which makes hasSequence() false.
        sequenceNumber = setPopupCallback().getString("EXTRA_SEQUENCE_NUMBER");
        setNumber      = setPopupCallback().getString("EXTRA_SET_NUMBER");

        // register the receiver for both broadcast actions
        Object[] firstDecoded = new Object[1];
        // getPackedPositionGroup(0L) is 0, so the offset passed is 127.
        decode(ExpandableListView.getPackedPositionGroup(0L) + 127, null, new byte[]{}, null, firstDecoded);
        String firstAction = ((String) firstDecoded[0]).intern();
        IntentFilter filter = new IntentFilter(firstAction);
        Object[] secondDecoded = new Object[1];
        // getPackedPositionType(0L) is the group type 0, so this offset is also 127.
        decode(127 - ExpandableListView.getPackedPositionType(0L), null, new byte[]{}, null, secondDecoded);
        String secondAction = ((String) secondDecoded[0]).intern();
        filter.addAction(secondAction);
        receiver = new ActionReceiver();
        // The receiver is registered here, before the first request is scheduled, so that replies
        // to that request can arrive.
        LocalBroadcasts.getInstance(setCheckable()).registerReceiver(receiver, filter);

        adapter = new StateListAdapter(setCheckable(), this);
        // stage counts requests: scheduleRefresh() maps 1, 2 and 3 to delays of 0, 3000 and 6000
        // ms, and stops at any higher value.
        stage = 1;

        // Rows are appended in order, so row 0 is the status and row 1 the subtitle; only the
        // manual branch shows the action on its subtitle row.
        if (hasSequence()) {
            forwardToAdapter(getStringResource(R.string.transfer_state_pending_title), AgendaMode.TO_BE_FORWARDED, false);
            forwardToAdapter(getStringResource(R.string.transfer_state_accepted_subtitle), null, false);

            // schedule the first state request
            scheduleRefresh();
        }
        else {
            forwardToAdapter(getStringResource(R.string.transfer_state_pending_title), AgendaMode.AGENDED, false);
            forwardToAdapter(getStringResource(R.string.transfer_state_manual_transfer_subtitle), null, true);
        }

        // Needed so that the menu-inflation override runs and menu_main appears.
        setHasOptionsMenu(true);
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        super.RemoteActionCompatParcelizer(context);
        // The cast ties the host to HostCallbacks; both menu handling and onAction() call through
        // this field.
        host = (HostCallbacks) context;
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);
        // The adapter is created in read(), so read() must have run before this view callback or
        // the list gets a null adapter.
        final ListView listView = view.findViewById(R.id.fragment_transfer_state_listView);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setClickable(false);
    }

    // menu wiring
    @Override
    public final void RemoteActionCompatParcelizer(Menu menu, MenuInflater menuInflater) {
        super.RemoteActionCompatParcelizer(menu, menuInflater);
        // menu_main supplies menu_action_done, which the MenuItem handler below consumes.
        menuInflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public final boolean read(MenuItem item) {
        boolean value;
        // The done item is consumed by telling the host the previous activity completed; every
        // other item goes to the superclass.
        if (item.getItemId() == R.id.menu_action_done) {
            host.previousActivityCompleted();
            value = true;
        } else {
            value = super.read(item);
        }
        return value;
    }

    // ---------- Screen configuration ----------
    @Override
    public final void onAction() {
        host.onTransferFinished();
    }

    @Override
    public final int setDropDownWidth() {
        // The title depends on the same test that decides whether polling runs.
        if (hasSequence()) {
            return R.string.transfer_state_title;
        }
        return R.string.transfer_state_title_ocm;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        return 2131558590;
    }

    // UI behavior
    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        // Records a page view each time this callback runs.
        PageTracking.PageViews.track(getHostContext(), R.string.rating_transaction);
    }

    @Override
    public final void setPopupTheme() {
        // Unregistering before the superclass teardown means no broadcast reaches the fragment
        // after it is torn down.
        LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(receiver);
        super.setPopupTheme();
    }

    // ---------- Private helpers ----------
    private boolean hasSequence() {
        boolean value;
        // Both numbers are required; one of them alone counts as no sequence.
        if (sequenceNumber != null && setNumber != null) {
            value = true;
        } else {
            value = false;
        }
        return value;
    }

    private void scheduleRefresh() {
        final ToolbarCallbacks callbacks;
        // Past stage 3 the receiver is dropped and nothing is scheduled, which caps polling at
        // three requests.
        if (stage <= 3) {
            callbacks = getToolbarCallbacks();
        } else {
            LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(receiver);
            return;
        }

        // The task reads the numbers through this reference when it runs, not when it is created.
        final TransferStateFragment self = this;
        TimerTask timerTask = new TimerTask() {

            private static int[] keys = {};

            @Override
            public final void run() {
                // Each run builds a fresh Bundle with two decoded keys holding the two numbers and
                // passes it to the callbacks captured when the task was scheduled.
                Bundle args = new Bundle();
                Object[] firstKey = new Object[1];
                // Drawable.resolveOpacity(0, 0) returns 0 because both opacities are equal, so the
                // requested length is 30.
                decodeBlock(30 - Drawable.resolveOpacity(0, 0), new int[]{}, firstKey);
                args.putString(((String) firstKey[0]).intern(), self.sequenceNumber);
                Object[] secondKey = new Object[1];
                // getPackedPositionChild(0L) is -1 for a group position, so the requested length
                // is 24 - (-1) = 25.
                decodeBlock(24 - ExpandableListView.getPackedPositionChild(0L), new int[]{}, secondKey);
                args.putString(((String) secondKey[0]).intern(), self.setNumber);
                callbacks.setTitle(args);
            }

            // decodes an obfuscated string into objArr[0]
            private static void decodeBlock(int n, int[] intArr, Object[] objArr) {
                // The block counters and halves live in static fields of WebMessagePort, so the
                // whole routine runs under that lock to keep concurrent callers from mixing state.
                synchronized (WebMessagePort.ComponentActivity$2) {
                    char[] buf = new char[4];
                    // Each input int yields two chars, so n may be at most twice intArr.length.
                    char[] out = new char[intArr.length << 1];
                    // The key words are cloned before WebMessagePort.IconCompatParcelizer works on
                    // them, which leaves the static keys array unchanged between calls.
                    int[] k = (int[]) keys.clone();
                    WebMessagePort.write = 0;

                    // Ints are consumed in pairs, so intArr must have even length or the second
                    // read runs past the end.
                    while (WebMessagePort.write < intArr.length) {
                        int hi = intArr[WebMessagePort.write];
                        buf[0] = (char) (hi >> 16);
                        buf[1] = (char) hi;
                        int lo = intArr[WebMessagePort.write + 1];
                        buf[2] = (char) (lo >> 16);
                        buf[3] = (char) lo;

                        // The four 16-bit chars are rebuilt into two 32-bit halves, the left and
                        // right inputs to the rounds.
                        WebMessagePort.RemoteActionCompatParcelizer = (buf[0] << 16) + buf[1];
                        WebMessagePort.read = (buf[2] << 16) + buf[3];
                        WebMessagePort.IconCompatParcelizer(k);

                        // Each of the 16 rounds XORs the left half with one key word, mixes it
                        // into the right half through WebMessagePort.read and swaps the halves.
                        for (int round = 0; round < 16; round++) {
                            WebMessagePort.RemoteActionCompatParcelizer ^= k[round];
                            WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer) ^ WebMessagePort.read;

                            int t = WebMessagePort.RemoteActionCompatParcelizer;
                            WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                            WebMessagePort.read = t;
                        }

                        // Swaps the halves back, cancelling the swap made at the end of the last
                        // round.
                        int tt = WebMessagePort.RemoteActionCompatParcelizer;
                        WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                        WebMessagePort.read = tt;

                        // The last two key words, k[16] and k[17], are applied after the rounds.
                        WebMessagePort.read ^= k[16];
                        WebMessagePort.RemoteActionCompatParcelizer ^= k[17];

                        int L = WebMessagePort.RemoteActionCompatParcelizer;
                        int R = WebMessagePort.read;
                        buf[0] = (char) (L >>> 16);
                        buf[1] = (char) L;
                        buf[2] = (char) (R >>> 16);
                        buf[3] = (char) R;

                        WebMessagePort.IconCompatParcelizer(k);

                        // The four chars of the block land at twice the block's int index, keeping
                        // output in input order.
                        out[(WebMessagePort.write << 1)]     = buf[0];
                        out[(WebMessagePort.write << 1) + 1] = buf[1];
                        out[(WebMessagePort.write << 1) + 2] = buf[2];
                        out[(WebMessagePort.write << 1) + 3] = buf[3];

                        WebMessagePort.write += 2;
                    }

                    // Only the first n chars become the string.
                    objArr[0] = new String(out, 0, n);
                }
            }

        };

        // Stage 1 runs at once, stage 2 after 3000 ms and stage 3 after 6000 ms; the stage check
        // above has already rejected any other value.
        if (stage == 1) {
            DelayedTaskScheduler.schedule(timerTask, 0);
            return;
        } else if (stage == 2) {
            DelayedTaskScheduler.schedule(timerTask, 3000);
            return;
        } else if (stage == 3) {
            DelayedTaskScheduler.schedule(timerTask, 6000);
            return;
        }
    }

    private void forwardToAdapter(String title, AgendaMode agendaMode, boolean actionVisible) {
        // Appends a row, so call order sets its index.
        adapter.addItem(title, agendaMode, actionVisible);
    }

    private void applyState(int index, String title, AgendaMode agendaMode, boolean actionVisible) {
        // Rewrites an existing row and passes the current stage along with it.
        adapter.updateItem(index, title, agendaMode, stage, actionVisible);
    }

    private void refreshIfAllowed() {
        // The refresh runs when contentLoaded or itemInvoker is true, and is skipped only when
        // both are false.
        ToolbarCallbacks toolbar = getToolbarCallbacks();
        ChatSettings settings = toolbar.setAutoSizeTextTypeWithDefaults();
        if (!settings.contentLoaded) {
            if (!settings.itemInvoker) {
                return;
            }
        }
        toolbar.setAdapter();
    }

    // decodes an obfuscated string into out[0]
    private static void decode(int offset, char[] chars, byte[] bytes, int[] ints, Object[] out) {
        String decoded;
        // Shared counters live in static fields of UrlInterceptHandler, hence the lock.
        synchronized (UrlInterceptHandler.read) {
            char[] table = cipherTable;
            int key = cipherKey;
            if (decodeFromBytes) {
                // Input is read back to front: output char i is table[bytes[len - 1 - i] + offset]
                // - key.
                char[] result = new char[UrlInterceptHandler.write = bytes.length];
                UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                    result[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (table[bytes[UrlInterceptHandler.write
                            - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] + offset] - key);
                    UrlInterceptHandler.RemoteActionCompatParcelizer++;
                }
                decoded = new String(result);
            } else if (decodeFromChars) {
                // In this branch and the int branch the offset is subtracted before the table
                // lookup rather than added.
                char[] result = new char[UrlInterceptHandler.write = chars.length];
                UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                    result[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (table[chars[UrlInterceptHandler.write
                            - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] - offset] - key);
                    UrlInterceptHandler.RemoteActionCompatParcelizer++;
                }
                decoded = new String(result);
            } else {
                char[] result = new char[UrlInterceptHandler.write = ints.length];
                UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                    result[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (table[ints[UrlInterceptHandler.write
                            - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] - offset] - key);
                    UrlInterceptHandler.RemoteActionCompatParcelizer++;
                }
                decoded = new String(result);
            }
        }
        out[0] = decoded;
    }

    // ---------- Inner type: BroadcastReceiver ----------
    final class ActionReceiver extends BroadcastReceiver {

        /**
         * Seed passed to DecoderState.prepare and multiplied by each position in decodeString's
         * XOR.
         */
        private static long keyLong = 7448142462837742507L;

        // ---------- Outer references ----------
        private TransferStateFragment owner;

        ActionReceiver() {
            // Holds the outer fragment so that onReceive can update its stage and rows.
            owner = TransferStateFragment.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            Object[] firstAction = new Object[1];
            // getMaximumFlingVelocity() is far below 65536, so the shift gives 0 and the argument
            // is 1.
            decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1, new char[]{}, firstAction);
            // Only the first action drives the state machine; the second is handed to
            // handleIntent, and any other action is ignored.
            if (!intentAction.equals(((String) firstAction[0]).intern())) {
                Object[] secondAction = new Object[1];
                decodeString(KeyEvent.getDeadChar(0, 0) + 1, new char[]{}, secondAction);
                if (intentAction.equals(((String) secondAction[0]).intern())) {
                    owner.handleIntent(intent);
                }
                return;
            }

            // stage is advanced before scheduleRefresh() reads it. For example, the third
            // broadcast moves stage from 3 to 4, so no new request is scheduled and the receiver
            // is unregistered.
            owner.stage++;

            Object[] justAddedKey = new Object[1];
            decodeString(TextUtils.indexOf("", "") + 1, new char[]{}, justAddedKey);
            boolean justAdded     = intent.getBooleanExtra(((String) justAddedKey[0]).intern(), false);
            Object[] stateKey = new Object[1];
            // ImageFormat.getBitsPerPixel(0) gives -1 for the unknown format, so the argument is
            // 1, as with TextUtils.indexOf and MeasureSpec.getMode below.
            decodeString(-ImageFormat.getBitsPerPixel(0), new char[]{}, stateKey);
            AgendaMode state         = (AgendaMode) intent.getParcelableExtra(((String) stateKey[0]).intern());
            Object[] accountKey = new Object[1];
            decodeString(View.MeasureSpec.getMode(0) + 1, new char[]{}, accountKey);
            String accountNumber  = intent.getStringExtra(((String) accountKey[0]).intern());

            // The cases are tried in order: PROCESSED counts as finished only when justAdded is
            // set, and otherwise falls through to the polling path at the end.
            if (justAdded && state == AgendaMode.PROCESSED) {
                owner.applyState(0, null, state, justAdded);
                owner.applyState(1, owner.getStringResource(R.string.account_transfer_processed), null, justAdded);
                owner.refreshIfAllowed();
                return;
            }
            if (state == AgendaMode.REJECTED || state == AgendaMode.CANCELLED) {
                // A rejected or cancelled transfer also appends the formatted account number as a
                // third row.
                String maskedAccount = DutchTextFormatter.OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(accountNumber);
                owner.applyState(0, null, state, justAdded);
                owner.applyState(1, owner.getStringResource(R.string.account_transfer_cancelled), null, justAdded);
                owner.forwardToAdapter(maskedAccount, null, justAdded);
                return;
            }
            // A scheduled transfer ends polling here without rescheduling, showing the
            // manual-transfer subtitle.
            if (state == AgendaMode.AGENDED || state == AgendaMode.AGENDED_ALL) {
                owner.applyState(0, null, state, justAdded);
                owner.applyState(1, owner.getStringResource(R.string.transfer_state_manual_transfer_subtitle), null, justAdded);
                return;
            }
            // Any other state asks again; once stage has reached 4 no request follows, so the rows
            // are marked done instead.
            owner.scheduleRefresh();
            if (owner.stage == 4) {
                owner.applyState(0, null, state, justAdded);
                owner.applyState(1, owner.getStringResource(R.string.account_transfer_done), null, justAdded);
            }
        }

        // decodes an obfuscated string into objArr[0]
        private static void decodeString(int n, char[] chars, Object[] objArr) {
            // DecoderState.prepare returns a buffer whose first four chars act as key. Each later
            // char is XORed with key char index % 4 and with the low 16 bits of position ×
            // keyLong, where position counts from 0, and those first four chars are dropped from
            // the result.
            synchronized (DecoderState.lock) {
                char[] buf = DecoderState.prepare(keyLong, chars, n);
                DecoderState.index = 4;

                while (DecoderState.index < buf.length) {
                    DecoderState.position = DecoderState.index - 4;
                    char ch = buf[DecoderState.index];
                    ch ^= buf[DecoderState.index % 4];
                    ch ^= (char) (DecoderState.position * keyLong);
                    buf[DecoderState.index] = ch;
                    DecoderState.index++;
                }

                objArr[0] = new String(buf, 4, buf.length - 4);
            }
        }
    }

}
