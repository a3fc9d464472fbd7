/*
 * Lists one account's savings goals under a header bar that compares the balance with the goal
 * amount. Two cursor loaders share onCreateLoader and onLoadFinished. The one under loaderId
 * queries the account's transactions URI, and only its row count is kept. Every other id queries
 * the goals URI, whose extras supply balance and goal and whose rows feed the adapter. A local
 * broadcast receiver lives from onStart to onStop; it starts the goals loader, registers a content
 * observer and sets the loaded and changed flags that steer the loading text and the add menu
 * item. The account ref must arrive through newInstance, because onCreate reads it from the
 * arguments.
 */
package app.model;

import androidx.loader.content.CursorLoader;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

public final class SavingsGoalFragment2 extends BaseListFragment
    implements SavingsGoalAdapter.Listener {

    /**
     * Argument key under which newInstance stores the account ref and onCreate reads it back.
     */
    private static final String EXTRA_ACCOUNT_REF = "EXTRA_ACCOUNT_REF";

    // Keys used by decryptString
    private static char teaKey0 = '\uc4df';
    /**
     * Mixing constants read by decryptString in its two update lines of every round.
     */
    private static char teaKey1 = '\u4ecd';
    private static char teaKey2 = '\u6e58';
    private static char teaKey3 = '\u0b44';

    /**
     * Created on the first goals load that has rows and kept after that, so it stays null until
     * then; setUserVisibleHint checks it for null.
     */
    private SavingsGoalAdapter adapter;
    private Callbacks callbacks;
    private InstructionDialogView infoBubble;
    private TextView loadingText;
    private ProgressBar loadingProgress;
    /**
     * Non-null only while registered with the content resolver; unregisterObserver sets it back to
     * null, so the receiver registers at most one observer at a time.
     */
    private ContentObserver observer;
    private ProgressDividerLayout progressDivider;
    private InstructionDialogView unallocatedInfo;
    private StateReceiver receiver;

    /**
     * Id of the transactions loader, chosen once in onCreate.
     */
    private int loaderId;
    /**
     * Id of the goals loader, assigned anew by the receiver on two of its actions; it stays 0
     * until the first of them.
     */
    private int cursorKey;
    private int accountRef;

    /**
     * Null means the transactions loader has not delivered a usable count yet; onStart then sets
     * autoRefresh instead of refreshing.
     */
    private Integer itemCount;
    /**
     * Parsed from the goals cursor extras on each goals load; null when the extra is absent.
     */
    private BigDecimal balance;
    private BigDecimal goal;
    private boolean shouldRefresh;
    /**
     * One-shot flag: set in onStart when the count is unknown, cleared by the first transactions
     * load that sets itemCount, which then calls showContent.
     */
    private boolean autoRefresh;

    /**
     * Factory that puts the account ref into the arguments bundle that onCreate requires.
     */
    public static SavingsGoalFragment2 newInstance(int accountRef) {
        SavingsGoalFragment2 ft = new SavingsGoalFragment2();
        Bundle args = new Bundle();
        args.putInt(EXTRA_ACCOUNT_REF, accountRef);
        ft.setArguments(args);
        return ft;
    }

    /**
     * Number of goal rows in the last goals cursor that reached the list branch; while it is 0, a
     * private account never shows the add item.
     */
    private int rowCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        accountRef = args.getInt(EXTRA_ACCOUNT_REF);
        // Load goal History's using a CursorLoader
        loaderId = findFreeLoaderId(this);
        // A free id avoids clashing with loaders already held by the shared loader manager; this
        // fragment receives the callbacks.
        getLoaderManager().initLoader(loaderId, null, this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement Callbacks.
        callbacks = (Callbacks) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views exist only once the layout is inflated; onLoadFinished and showContent use
        // them.
        infoBubble = (InstructionDialogView) view.findViewById(R.id.savings_goal_overview_infoBubble);
        loadingProgress = (ProgressBar) view.findViewById(R.id.sg_loadingProgress);
        loadingText = (TextView) view.findViewById(R.id.sg_loadingProgressText);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A fresh receiver per start; its loaded and changed flags therefore reset each time the
        // fragment starts.
        receiver = new StateReceiver();
        // Each action name is produced by decryptString into a one-element array and interned; all
        // five go into one filter.
        Object[] firstAction = new Object[1];
        decryptString(TextUtils.indexOf("", '0', 0) + 44, new char[]{}, firstAction);
        IntentFilter filter = new IntentFilter(((String) firstAction[0]).intern());

        Object[] secondAction = new Object[1];
        decryptString(ExpandableListView.getPackedPositionChild(0L) + 47, new char[]{}, secondAction);
        filter.addAction(((String) secondAction[0]).intern());

        Object[] thirdAction = new Object[1];
        decryptString(40 - (ViewConfiguration.getTouchSlop() >> 8), new char[]{}, thirdAction);
        filter.addAction(((String) thirdAction[0]).intern());

        Object[] fourthAction = new Object[1];
        decryptString(TextUtils.getOffsetAfter("", 0) + 45, new char[]{}, fourthAction);
        filter.addAction(((String) fourthAction[0]).intern());

        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] fifthAction = new Object[1];
        decryptString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 44, new char[]{}, fifthAction);
        filter.addAction(((String) fifthAction[0]).intern());
        // LocalBroadcastManager delivers only broadcasts sent within this process, and it calls
        // onReceive on the main thread.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        // When a count is already known, for example after a stop and restart, refresh at once;
        // otherwise the transactions load triggers it.
        if (hasItemCount()) {
            showContent();
        } else {
            // we do not know if there are goals, refresh to make sure
            autoRefresh = true;
        }
    }

    private boolean hasItemCount() {
        return itemCount != null;
    }

    private boolean isPositiveCount() {
        return itemCount != null && itemCount > 0;
    }

    public final void showContent() {
        // Drops any content observer, shows the spinner and asks the toolbar callbacks to refresh;
        // the spinner is hidden again when a goals cursor arrives.
        unregisterObserver();
        loadingProgress.setVisibility(View.VISIBLE);
        getToolbarCallbacks().refresh();
    }

    @Override
    public final void onStop() {
        // Both branches unregister the observer and call super; only the receiver unregistration
        // depends on the null check.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            unregisterObserver();
            super.onStop();
        } else {
            unregisterObserver();
            super.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        // Both loaders are torn down so neither delivers to a destroyed fragment.
        getLoaderManager().destroyLoader(loaderId);
        getLoaderManager().destroyLoader(cursorKey);
        super.onDestroy();
    }

    private void unregisterObserver() {
        // Returning early makes repeated calls harmless, for example from showContent and then
        // onStop.
        if (observer == null) {
            return;
        }

        getActivity().getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MenuItem addGoal = menu.findItem(R.id.menu_action_add);
        if (addGoal != null) {
            // Visibility is recomputed each time the menu is invalidated, which onLoadFinished and
            // the receiver do after changing state.
            addGoal.setVisible(shouldShowAddItem());
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * The add item is shown only when all of these hold: there are goal rows or the account is not
     * private, the item count is above zero, a balance is known, and the receiver has not been
     * marked loaded. For example, a private account with rowCount 0 keeps it hidden whatever the
     * other values are.
     */
    private boolean shouldShowAddItem() {
        boolean hasBalance = balance != null;

        boolean isNotRefreshing = receiver == null || !receiver.isLoaded();
        boolean hasContent = rowCount > 0;

        ChatSettings repository = getToolbarCallbacks().getSettings();
        boolean isPrivateAccount = AccountType.PRIVATE == repository.getAccountType(repository.getAlias(false));

        return (hasContent || !isPrivateAccount) && isPositiveCount() && hasBalance && isNotRefreshing;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        int menuItemId = item.getItemId();
        // The add item is reported as handled without reaching super; any other item goes to
        // super.
        handled = menuItemId != R.id.menu_action_add ? super.onOptionsItemSelected(item) : true;

        if (menuItemId == R.id.menu_action_add) {
            // Hands the host the account ref and the current balance, which may still be null
            // here.
            callbacks.updateAmount(accountRef, balance);
        }

        return handled;
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
        Loader<Cursor> loader;
        if (loaderId == this.loaderId) {
            Uri accountUri = UriFactory.Search.transactionsUri(accountRef, true);
            loader = new CursorLoader(getActivity(), accountUri, null, null, null,
                null);
        } else {
            Uri goalsUri = UriFactory.SavingsGoals.uri(accountRef);
            loader = new CursorLoader(getActivity(), goalsUri, null, null, null, null);
        }
        return loader;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (!isVisible) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.getCursor() != null) {
            CursorWrapper anch = new CursorWrapper(adapter.getCursor());
            anch.hasRows();

            // Iteration continues from the cursor's current position, after the wrapper's hasRows
            // call.
            while (anch.cursor.moveToNext()) {
                boolean isHidden = Boolean.parseBoolean(anch.cursor
                    .getString(anch.cursor.getColumnIndex("isComplete")));
                boolean wasHidden = Boolean.parseBoolean(anch.cursor
                    .getString(anch.cursor.getColumnIndex("isHideBadge")));

                if (isHidden != wasHidden) {
                    Transaction goalHistory = SavingsGoalAdapter.readGoal(anch);
                    Bundle args = new Bundle();
                    goalHistory.complete = isHidden;
                    Object[] key = new Object[1];
                    decryptString(27 - TextUtils.getCapsMode("", 0, 0), new char[]{}, key);
                    args.putParcelable(((String) key[0]).intern(), goalHistory);
                    getToolbarCallbacks().updateGoal(args);
                }
            }
        }

    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        if (loader.getId() == loaderId) {
            // An empty transactions cursor is ignored, leaving itemCount as it was, unless its
            // extras hold false under the decoded key. The default is true, so with count 0 and no
            // such extra this returns; with the extra set to false, itemCount becomes 0.
            if (cursor.getCount() <= 0) {
                Bundle extras = cursor.getExtras();
                Object[] key = new Object[1];
                decryptString(29 - View.MeasureSpec.getSize(0), new char[]{}, key);
                boolean hasGoals = extras.getBoolean(((String) key[0]).intern(), true);
                if (hasGoals) {
                    return;
                }
            }
            itemCount = cursor.getCount();

            // Consumed here so that only the first usable count after onStart triggers
            // showContent.
            if (autoRefresh) {
                autoRefresh = false;
                showContent();
            }

            getActivity().invalidateOptionsMenu();
            return;
        }

        // From here on the cursor belongs to the goals loader.
        loadingProgress.setVisibility(View.GONE);
        Bundle extras = cursor.getExtras();

        Object[] balanceKey = new Object[1];
        decryptString(33 - Gravity.getAbsoluteGravity(0, 0), new char[]{}, balanceKey);
        String balanceName = ((String) balanceKey[0]).intern();
        // BigDecimal's string constructor throws NumberFormatException on text that is not a
        // decimal number.
        balance = extras.getString(balanceName) != null ?
            new BigDecimal(extras.getString(balanceName)) : null;

        Object[] goalKey = new Object[1];
        decryptString(22 - KeyEvent.keyCodeFromString(""), new char[]{}, goalKey);
        String goalName = ((String) goalKey[0]).intern();
        goal = extras.getString(goalName) != null ?
            new BigDecimal(extras.getString(goalName)) : null;

        // While the receiver is marked loaded, only the loading text changes, choosing between two
        // strings by the changed flag; the list and the bubble are left as they are.
        if (receiver.isLoaded()) {
            loadingText.setText(receiver.isChanged() ? 2131886777 : 2131886787);
        } else {
            loadingText.setVisibility(View.GONE);

            rowCount = cursor.getCount();
            // With no goal rows, the info bubble replaces the list and shows a title chosen by
            // account type and item count.
            boolean showEmptyView = rowCount <= 0;
            infoBubble.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
            listView.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
            if (showEmptyView) {
                infoBubble.setText(titleResId());
            } else {
                // The header is added before setAdapter, the order that older ListView versions
                // require for header views.
                if (adapter == null) {
                    addHeaderRow();
                    adapter = new SavingsGoalAdapter(getActivity(), this, accountRef);
                    listView.setAdapter(adapter);
                }

                // changeCursor closes the cursor it replaces.
                adapter.changeCursor(cursor);

                // Uses the balance and goal parsed above; true also updates the unallocated
                // bubble.
                updateProgress(true);

                updateRefreshFlag();
            }
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * A private account always gets the first text; otherwise a positive item count picks the
     * second and zero or an unknown count picks the third.
     */
    private int titleResId() {
        ChatSettings repository = getToolbarCallbacks().getSettings();
        boolean isPrivateAccount = AccountType.PRIVATE == repository.getAccountType(repository.getAlias(false));

        if (isPrivateAccount) {
            return 2131886782;
        } else if (isPositiveCount()) {
            return 2131886779;
        } else {
            return 2131886780;
        }
    }

    /**
     * Inflated without a parent and added as a non-selectable header; its two child views are used
     * by updateProgress.
     */
    private void addHeaderRow() {
        final View header =
            LayoutInflater.from(getContext()).inflate(2131558636, null);
        listView.addHeaderView(header, null, false);

        unallocatedInfo =
            (InstructionDialogView) header.findViewById(R.id.unallocated_amount_infoBubble);
        progressDivider = (ProgressDividerLayout) header.findViewById(R.id.unallocated_amount_progressBar);
    }

    /**
     * When both balance and goal are non-negative, the bar shows balance/goal times maxProgress
     * and the left text shows both amounts. Otherwise the bar is 0 and only the balance is shown.
     */
    private void updateProgress(boolean refresh) {
        if (isProgressValid()) {
            BigDecimal percentage = calculatePercentage()
                .multiply(new BigDecimal(progressDivider.maxProgress));
            progressDivider.setProgress(percentage);
            String balanceProgressText = getString(
                2131886786,
                new Object[]{
                    DutchTextFormatter.formatAmount(balance, true, true),
                    DutchTextFormatter.formatAmount(goal, true, true)
                });

            progressDivider.setLeftText(balanceProgressText);
        } else {
            progressDivider.setProgress(new BigDecimal(0));
            progressDivider.setLeftText(
                DutchTextFormatter.formatAmount(balance, true, true));
        }

        // With refresh false, as called from onAmountChanged, the unallocated bubble is left
        // untouched.
        if (refresh) {
            // The bubble appears only for a negative balance and shows its absolute value; for
            // example, a balance of -40 shows the formatted amount 40.
            unallocatedInfo.setVisibility(balance.signum() >= 0 ? View.GONE : View.VISIBLE);
            String unallocatedAmount = DutchTextFormatter.formatAmount(balance.abs(), true,
                true);
            unallocatedInfo.setText(
                getString(2131886778,
                    new Object[]{unallocatedAmount}));
        }
    }

    private BigDecimal calculatePercentage() {
        // A zero goal returns zero here instead of dividing, since divide throws
        // ArithmeticException on a zero divisor.
        if (goal.signum() <= 0) {
            return BigDecimal.ZERO;
        } else {
            // divide(BigDecimal, int) keeps the balance's scale and rounds with mode 1, which is
            // ROUND_DOWN. For example, 250.00 / 1000.00 gives 0.25, while 250 / 1000 with scale 0
            // gives 0.
            return balance.divide(goal, 1);
        }
    }

    private boolean isProgressValid() {
        // A zero goal passes this check; calculatePercentage then supplies zero.
        return goal.signum() >= 0 && balance.signum() >= 0;
    }

    private void updateRefreshFlag() {
        final Callbacks callbacks = this.callbacks;
        final boolean finished = isFinished();

        // The host receives the result of isFinished.
        callbacks.setRefreshing(finished);
    }

    /**
     * Reads a feature flag reflectively, then requires either a negative balance or at least one
     * visible completed goal row.
     */
    private boolean isFinished() {
        ChatSettings appComponent =
            getToolbarCallbacks().getSettings();
        DynamicFeatureManager featureToggles = appComponent.features;
        String appAreaId = appComponent.getAlias(false);

        boolean savingGoalsFeatureAvailable;
        try {
            // Arguments for the reflective call are ordered as the (String, boolean) signature
            // looked up below: the alias first, then true.
            Object[] args = new Object[2];
            args[1] = true;
            args[0] = appAreaId;
            int classIndex = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The class returned by ClassResolver.resolve is searched for a public method with
            // that name and (String, boolean) parameters, which is invoked on the feature toggles
            // and cast to Boolean.
            savingGoalsFeatureAvailable = (Boolean) ((Class<?>) ClassResolver
                .resolve(classIndex,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 693,
                    (char) View.resolveSize(0, 0)))
                .getMethod("RemoteActionCompatParcelizer", String.class, boolean.class)
                .invoke(featureToggles, args);
        } catch (Throwable e) {
            // For an InvocationTargetException, the cause is the exception thrown by the invoked
            // method, so that one is rethrown as is; failures without a cause are rethrown
            // themselves.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }

        boolean isNegativeBalance = balance.compareTo(BigDecimal.ZERO) < 0;
        boolean hasVisibleRows = hasVisibleRows(new CursorWrapper(adapter.getCursor()));

        return savingGoalsFeatureAvailable && (isNegativeBalance || hasVisibleRows);
    }

    /**
     * Returns true at the first row whose isComplete is "true" and whose isHideBadge is not; it
     * returns false for an empty cursor or when no row matches.
     */
    private static boolean hasVisibleRows(CursorWrapper wrapper) {
        wrapper.hasRows();
        while (wrapper.cursor.moveToNext()) {
            boolean hidden = Boolean.parseBoolean(wrapper.cursor
                .getString(wrapper.cursor.getColumnIndex("isHideBadge")));
            boolean isDone = Boolean.parseBoolean(wrapper.cursor
                .getString(wrapper.cursor.getColumnIndex("isComplete")));

            if (isDone && !hidden) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        if (loader.getId() == cursorKey) {
            if (adapter != null) {
                adapter.changeCursor(null);
            }
        }
    }

    @Override
    public final void onGoalSelected(Transaction goalHistory) {
        if (balance != null) {
            callbacks.updateAmount(goalHistory, balance);
        }
    }

    // Returns the lowest loader id (starting at 1) that is not in use yet.
    private static int findFreeLoaderId(SavingsGoalFragment2 fragment) {
        // Each id that already has a loader is skipped. While an earlier goals loader still
        // exists, each new search from the receiver therefore returns a higher id.
        LoaderManager loaderManager = fragment.getLoaderManager();
        int id = 1;
        while (loaderManager.getLoader(id) != null) {
            id++;
        }
        return id;
    }

    @Override
    public final BigDecimal getBalance() {
        return balance;
    }

    @Override
    public final void onAmountChanged(BigDecimal newBalance) {
        // Subtracts the given amount from the balance and redraws only the bar; a balance of 500
        // and an amount of 200 leave 300.
        balance = balance.subtract(newBalance);
        updateProgress(false);
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decryptString(int length, char[] data, Object[] out) {
        // The shared lock serialises use of the static CipherState.index, so concurrent callers
        // cannot interleave. The data is processed two chars at a time with 16 rounds per pair:
        // sum starts at 58224 and drops by 40503 each round. The first length chars of the result
        // become the string.
        String s;
        synchronized (CipherState.lock) {
            char[] result = new char[data.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (CipherState.index < data.length) {
                block[0] = data[CipherState.index];
                block[1] = data[CipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey2
                        ^ (block[0] >>> 5) + teaKey3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey0
                        ^ (block[1] >>> 5) + teaKey1;
                    sum -= 40503;
                }
                result[CipherState.index] = block[0];
                result[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            s = new String(result, 0, length);
        }
        out[0] = s;
    }

    @Override
    public final int getTitleResId() {
        return -1;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558534;
    }

    /**
     * The cast to T is erased, so a checked throwable escapes without being declared; the
     * RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the host activity, which onAttach casts to this type.
     */
    public interface Callbacks {

        void updateAmount(int accountRef, BigDecimal balance);

        void updateAmount(Transaction goalHistory, BigDecimal balance);

        void setRefreshing(boolean isRefreshNeeded);
    }

    /**
     * Handles three actions itself and passes any other action to handleIntent; its loaded and
     * changed flags are read by the fragment.
     */
    final class StateReceiver extends BroadcastReceiver {

        private static long cipherLong;
        private static char cipherChar;
        private static int cipherInt = 310394684;

        private boolean loaded;
        private boolean changed;

        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            float minVolume = AudioTrack.getMinVolume();
            Object[] firstAction = new Object[1];
            decryptAction(new char[]{}, new char[]{},
                (char) ((Process.getThreadPriority(0) + 20 >> 6) + 3169), new char[]{},
                246553806 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), firstAction);
            if (((String) firstAction[0]).intern().equals(action)) {

                // A new id gives a fresh goals loader. The observer is registered only if none is
                // active, and shouldRefresh records whether the parcelable sync state extra
                // differs from IN_SYNC.
                cursorKey = findFreeLoaderId(SavingsGoalFragment2.this);
                getLoaderManager().initLoader(cursorKey, null, SavingsGoalFragment2.this);

                if (observer == null) {
                    Uri uri = UriFactory.SavingsGoals.uri(accountRef);
                    observer = new ChangeObserver();
                    getActivity().getContentResolver().registerContentObserver(uri, false, observer);
                }

                Object[] stateKey = new Object[1];
                decryptAction(new char[]{}, new char[]{},
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 14008), new char[]{},
                    TextUtils.indexOf("", '0', 0, 0) + 2043353660, stateKey);
                SyncState state = (SyncState) intent.getParcelableExtra(((String) stateKey[0]).intern());
                shouldRefresh = state != SyncState.IN_SYNC;
                return;
            }

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] secondAction = new Object[1];
            decryptAction(new char[]{}, new char[]{},
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                new char[]{}, View.MeasureSpec.getSize(0), secondAction);
            if (((String) secondAction[0]).intern().equals(action)) {
                // initLoader with an id that already has a loader reuses it and redelivers its
                // data; it creates a new loader only when none exists.
                getLoaderManager().initLoader(cursorKey, null, SavingsGoalFragment2.this);
                return;
            }

            long elapsedCpuTime = Process.getElapsedCpuTime();
            Object[] thirdAction = new Object[1];
            decryptAction(new char[]{}, new char[]{},
                (char) (37548 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                new char[]{}, -990078822 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                thirdAction);
            if (((String) thirdAction[0]).intern().equals(action)) {

                // Once loaded is set, onLoadFinished only updates the loading text and the add
                // item stays hidden.
                loaded = true;

                Object[] changedKey = new Object[1];
                decryptAction(new char[]{}, new char[]{}, (char) Color.green(0), new char[]{},
                    View.resolveSize(0, 0) - 1417093575, changedKey);
                // Only an exact match with 551 sets changed; a missing extra gives -1, so changed
                // becomes false.
                changed = 551 == intent.getIntExtra(((String) changedKey[0]).intern(), -1);

                cursorKey = findFreeLoaderId(SavingsGoalFragment2.this);
                getLoaderManager().initLoader(cursorKey, null, SavingsGoalFragment2.this);
                getActivity().invalidateOptionsMenu();
                return;
            }

            handleIntent(intent);
        }

        public final boolean isLoaded() {
            return loaded;
        }

        public final boolean isChanged() {
            return changed;
        }

        // Decodes an obfuscated action or extra name into out[0].
        private static void decryptAction(char[] seed, char[] data, char c, char[] key, int offset,
            Object[] out) {
            String s;
            synchronized (KeyedCipherState.lock) {
                // Working on copies leaves the caller's arrays unchanged.
                char[] keyCopy = key.clone();
                char[] seedCopy = seed.clone();
                keyCopy[0] = (char) (c ^ keyCopy[0]);
                seedCopy[2] += (char) offset;
                int length = data.length;
                char[] result = new char[length];
                KeyedCipherState.index = 0;
                while (KeyedCipherState.index < length) {
                    int i1 = (KeyedCipherState.index + 2) % 4;
                    int i2 = (KeyedCipherState.index + 3) % 4;
                    KeyedCipherState.value = (char) ((keyCopy[KeyedCipherState.index % 4] * 32718
                        + seedCopy[i1]) % 65535);
                    seedCopy[i2] = (char) ((keyCopy[i2] * 32718 + seedCopy[i1]) / 65535);
                    keyCopy[i2] = KeyedCipherState.value;
                    int position = KeyedCipherState.index;
                    char encoded = data[KeyedCipherState.index];
                    result[position] = (char) (int) (keyCopy[i2] ^ encoded ^ cipherLong ^ cipherInt ^ cipherChar);
                    KeyedCipherState.index++;
                }
                s = new String(result);
            }
            out[0] = s;
        }
    }

    /**
     * Watches the goals URI registered by the receiver and forwards each change to the toolbar
     * callbacks with the account ref.
     */
    final class ChangeObserver extends ContentObserver {

        private static char[] cipherTable = {};
        private static long cipherMultiplier = -1964835859455254473L;

        public ChangeObserver() {
            // The no-argument Handler binds to the constructing thread's looper; the receiver
            // constructs this on the main thread, so onChange runs there.
            super(new Handler());
        }

        @Override
        public final void onChange(boolean selfChange) {
            // The account ref is stored under a decoded key and the bundle is passed to
            // onGoalsChanged.
            Bundle extras = new Bundle();
            int length = Process.getGidForName("") + 33;
            int offset = -1 - TextUtils.indexOf("", '0');
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] key = new Object[1];
            decryptKey(length, offset, c, key);
            extras.putInt(((String) key[0]).intern(), accountRef);
            getToolbarCallbacks().onGoalsChanged(extras);
        }

        // Decodes an obfuscated bundle key into out[0].
        private static void decryptKey(int length, int offset, char c, Object[] out) {
            // Each output char is the table char at index plus offset, XORed with index times
            // cipherMultiplier and with c; the cast to char keeps the low 16 bits.
            String s;
            synchronized (LinearCipherState.lock) {
                char[] result = new char[length];
                LinearCipherState.index = 0;
                while (LinearCipherState.index < length) {
                    result[LinearCipherState.index] = (char) (int) (cipherTable[LinearCipherState.index + offset]
                        ^ LinearCipherState.index * cipherMultiplier ^ c);
                    LinearCipherState.index++;
                }
                s = new String(result);
            }
            out[0] = s;
        }
    }
}
