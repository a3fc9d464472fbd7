/*
 * A screen that shows an account's safe-to-spend budget as a calendar view above a date-range
 * child fragment, plus a message that appears when the budget drops below zero. onCreate reads the
 * selected day and account number from the arguments and registers a local broadcast receiver.
 * That receiver restarts loader 0, which queries the budget URI for the account. bindCursor turns
 * the cursor into an AmountSummary and then either builds the views once, updates the existing
 * calendar in place, or hands the selected day back to the host when the summary is empty. Two
 * flags in a per-alias store decide the message's visibility, and both are read and written
 * through reflectively resolved methods.
 */
package app.model;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

public final class SafeToSpendFragment extends BaseFragment implements DateRangeFragment.Listener, LoaderManager.LoaderCallbacks {

    /**
     * Subtracted from every character in decode after the per-call offset is added. It is static
     * and mutable, so changing it alters every key decoded afterwards.
     */
    private static int charOffset = 108;

    /**
     * Callbacks the hosting activity must implement; onAttach casts the context to this type, so
     * any other host fails with a ClassCastException.
     */
    public interface Activity {
        void refresh();

        void setSelectedIndex(int i);

        void updateToolbar();
    }

    /**
     * Listens on the local broadcast actions registered in onCreate. One action reloads the budget
     * data and every other action is forwarded to handleIntent.
     */
    final class BudgetReceiver extends BroadcastReceiver {
        /**
         * Round keys for decodeAction: KEY2 and KEY3 feed the update of the second character of
         * each pair, KEY0 and KEY1 the first.
         */
        private static char KEY0 = '\u6a3d';
        private static char KEY1 = '\u3f2c';
        private static char KEY2 = '\u9e3c';
        private static char KEY3 = '\u3826';
        /**
         * Captures the enclosing fragment once, so the receiver calls back into the instance that
         * created it.
         */
        private SafeToSpendFragment fragment;

        private BudgetReceiver() {
            this.fragment = SafeToSpendFragment.this;
        }

        /**
         * The comparison is a cheap hashCode check first, and the string is decoded and compared
         * with equals only when the hash matches. A hash mismatch and an equals mismatch both
         * leave match at -1 and fall through to handleIntent.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int match;
            if (action.hashCode() == -38220474) {
                int length = 69 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char[] cArr = new char[0];
                Object[] objArr = new Object[1];
                decodeAction(length, cArr, objArr);
                if (action.equals(((String) objArr[0]).intern())) {
                    match = 0;
                } else {
                    match = -1;
                }
            } else {
                match = -1;
            }
            if (match != 0) {
                this.fragment.handleIntent(intent);
                return;
            }
            // Restarting rather than initialising loader 0 forces a fresh query, and this fragment
            // receives the callbacks.
            this.fragment.getLoaderManager().restartLoader(0, null, this.fragment);
        }

        // Decodes an obfuscated string by deciphering it two characters at a time.
        private static void decodeAction(int length, char[] chars, Object[] out) {
            String result;
            // FeistelState.index is shared static state, so the lock keeps two threads from
            // interleaving their walk over the array.
            synchronized (FeistelState.lock) {
                char[] decoded = new char[chars.length];
                FeistelState.index = 0;
                char[] block = new char[2];
                // Characters are consumed in pairs and index + 1 is read on every pass, so the
                // input length must be even.
                while (FeistelState.index < chars.length) {
                    block[0] = chars[FeistelState.index];
                    block[1] = chars[FeistelState.index + 1];
                    // sum starts at its final round value and is reduced by the same step after
                    // each of the 16 rounds, undoing the rounds in reverse order. All char
                    // arithmetic wraps modulo 65536.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= block[0] + sum ^ (block[0] << 4) + KEY2 ^ (block[0] >>> 5) + KEY3;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + KEY0 ^ (block[1] >>> 5) + KEY1;
                        sum -= 40503;
                    }
                    decoded[FeistelState.index] = block[0];
                    decoded[FeistelState.index + 1] = block[1];
                    FeistelState.index += 2;
                }
                // Only the first length characters become the result, which drops any padding
                // added to fill the last pair.
                result = new String(decoded, 0, length);
            }
            out[0] = result;
        }
    }

    /**
     * Builds the fragment with its arguments: accountRef is stored as an int and accountId as a
     * string, each under a key produced by decode. onCreate must decode the same two keys,
     * otherwise getInt yields 0 and getString yields null.
     */
    public static SafeToSpendFragment newInstance(int accountRef, String accountId) {
        Bundle bundle = new Bundle();
        char[] cArr = new char[0];
        int length = View.getDefaultSize(0, 0) + 40;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int offset = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 186;
        int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
        Object[] objArr = new Object[1];
        decode(false, cArr, length, offset, rotation, objArr);
        bundle.putInt(((String) objArr[0]).intern(), accountRef);
        char[] cArr2 = new char[0];
        int length2 = TextUtils.getOffsetAfter("", 0) + 39;
        int offset2 = 186 - (ViewConfiguration.getTapTimeout() >> 16);
        int rotation2 = MotionEvent.axisFromString("") + 35;
        Object[] objArr2 = new Object[1];
        decode(true, cArr2, length2, offset2, rotation2, objArr2);
        bundle.putString(((String) objArr2[0]).intern(), accountId);
        SafeToSpendFragment safeToSpendFragment = new SafeToSpendFragment();
        safeToSpendFragment.setArguments(bundle);
        return safeToSpendFragment;
    }

