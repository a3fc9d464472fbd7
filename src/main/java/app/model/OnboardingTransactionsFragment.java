/*
 * Shows the recurring transaction sequences of one account and direction, and reports which ones
 * the user changed. newInstance stores the account id, direction and an onboarding flag in a
 * bundle, and read() copies them back into fields. read() also registers a local broadcast
 * receiver. setDropDownBackgroundResource sets the title and requests the sequences, while the
 * cursor loader queries the account's sequences URI. onCursorLoaded parses the rows into the
 * adapter's list and, for each index, records whether an excluded date was set. When the user
 * submits, items whose current state differs from that record go to the host Listener; outside
 * onboarding, the list is also saved first.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import nl.snsbank.snsbankieren.R;
import app.model.AccessibilityEventSource;
import app.model.AccessibilityNodeInfo;
import androidx.constraintlayout.widget.ConstraintSet;

public final class OnboardingTransactionsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The attached host context, cast to Listener. It receives the changed sequences when the
     * selection is submitted.
     */
    private OnboardingTransactionsFragment.Listener listener;
    /**
     * Created in read() and unregistered in Keep(). The same instance must reach both calls, or
     * the unregister has nothing to match.
     */
    private OnboardingTransactionsFragment.ActionReceiver receiver;
    private TransactionListAdapter2 adapter;
    /**
     * The list the adapter displays. It is replaced on each first parse or state restore, and
     * adapter.items is pointed at the new list each time.
     */
    private List<Appointment> sequences = new ArrayList<>();
    /**
     * Maps each list index to whether that item had an excluded date when the list was bound. It
     * stays null until a non-empty list is bound. Once it is set, later cursor loads no longer
     * replace sequences.
     */
    private HashMap<Integer, Boolean> selection = null;
    private String accountId;
    private Direction sequenceType;
    /**
     * Read with a default of true, so only the bundle written by newInstanceOutsideOnboarding
     * turns it off.
     */
    private boolean inOnboardingFlow;
    private ProgressBar progressBar;
    private AccessibilityEventSource groupContent;
    private AccessibilityNodeInfo onboardingLayout;
    private TextView titleView;
    private Button nextButton;
    /**
     * Static counters that many methods advance and reduce modulo 128; every instance of the
     * fragment shares them.
     */
    private static int tickA = 1;
    private static int tickB;
    private static long decryptKey = -827364380483360707L;

    /**
     * Static bridge that lets ActionReceiver hand an intent it does not reload on to the
     * fragment's inherited handleIntent.
     */
    static void handleBroadcast(OnboardingTransactionsFragment fragment, Intent intent) {
        int i = tickB + 103;
        tickA = i % 128;
        int i1 = i % 2;
        fragment.handleIntent(intent);
        int i2 = tickB + 103;
        tickA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Any Throwable from parsing or binding goes back through rethrow. Checked exceptions
        // therefore leave unchanged, without being wrapped.
        try {
            int i = tickA + 77;
            tickB = i % 128;
            int i1 = i % 2;
            onCursorLoaded(data);
            int i2 = tickB + 31;
            tickA = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Packs the account id and direction under the same keys that read() looks up, and hands the
     * bundle to setCheckable. The onboarding flag is left absent here, so read() falls back to
     * true.
     */
    public static OnboardingTransactionsFragment newInstance(final String accountId, final Direction sequenceType) {
        final Bundle args = new Bundle();
        args.putString("EXTRA_ACCOUNT_ID", accountId);
        args.putSerializable("EXTRA_SEQUENCE_TYPE", sequenceType);
        final OnboardingTransactionsFragment fragment = new OnboardingTransactionsFragment();
        fragment.setCheckable(args);
        int i = tickB + 5;
        tickA = i % 128;
        int i1 = i % 2;
        return fragment;
    }

    public static OnboardingTransactionsFragment newInstanceOutsideOnboarding(String accountId, Direction sequenceType) {
        int i = tickB + 95;
        tickA = i % 128;
        OnboardingTransactionsFragment fragment;
        // Both branches do the same work: they create the fragment and write a false onboarding
        // flag into the bundle from setPopupCallback. This sends the next button text and
        // submitSelection down the non-onboarding path.
        if (!((i % 2 == 0 ? 'H' : '3') != 'H')) {
            fragment = newInstance(accountId, sequenceType);
            fragment.setPopupCallback().putBoolean("EXTRA_IN_ONBOARDING_FLOW", false);
        } else {
            fragment = newInstance(accountId, sequenceType);
            fragment.setPopupCallback().putBoolean("EXTRA_IN_ONBOARDING_FLOW", false);
            return fragment;
        }
        return fragment;
    }

    @Override
    public final void read(Bundle savedInstanceState) {
        super.read(savedInstanceState);

        // The fields are filled only when the bundle carries an account id. Without one, accountId
        // and sequenceType stay null and inOnboardingFlow stays false.
        final Bundle args = setPopupCallback();
        if (args != null) {
            int i = tickA + 53;
            tickB = i % 128;
            int i1 = i % 2;
            if (args.getString("EXTRA_ACCOUNT_ID") != null) {
                int i2 = tickB + 109;
                tickA = i2 % 128;
                int i3 = i2 % 2;
                inOnboardingFlow = args.getBoolean("EXTRA_IN_ONBOARDING_FLOW", true);
                accountId = args.getString("EXTRA_ACCOUNT_ID");
                sequenceType = (Direction) args.getSerializable("EXTRA_SEQUENCE_TYPE");
                int i4 = tickB + 79;
                tickA = i4 % 128;
                int i5 = i4 % 2;
            }
        }

        // The filter receives two actions, each decoded by decrypt and interned. ActionReceiver
        // then tells them apart by their exact string.
        final IntentFilter intentFilter = new IntentFilter();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i = elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1);
        char[] chars = {};
        Object[] out = new Object[1];
        decrypt(i, chars, out);
        intentFilter.addAction(((String) out[0]).intern());
        int myTid = 1 - (android.os.Process.myTid() >> 22);
        char[] chars2 = {};
        Object[] out2 = new Object[1];
        decrypt(myTid, chars2, out2);
        intentFilter.addAction(((String) out2[0]).intern());

        receiver = new ActionReceiver();

        // Registration happens once per read() call and is undone only in Keep(). Pairing it with
        // a different lifecycle hook would leak or double-register the receiver.
        LocalBroadcasts.getInstance(setCheckable())
                .registerReceiver(receiver, intentFilter);
    }

    @Override
    public final void setDropDownBackgroundResource() {
        int i = tickA + 19;
        tickB = i % 128;
        int i1 = i % 2;
        super.setDropDownBackgroundResource();
        // The screen title is set before loading starts, so it shows while the progress bar hides
        // the content.
        setTitle(getScreenTitle());
        startLoading();
        int i2 = tickA + 51;
        tickB = i2 % 128;
        if ((i2 % 2 != 0 ? '2' : 'G') == 'G') {
            return;
        }
        int i3 = 79 / 0;
    }

    @Override
    public final void IconCompatParcelizer(Bundle bundle) {
        super.IconCompatParcelizer(bundle);
        // A new ArrayList is stored, so later changes to which list sequences points at do not
        // alter the saved bundle; the item objects themselves are shared. The view setup reads
        // this key back on restore.
        bundle.putParcelableArrayList("INSTANCE_STATE_CHANGED_SEQUENCES",
                new ArrayList<>(sequences));
        int i = tickB + 115;
        tickA = i % 128;
        if ((i % 2 == 0 ? '\t' : 'V') != 'V') {
            ((OnboardingTransactionsFragment) null).superHashCode();
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(final Context context) {
        int i = tickB + 125;
        tickA = i % 128;
        int i1 = i % 2;
        super.RemoteActionCompatParcelizer(context);
        // The host must implement Listener. Any other context makes this cast throw
        // ClassCastException during attach.
        listener = (OnboardingTransactionsFragment.Listener) context;
        int i2 = tickB + 125;
        tickA = i2 % 128;
        if ((i2 % 2 == 0 ? 'W' : 3) != 3) {
            ((OnboardingTransactionsFragment) null).superHashCode();
        }
    }

    @Override
    public final void Keep() {
        int i = tickA + 123;
        tickB = i % 128;
        int i1 = i % 2;
        // Unregisters the receiver before the base teardown. After this, broadcasts can no longer
        // reach this fragment's handleIntent or restart its loader.
        LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(receiver);
        super.Keep();
        int i2 = tickA + 101;
        tickB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * showProgress hides the content group. Only onCursorLoaded brings it back, through
     * hideProgress.
     */
    private void startLoading() {
        showProgress();
        final Bundle bundle = new Bundle();
        // The request bundle carries a boolean true and the account id, each under a key decoded
        // at runtime. It goes out through getToolbarCallbacks().requestSequences.
        int i = 1 - android.view.KeyEvent.keyCodeFromString("");
        char[] chars = {};
        Object[] out = new Object[1];
        decrypt(i, chars, out);
        bundle.putBoolean(((String) out[0]).intern(), true);
        int alpha = Color.alpha(0) + 1;
        char[] chars2 = {};
        Object[] out2 = new Object[1];
        decrypt(alpha, chars2, out2);
        bundle.putString(((String) out2[0]).intern(), accountId);
        getToolbarCallbacks().requestSequences(bundle);
        int i2 = tickB + 9;
        tickA = i2 % 128;
        if ((i2 % 2 == 0 ? (char) 3 : 'W') == 3) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void IconCompatParcelizer(final View view, final Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress_bar);
        groupContent = view.findViewById(R.id.group_content);
        onboardingLayout = view.findViewById(R.id.layoutOnboardingTransactions);
        titleView = view.findViewById(R.id.textViewOnboardingTransactionsTitle);
        nextButton = view.findViewById(R.id.buttonOnboardingTransactionsNext);
        // The label depends on inOnboardingFlow, so read() must have run before the view is
        // created.
        nextButton.setText(getNextButtonText());
        nextButton.setOnClickListener(new AdapterClickListener2(this));

        final androidx.recyclerview.widget.RecyclerView recyclerView = view.findViewById(R.id.recyclerViewOnboardingTransactions);
        recyclerView.setLayoutManager(new LinearLayoutManager(setIcon()));

        // The adapter first receives the current sequences list (empty on a fresh start). Each
        // later load or restore reassigns adapter.items and calls notifyDataSetChanged.
        adapter = new TransactionListAdapter2(setIcon(), sequences, sequenceType);
        recyclerView.setAdapter(adapter);

        if (!((savedInstanceState != null ? 'd' : 26) != 'd')) {
            int i = tickB + 77;
            tickA = i % 128;
            int i1 = i % 2;
            // Restoring the saved list and binding it fills selection. The later cursor load then
            // keeps this list instead of parsing a new one, and the change baseline becomes the
            // restored state.
            sequences = savedInstanceState.getParcelableArrayList("INSTANCE_STATE_CHANGED_SEQUENCES");
            bindSequences(sequences);
            adapter.items = sequences;
            adapter.notifyDataSetChanged();
            int i2 = tickA + 85;
            tickB = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    public final void onNextClicked() {
        int i = tickB + 25;
        tickA = i % 128;
        int i1 = i % 2 == 0 ? 64 : 49;
        // Delegates the work to submitSelection.
        submitSelection();
        if (i1 != 49) {
            int length = ((Object[]) null).length;
        }
        int i2 = tickA + 75;
        tickB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns one string resource id for the onboarding flow and another outside it.
     */
    private int getNextButtonText() {
        int i = tickB + 89;
        tickA = i % 128;
        int textRes;
        chooseText:
        {
            if (i % 2 == 0) {
                boolean onboarding = inOnboardingFlow;
                int length = ((Object[]) null).length;
                if (!onboarding) {
                    textRes = 2131887741;
                    break chooseText;
                }
            } else if (!inOnboardingFlow) {
                textRes = 2131887741;
                break chooseText;
            }
            int i2 = tickA + 35;
            tickB = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 19 / 0;
            }
            textRes = 2131887718;
        }
        int i4 = tickA + 13;
        tickB = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return textRes;
    }

    @Override
    public final Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // id and args are ignored. The query covers the account's sequences URI with null
        // projection, selection and sort order, so the provider's defaults apply.
        final Uri uri = UriFactory.Sequences.forAccount(accountId);
        final CursorLoader loader = new CursorLoader(setCheckable(), uri, null, null, null, null);
        int i = tickB + 9;
        tickA = i % 128;
        int i1 = i % 2;
        return loader;
    }

    private void onCursorLoaded(Cursor cursor) {
        int i = tickA + 7;
        tickB = i % 128;
        int i1 = i % 2;
        // Parses only while selection is null. After a non-empty list has been bound, a reload
        // just re-shows the existing sequences, which keeps the user's toggles. An empty result
        // leaves selection null, so the next load parses again.
        if ((selection == null ? false : true) == false) {
            sequences = SequenceCursorParser.parse(sequenceType, cursor);
            bindSequences(sequences);
        }
        // Hides the progress bar and refreshes the adapter on every load, parsed or not.
        hideProgress();
        adapter.items = sequences;
        adapter.notifyDataSetChanged();
        int i2 = tickA + 33;
        tickB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Picks one of four title resources from two tests: direction INCOME or not, and empty or not.
     * A null sequenceType counts as not INCOME, because the equals call is made on INCOME.
     */
    private int getTitleText(boolean empty) {
        if (!Direction.INCOME.equals(sequenceType)) {
            if (empty) {
                int i = tickB + 61;
                tickA = i % 128;
                int i1 = i % 2;
                return 2131888011;
            }
            int i = tickA + 61;
            tickB = i % 128;
            int i1 = i % 2;
            return 2131888010;
        }
        int i = tickB + 115;
        tickA = i % 128;
        int i1 = i % 2;
        if (!empty) {
            return 2131888013;
        }
        int i2 = tickA + 37;
        tickB = i2 % 128;
        int i3 = i2 % 2;
        return 2131888014;
    }

    private int getScreenTitle() {
        int i = tickA + 27;
        tickB = i % 128;
        int i1 = i % 2;
        int titleRes = 2131888016;
        try {
            // INCOME keeps the initial resource id; any other direction, including null, switches
            // to the other one.
            if ((Direction.INCOME.equals(sequenceType) ? '2' : 'G') != '2') {
                titleRes = 2131888015;
                int i3 = tickA + 7;
                tickB = i3 % 128;
                int i4 = i3 % 2;
            } else {
                int i5 = tickA + 119;
                tickB = i5 % 128;
                if ((i5 % 2 != 0 ? 'E' : 'W') == 'E') {
                    int length = ((Object[]) null).length;
                }
            }
            return titleRes;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * A null list is treated as empty. For example, a list of three items whose excludedOn values
     * are set, null and set gives the selection map {0:true, 1:false, 2:true}.
     */
    private void bindSequences(final List<Appointment> sequences) {
        final boolean empty;
        if (sequences != null) {
            int i = tickB + 69;
            tickA = i % 128;
            if (i % 2 == 0) {
                boolean isEmpty = sequences.isEmpty();
                int length = ((Object[]) null).length;
                empty = isEmpty;
            } else {
                empty = sequences.isEmpty();
            }
        } else {
            empty = true;
        }
        titleView.setText(getTitleText(empty));
        // An empty list shows the empty-state layout and returns before touching selection. Any
        // map from an earlier bind is kept.
        if (empty) {
            showEmptyState();
            return;
        }

        // A new map is built on each non-empty bind. The baseline for change detection is
        // therefore always the most recently bound list.
        selection = new HashMap<>();
        for (int index = 0; index < sequences.size(); ++index) {
            boolean hasDate;
            if (sequences.get(index).excludedOn != null) {
                int i = tickB + 5;
                tickA = i % 128;
                int i1 = i % 2;
                hasDate = true;
            } else {
                hasDate = false;
            }
            selection.put(index, hasDate);
        }
    }

    private void showEmptyState() {
        // Applies the same horizontal margin, taken from a dimension resource, to both sides of
        // the title.
        int horizontalMargin = (int) setTitleOptional().getDimension(2131165337);
        ViewGroup.MarginLayoutParams titleViewLayoutParams = (AccessibilityNodeInfo.StateListAnimator) titleView.getLayoutParams();
        titleViewLayoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        titleView.setLayoutParams(titleViewLayoutParams);
        // Cloning the current constraints and then applying them keeps every other constraint in
        // the layout. Only the title's vertical centring against the next button changes.
        final ConstraintSet animation = new ConstraintSet();
        animation.clone(onboardingLayout);
        animation.centerVertically(titleView.getId(), nextButton.getId());
        animation.applyTo(onboardingLayout);
        int i = tickB + 79;
        tickA = i % 128;
        int i1 = i % 2;
    }

    private void submitSelection() {
        // The changed list is worked out before any routing, so every branch sends the same list.
        final List<Appointment> selectedSequences = getChangedSequences();
        int i = tickA + 121;
        tickB = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        checkIncome:
        {
            if (i1 != 1) {
                if (!Direction.INCOME.equals(sequenceType)) {
                    break checkIncome;
                }
            } else {
                Object[] args = new Object[1];
                args[1] = sequenceType;
            }
            // Income sequences during onboarding go to onIncomeSequencesSelected and skip both
            // saving and onSequencesSelected.
            if (inOnboardingFlow) {
                int i2 = tickA + 65;
                tickB = i2 % 128;
                int i3 = i2 % 2;
                listener.onIncomeSequencesSelected(selectedSequences);
                return;
            }
        }
        // Outside onboarding, the data is saved before the listener is told. In onboarding,
        // nothing is saved here and only the listener receives the list.
        if (!inOnboardingFlow) {
            submitChanges();
            int i2 = tickA + 109;
            tickB = i2 % 128;
            int i3 = i2 % 2;
        }
        listener.onSequencesSelected(selectedSequences);
    }

    private void submitChanges() {
        int i = tickB + 83;
        tickA = i % 128;
        int i1 = i % 2;
        // Does nothing for a null or empty list. Otherwise it converts the whole sequences list,
        // not only the changed items, through Dimension.ActionBar.read.
        if (sequences != null && !sequences.isEmpty()) {
            ArrayList<NamedFlagPayload> selectedSequences = Dimension.ActionBar.read(sequences);
            Bundle subtitleBundle = new Bundle();
            int i3 = 1 - android.text.TextUtils.getCapsMode("", 0, 0);
            char[] chars = {};
            Object[] out = new Object[1];
            decrypt(i3, chars, out);
            // The converted list and the account id go under two decoded keys and are sent through
            // getToolbarCallbacks().saveChangedSequences.
            subtitleBundle.putParcelableArrayList(((String) out[0]).intern(), selectedSequences);
            int opacity = android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 1;
            char[] chars2 = {};
            Object[] out2 = new Object[1];
            decrypt(opacity, chars2, out2);
            subtitleBundle.putString(((String) out2[0]).intern(), accountId);
            getToolbarCallbacks().saveChangedSequences(subtitleBundle);
        }
        int i2 = tickA + 17;
        tickB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the items whose current excluded state differs from the state stored in selection.
     * For example, with selection {0:true, 1:false} and item 1 now having an excluded date, only
     * item 1 is returned.
     */
    private List<Appointment> getChangedSequences() {
        final List<Appointment> selectedSequences = new ArrayList<>();
        int i = tickB + 87;
        tickA = i % 128;
        int i1 = i % 2;
        for (int index = 0; index < sequences.size(); ++index) {
            int i2 = tickB + 11;
            tickA = i2 % 128;
            boolean hasDate = true;
            if (i2 % 2 != 0) {
                Calendar date = sequences.get(index).excludedOn;
                if (date == null) {
                    hasDate = false;
                }
            } else {
                Calendar date = sequences.get(index).excludedOn;
                int length = ((Object[]) null).length;
                if (date == null) {
                    hasDate = false;
                }
            }
            // selection must hold an entry for every index of sequences. A missing entry unboxes
            // null and throws NullPointerException.
            if (hasDate != selection.get(index)) {
                int i3 = tickA + 9;
                tickB = i3 % 128;
                int i4 = i3 % 2;
                selectedSequences.add(sequences.get(index));
            }
        }
        return selectedSequences;
    }

    private void showProgress() {
        int i = tickA + 43;
        tickB = i % 128;
        int i1 = i % 2;
        // Shows only the spinner while a request is running.
        progressBar.setVisibility(View.VISIBLE);
        groupContent.setVisibility(View.GONE);
        int i2 = tickA + 95;
        tickB = i2 % 128;
        int i3 = i2 % 2;
    }

    private void hideProgress() {
        int i = tickA + 89;
        tickB = i % 128;

        View progressBarView;
        int goneFlag;
        if (!((i % 2 != 0) ? false : true)) {
            goneFlag = 84;
            progressBarView = this.progressBar;
        } else {
            progressBarView = this.progressBar;
            goneFlag = 8;
        }
        progressBarView.setVisibility(goneFlag);
        // Shows the content group again, reversing showProgress.
        groupContent.setVisibility(View.VISIBLE);
    }

    // Writes the decoded string to out[0].
    private static void decrypt(int length, char[] chars, Object[] out) {
        String result;
        // The lock is needed because the loop index and offset live in static DecoderState fields,
        // which concurrent callers would otherwise overwrite.
        synchronized (DecoderState.lock) {
            char[] buffer = DecoderState.prepare(decryptKey, chars, length);
            DecoderState.index = 4;
            while (DecoderState.index < buffer.length) {
                DecoderState.offset = DecoderState.index - 4;
                // From position 4 onward, each char is XORed with one of the first four buffer
                // chars, chosen by index modulo 4, and with its offset times decryptKey.
                buffer[DecoderState.index] = (char) (int) (buffer[DecoderState.index] ^ buffer[DecoderState.index % 4]
                        ^ DecoderState.offset * decryptKey);
                DecoderState.index++;
            }
            // The first four chars only feed the XOR and are left out of the returned string.
            result = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> java.lang.RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // No field of the fragment refers to the cursor, so nothing is cleared here, and the
        // displayed list stays in place.
        int i = tickA + 51;
        tickB = i % 128;
        if ((i % 2 != 0 ? 15 : '\"') != '\"') {
            int i1 = 34 / 0;
        }
    }

    @Override
    public final int getTitleResId() {
        int i = tickA + 119;
        tickB = i % 128;
        int i2 = i % 2;
        int i3 = tickB + 117;
        tickA = i3 % 128;
        if ((i3 % 2 == 0 ? '+' : '[') != '[') {
            int length = ((Object[]) null).length;
            return 2131888012;
        }
        return 2131888012;
    }

    @Override
    public final int getLayoutResId() {
        int i = tickB + 57;
        tickA = i % 128;
        int i2 = i % 2;
        int i3 = tickB + 41;
        tickA = i3 % 128;
        int i4 = i3 % 2;
        return 2131558527;
    }

    /**
     * Exposes the hashCode inherited from the base class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * An inner class, so it is tied to the fragment that constructed it. The constructor copies
     * that enclosing instance into its fragment field.
     */
    final class ActionReceiver extends BroadcastReceiver {
        private OnboardingTransactionsFragment fragment;
        private static int sectionC = 1;
        private static int sectionB;
        private static long keyLong;
        private static int sectionA;
        private static char keyChar = '\ue0b5';

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The intent must carry an action; a null action makes the hashCode call throw
            // NullPointerException.
            final String action = intent.getAction();
            // The hash check is a cheap filter. Only an action with a matching hash goes on to the
            // full comparison with the decoded string.
            int i = action.hashCode() == 957095775 ? 90 : 7;
            int result = 0;
            matchAction:
            {
                if (i == 90) {
                    int i2 = sectionC + 41;
                    sectionB = i2 % 128;
                    int i3 = i2 % 2;
                    char[] seed = {};
                    char[] input = {};
                    char c = (char) (39114 - Color.green(0));
                    char[] keyChars = {};
                    int shift = 46402651 - Color.argb(0, 0, 0, 0);
                    Object[] out = new Object[1];
                    decryptAction(seed, input, c, keyChars, shift, out);
                    if (action.equals(((String) out[0]).intern())) {
                        break matchAction;
                    }
                }
                // Any action that fails the hash check or the string comparison is marked -1 and
                // routed to the fragment.
                result = -1;
                int i2 = sectionB + 121;
                sectionC = i2 % 128;
                int i3 = i2 % 2;
            }
            // A result of -1 forwards the intent to handleIntent through handleBroadcast.
            if ((result != 0 ? ',' : '^') != '^') {
                OnboardingTransactionsFragment.handleBroadcast(fragment, intent);
                return;
            }
            // The matching action discards loader 1 and calls onCreateLoader again with this
            // fragment as the callbacks. Once selection exists, the new cursor is not parsed
            // again.
            LoaderManager.getInstance(fragment).restartLoader(1, null, fragment);
        }

        // Writes the decoded string to out[0].
        private static void decryptAction(final char[] seed, final char[] input, final char c, final char[] keyChars, final int shift, final Object[] out) {
            String result;
            // A shared lock guards the static CharDecoderState fields used as loop state.
            synchronized (CharDecoderState.lock) {
                // The key and seed are cloned, so the caller's arrays stay unchanged while key[0]
                // and buffer[2] are adjusted.
                final char[] key = keyChars.clone();
                final char[] buffer = seed.clone();
                key[0] = (char) (c ^ key[0]);
                buffer[2] += (char) shift;
                final int length = input.length;
                final char[] output = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    final int n = (CharDecoderState.index + 2) % 4;
                    final int n2 = (CharDecoderState.index + 3) % 4;
                    // Each step mixes a key char and a buffer char to produce the next state
                    // value, and stores it back into key. The same slot then supplies the XOR for
                    // the current input char.
                    CharDecoderState.value = (char) ((key[CharDecoderState.index % 4] * 32718 + buffer[n]) % 65535);
                    buffer[n2] = (char) ((key[n2] * 32718 + buffer[n]) / 65535);
                    key[n2] = CharDecoderState.value;
                    output[CharDecoderState.index] = (char) (int) (key[n2] ^ input[CharDecoderState.index] ^ keyLong ^ sectionA ^ keyChar);
                    CharDecoderState.index++;
                }
                result = new String(output);
            }
            out[0] = result;
        }

        /**
         * Private, so only the enclosing fragment creates receivers.
         */
        private ActionReceiver() {
            super();
            this.fragment = OnboardingTransactionsFragment.this;
        }
    }

    /**
     * The host context must implement this interface: the attach hook casts the context to it, and
     * submitSelection calls one of its two methods.
     */
    public interface Listener {
        void onIncomeSequencesSelected(List<Appointment> list);

        void onSequencesSelected(List<Appointment> list);
    }
}