    /**
     * Set in onAttach and used for refresh, setSelectedIndex and updateToolbar requests.
     */
    private SafeToSpendFragment.Activity host;

    private android.widget.LinearLayout loadingView;

    /**
     * Smaller of the overview container's width and height after the first layout, passed as the
     * calendar size. It holds 0 until that layout pass has run.
     */
    private int mode;

    private DateRangeFragment dateRangeFragment;

    private androidx.fragment.app.FragmentTransaction transaction;

    private android.widget.LinearLayout overviewContainer;

    private String accountNumber;
    /**
     * Stays null until the first non-empty summary. Its presence is what lets bindCursor tell a
     * first bind from an update.
     */
    private CalendarView2 calendarView;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it outlives the pause and resume
     * cycle.
     */
    private BroadcastReceiver receiver;

    private android.view.View negativeBudgetMessage;

    private TextView messageText;

    private MessageButton dismissButton;

    /**
     * Day taken from the int argument. It is sent back to the host when the summary is empty and
     * pushed into the toolbar state bundle.
     */
    private int selectedDay;

    private AmountSummary amountSummary;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.host = (Activity) context;
    }

    /**
     * Reads the day and account number, then registers the receiver for two actions before
     * enabling the options menu.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, only the options menu is enabled: selectedDay stays 0, accountNumber
        // stays null and no receiver is created.
        if (getArguments() == null) {
            setHasOptionsMenu(true);
            return;
        }
        Bundle arguments = getArguments();
        char[] cArr = new char[0];
        int length = ExpandableListView.getPackedPositionChild(0L) + 41;
        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 186;
        int rotation = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
        Object[] objArr = new Object[1];
        decode(false, cArr, length, offset, rotation, objArr);
        // These decode arguments mirror the int key in newInstance, so the day read here is the
        // value stored there.
        this.selectedDay = arguments.getInt(((String) objArr[0]).intern());
        Bundle arguments2 = getArguments();
        char[] cArr2 = new char[0];
        int length2 = 39 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedCpuTime = Process.getElapsedCpuTime();
        int offset2 = 187 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int rotation2 = 34 - TextUtils.indexOf("", "", 0);
        Object[] objArr2 = new Object[1];
        decode(true, cArr2, length2, offset2, rotation2, objArr2);
        this.accountNumber = arguments2.getString(((String) objArr2[0]).intern());
        IntentFilter intentFilter = new IntentFilter();
        char[] cArr3 = new char[0];
        int length3 = View.resolveSize(0, 0) + 69;
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset3 = 185 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
        int rotation3 = 25 - View.combineMeasuredStates(0, 0);
        Object[] objArr3 = new Object[1];
        decode(false, cArr3, length3, offset3, rotation3, objArr3);
        // Two actions are registered, but BudgetReceiver compares against only one of them to
        // decide on a reload.
        intentFilter.addAction(((String) objArr3[0]).intern());
        char[] cArr4 = new char[0];
        int length4 = 66 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int offset4 = 185 - KeyEvent.keyCodeFromString("");
        float pointLength = PointF.length(0.0f, 0.0f);
        int rotation4 = 15 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1);
        Object[] objArr4 = new Object[1];
        decode(false, cArr4, length4, offset4, rotation4, objArr4);
        intentFilter.addAction(((String) objArr4[0]).intern());
        this.receiver = new BudgetReceiver();
        LocalBroadcasts.getInstance(getHostContext()).registerReceiver(this.receiver, intentFilter);
        setHasOptionsMenu(true);
    }

    @Override
    public final int getLayoutId() {
        return 2131558529;
    }

    /**
     * Binds the views and shows the loading view until bindAmount hides it. It also wires the
     * message and dismiss listeners, sets the fixed HTML message text, and measures the container
     * once it is laid out.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.overviewContainer = (LinearLayout) view.findViewById(R.id.fragment_safe_to_spend_overview_top_container);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.fragment_safe_to_spend_loading);
        this.loadingView = linearLayout;
        linearLayout.setVisibility(View.VISIBLE);
        this.negativeBudgetMessage = view.findViewById(R.id.negative_budget_message);
        this.negativeBudgetMessage.setOnClickListener(new WriteOffsetClickListener(this));
        this.messageText = (TextView) view.findViewById(R.id.message_text);
        setTitleOptional();
        this.messageText.setText(Html.fromHtml("Je budget is minder dan \u20ac 0. Bij <b><u>Zelf regelen</u></b> bepaal je hoe je extra inkomsten meetellen."));
        this.dismissButton = (MessageButton) view.findViewById(R.id.message_dismiss_button);
        this.dismissButton.setOnClickListener(new SetupAdapterClickListener(this));
        final SafeToSpendFragment owner = this;
        this.overviewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // The listener removes itself on its first call, so mode is measured exactly once
                // per view.
                owner.overviewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SafeToSpendFragment ownerNow = owner;
                // Taking the minimum gives a square calendar size; for example, a 1080 by 700
                // container gives 700.
                ownerNow.mode = Math.min(ownerNow.overviewContainer.getWidth(), owner.overviewContainer.getHeight());
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pushes the state bundle with the flag false while visible; onStop pushes it again with
        // true.
        setStateBundle(false);
    }

    /**
     * Packs the flag, selectedDay and accountNumber under decoded keys and hands them to the
     * toolbar callbacks. The int and string keys are decoded with the same arguments as in
     * newInstance.
     */
    private void setStateBundle(boolean z) {
        Bundle bundle = new Bundle();
        char[] cArr = new char[0];
        int length = -16777189 - Color.rgb(0, 0, 0);
        int offset = 184 - TextUtils.getOffsetAfter("", 0);
        int rotation = -MotionEvent.axisFromString("");
        Object[] objArr = new Object[1];
        decode(true, cArr, length, offset, rotation, objArr);
        bundle.putBoolean(((String) objArr[0]).intern(), z);
        char[] cArr2 = new char[0];
        int length2 = 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int offset2 = 185 - TextUtils.indexOf("", '0', 0, 0);
        float pointLength = PointF.length(0.0f, 0.0f);
        int rotation2 = 6 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1);
        Object[] objArr2 = new Object[1];
        decode(false, cArr2, length2, offset2, rotation2, objArr2);
        bundle.putInt(((String) objArr2[0]).intern(), this.selectedDay);
        char[] cArr3 = new char[0];
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length3 = (convertQuartSecToDecDegrees > 0.0d ? 1 : convertQuartSecToDecDegrees == 0.0d ? 0 : -1) + 39;
        int offset3 = 186 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int rotation3 = Color.green(0) + 34;
        Object[] objArr3 = new Object[1];
        decode(true, cArr3, length3, offset3, rotation3, objArr3);
        bundle.putString(((String) objArr3[0]).intern(), this.accountNumber);
        getToolbarCallbacks().setOverflowState(bundle);
    }

    /**
     * Destroying loader 0 stops cursor callbacks while paused. The receiver stays registered and
     * can restart the loader.
     */
    @Override
    public final void onPause() {
        getLoaderManager().destroyLoader(0);
        super.onPause();
    }

    /**
     * Unregisters the receiver created in onCreate.
     */
    @Override
    public final void onDestroy() {
        LocalBroadcasts.getInstance(requireContext()).unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    /**
     * Reached through onDismissClicked. It hides the message at once, then stores TRUE under the
     * dismissed key for the current alias, so the next updateNegativeBudgetMessage keeps it
     * hidden.
     */
    private void markDismissed() {
        try {
            this.negativeBudgetMessage.setVisibility(View.GONE);
            SafeToSpendSync syncState = getToolbarCallbacks().getOverflowState();
            SafeToSpendStore store = syncState.store;
            String key = syncState.settings.getAlias(false);
            LocaleContextWrapper localeContext = store.localeContext;
            Boolean dismissed = Boolean.TRUE;
            // The store is written through a reflectively resolved class.
            try {
                Object[] objArr = new Object[3];
                objArr[2] = dismissed;
                objArr[1] = "safeToSpendIsNegativeBudgetMessageDismissed";
                objArr[0] = key;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) ClassResolver.resolve(5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        693 - TextUtils.indexOf("", "", 0),
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                        .getMethod("write", String.class, String.class, Object.class)
                        .invoke(localeContext, objArr);
            } catch (Throwable th) {
                // Reflection wraps failures from the invoked method, so the cause is rethrown to
                // surface the original exception. A failure with no cause is rethrown as is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Stores the same dismissed flag as markDismissed without touching the view, then asks the
     * host to refresh.
     */
    private void saveDismissed() {
        try {
            SafeToSpendSync syncState = getToolbarCallbacks().getOverflowState();
            SafeToSpendStore store = syncState.store;
            String key = syncState.settings.getAlias(false);
            LocaleContextWrapper localeContext = store.localeContext;
            Boolean dismissed = Boolean.TRUE;
            try {
                Object[] objArr = new Object[3];
                objArr[2] = dismissed;
                objArr[1] = "safeToSpendIsNegativeBudgetMessageDismissed";
                objArr[0] = key;
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) ClassResolver.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3,
                        693 - View.combineMeasuredStates(0, 0),
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                        .getMethod("write", String.class, String.class, Object.class)
                        .invoke(localeContext, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Runs only after the write succeeded, because a failed write throws before this line.
            this.host.refresh();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns false when the child back stack is empty. Otherwise it pops one entry as a side
     * effect and returns true.
     */
    public final boolean hasItems() {
        if (getItemCount() <= 0) {
            return false;
        }
        keepAlive();
        return true;
    }

    public final void refreshBudget() {
        saveDismissed();
    }

    /**
     * Does nothing until the calendar exists, because the calendar is created lazily in
     * initCalendarView.
     */
    @Override
    public final void setDaySelected(int day) {
        if (this.calendarView != null) {
            this.calendarView.setDaySelected(day);
        }
    }

    private void keepAlive() {
        getChildFragmentManager().popBackStack();
    }

    private int getItemCount() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    /**
     * Creates the calendar only once and replaces whatever the overview container held, including
     * any placeholder. Day taps on the calendar are routed to showPage.
     */
    private void initCalendarView(int size, AmountSummary amountSummary) {
        if (this.calendarView == null) {
            final SafeToSpendFragment owner = this;
            this.calendarView = new CalendarView2(getContext(), size, amountSummary, day -> owner.showPage(day));
            this.overviewContainer.removeAllViews();
            this.overviewContainer.addView(this.calendarView);
        }
    }

    /**
     * Each call creates a new DateRangeFragment and replaces the bottom frame with it, so the
     * stored reference always points at the latest instance.
     */
    private void loadSummary(AmountSummary amountSummary) {
        this.transaction = getChildFragmentManager().beginTransaction();
        this.dateRangeFragment = DateRangeFragment.newInstance(amountSummary, this.accountNumber);
        this.transaction.replace(R.id.fragment_safe_to_spend_overview_bottom_frame_layout, this.dateRangeFragment, null);
        this.transaction.commit();
    }

    /**
     * Update path for an existing calendar: it swaps in the new summary, redraws the days, clears
     * any selected pop-up and refreshes the centre badge amount.
     */
    private void hideCalendarView(AmountSummary amountSummary) {
        CalendarView2 calendarView = this.calendarView;
        calendarView.summary = amountSummary;
        calendarView.updateDays(false);
        if (calendarView.selectedPopUp != null) {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(300L);
            // The alpha is set to 0 before the fade starts, so the pop-up stays invisible once the
            // 300 ms animation ends.
            calendarView.selectedPopUp.setAlpha(0.0f);
            calendarView.selectedPopUp.startAnimation(animation);
        }
        calendarView.selectedPopUp = null;
        calendarView.centerBadge.setAmountText(calendarView.summary.amount);
    }

    /**
     * The id is ignored: every loader queries the budget URI for accountNumber with no projection,
     * selection or sort order.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Uri uri = ProviderContract2.Budget.buildUri(this.accountNumber);
        return new CursorLoader(requireContext(), uri, null, null, null, null);
    }

    @Override
    public final void onLoaderReset(Loader type) {
    }

    /**
     * Forwards the raw result to bindCursor, which handles only loader id 0.
     */
    @Override
    public final void onLoadFinished(Loader type, Object data) {
        bindCursor(type, (Cursor) data);
    }

    /**
     * Reads the add-income flag (default false) before parsing, because the cursor reader uses it
     * when building the AmountSummary.
     */
    private void bindCursor(Loader<Cursor> loader, Cursor cursor) {
        try {
            SafeToSpendSync syncState = getToolbarCallbacks().getOverflowState();
            SafeToSpendStore store = syncState.store;
            String key = syncState.settings.getAlias(false);
            LocaleContextWrapper localeContext = store.localeContext;
            boolean addIncome;
            try {
                Object[] objArr = new Object[3];
                objArr[2] = false;
                objArr[1] = "safeToSpendAddIncomeToBudget";
                objArr[0] = key;
                addIncome = (Boolean) ((Class) ClassResolver.resolve(4 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        693 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) ExpandableListView.getPackedPositionGroup(0L)))
                        .getMethod("ComponentActivity$2", String.class, String.class, boolean.class)
                        .invoke(localeContext, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (loader.getId() == 0) {
                // Captured before the summary is replaced, so it reflects whether the calendar was
                // built by an earlier bind.
                boolean hadSummary = this.calendarView != null;
                this.amountSummary = TransactionCursorReader.readAmountSummary(cursor, addIncome);
                updateNegativeBudgetMessage();
                AmountSummary summary = this.amountSummary;
                // A summary missing either date, or with no messages, counts as empty. The host
                // then gets selectedDay and the views are left untouched, with the loading view
                // still showing on a first bind.
                boolean isEmpty = summary.startDate == null || summary.endDate == null
                        || summary.messages == null || summary.messages.isEmpty();
                if (isEmpty) {
                    this.host.setSelectedIndex(this.selectedDay);
                    return;
                }
                // When the calendar already exists it is updated in place instead of rebuilding
                // the views and child fragment.
                if (hadSummary) {
                    hideCalendarView(this.amountSummary);
                    return;
                }
                bindAmount(this.amountSummary);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Shows the message only when the amount is below zero, income is not added to the budget and
     * the message was not dismissed. A null amount leaves the visibility unchanged.
     */
    private void updateNegativeBudgetMessage() {
        try {
            BigDecimal amount = this.amountSummary.amount;
            if (amount != null) {
                boolean isNegative = amount.compareTo(BigDecimal.ZERO) < 0;
                boolean addIncome;
                boolean isDismissed;
                SafeToSpendSync syncState = getToolbarCallbacks().getOverflowState();
                SafeToSpendStore store = syncState.store;
                String key = syncState.settings.getAlias(false);
                LocaleContextWrapper localeContext = store.localeContext;
                try {
                    Object[] objArr = new Object[3];
                    objArr[2] = false;
                    objArr[1] = "safeToSpendAddIncomeToBudget";
                    objArr[0] = key;
                    int index = 3 - TextUtils.lastIndexOf("", '0');
                    int offset = Color.red(0) + 693;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    addIncome = (Boolean) ((Class) ClassResolver.resolve(index, offset,
                            (char) (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)))
                            .getMethod("ComponentActivity$2", String.class, String.class, boolean.class)
                            .invoke(localeContext, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                SafeToSpendSync syncState2 = getToolbarCallbacks().getOverflowState();
                SafeToSpendStore store2 = syncState2.store;
                String key2 = syncState2.settings.getAlias(false);
                LocaleContextWrapper localeContext2 = store2.localeContext;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = false;
                    objArr2[1] = "safeToSpendIsNegativeBudgetMessageDismissed";
                    objArr2[0] = key2;
                    int index = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    isDismissed = (Boolean) ((Class) ClassResolver.resolve(index,
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 692,
                            (char) (Process.myPid() >> 22)))
                            .getMethod("ComponentActivity$2", String.class, String.class, boolean.class)
                            .invoke(localeContext2, objArr2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Example: an amount of -12.50 with both flags false shows the message, while the
                // same amount with add-income true hides it.
                boolean visible = isNegative && !addIncome && !isDismissed;
                this.negativeBudgetMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * First-bind path: it hides the loading view, builds the calendar at the measured size and
     * attaches the date-range fragment.
     */
    private void bindAmount(AmountSummary amountSummary) {
        this.loadingView.setVisibility(View.GONE);
        initCalendarView(this.mode, amountSummary);
        loadSummary(amountSummary);
    }

    /**
     * Ignored until loadSummary has created the date-range fragment.
     */
    private void showPage(int position) {
        if (this.dateRangeFragment != null) {
            this.dateRangeFragment.showItem(position);
        }
    }

    @Override
    public final int getTheme() {
        return 2131888022;
    }

    /**
     * Called by the date-range fragment's listener, so paging there keeps the page shown in step.
     */
    @Override
    public final void onPageSelected(int position) {
        showPage(position);
    }

    public final void onDismissClicked() {
        markDismissed();
    }

    @Override
    public final void onStop() {
        super.onStop();
        setStateBundle(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(2131623952, menu);
    }

    /**
     * The help item is handled by asking the host to update its toolbar; any other item goes to
     * the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_help) {
            this.host.updateToolbar();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Decodes an obfuscated string: shifts every character, rotates the result and optionally reverses it.
    private static void decode(boolean reverse, char[] chars, int length, int offset, int rotation, Object[] out) {
        // The shared CharDecoderState fields are used as loop state, so the whole decode runs
        // under its lock. The chars array must hold at least length entries.
        String result;
        synchronized (CharDecoderState.lock) {
            char[] decoded = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                CharDecoderState.current = chars[CharDecoderState.index];
                // The cast wraps modulo 65536. For example, a character of value 100 with offset
                // 186 becomes 286 and then 178 after charOffset 108 is subtracted.
                decoded[CharDecoderState.index] = (char) (CharDecoderState.current + offset);
                decoded[CharDecoderState.index] -= charOffset;
                CharDecoderState.index++;
            }
            // Rotates left by rotation places, which must not exceed length. For example, abcde
            // with rotation 2 copies ab to the tail and cde to the front, giving cdeab.
            if (rotation > 0) {
                CharDecoderState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CharDecoderState.shift, CharDecoderState.shift);
                System.arraycopy(copy, CharDecoderState.shift, decoded, 0, length - CharDecoderState.shift);
            }
            // Reversal runs after rotation, so cdeab would become baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    reversed[CharDecoderState.index] = decoded[length - CharDecoderState.index - 1];
                    CharDecoderState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes through without being declared.
        // The RuntimeException return type only lets callers write throw sneakyThrow(th); the
        // method never returns.
        throw (T) thrown;
    }
}
