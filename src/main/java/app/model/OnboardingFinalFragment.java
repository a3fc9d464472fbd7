/*
 * Runs the last onboarding step: it sends the account id and a list of Appointment items through
 * the toolbar callbacks, then waits for three replies that arrive as local broadcasts. read
 * registers ActionReceiver for six actions and triggers sendAccountData on a fresh start. The
 * receiver sets the customerDone, accountDone and multiSequenceListDone flags as matching actions
 * arrive. When all three are set, updateViews reveals the finished screen and stores the
 * activation state. The flags are saved to and restored from instance state, and the two buttons
 * hand off to the host through OnboardingCallback.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

public final class OnboardingFinalFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in read from the bundle returned by
     * setPopupCallback().
     */
    private static final String EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID";
    private static final String EXTRA_ACCOUNT_REF = "EXTRA_ACCOUNT_REF";
    private static final String EXTRA_SEQUENCE_LIST_ID = "EXTRA_SEQUENCE_LIST_ID";

    /**
     * Instance-state keys for the three completion flags; the save override writes them and read
     * restores them when its bundle is non-null.
     */
    private static final String INSTANCE_STATE_PATCH_CUSTOMER_DONE = "INSTANCE_STATE_PATCH_CUSTOMER_DONE";
    private static final String INSTANCE_STATE_PATCH_ACCOUNT_DONE = "INSTANCE_STATE_PATCH_ACCOUNT_DONE";
    private static final String INSTANCE_STATE_PATCH_MULTI_SEQUENCE_LIST_DONE = "INSTANCE_STATE_PATCH_MULTI_SEQUENCE_LIST_DONE";

    /**
     * stateIndex and stateCounter are shared by every instance; most methods add a constant and
     * store the sum modulo 128, and in several methods the parity of that sum picks a branch.
     */
    private static int stateIndex;
    private static char keyChar;
    private static int keyInt;
    private static int stateCounter = 1;
    /**
     * keyLong, keyInt and keyChar are XORed into every character decode produces; keyInt and
     * keyChar keep their default of zero because nothing here assigns them.
     */
    private static long keyLong = 1490427722812654761L;

    /**
     * The host context, assigned in RemoteActionCompatParcelizer(Context); both click handlers
     * call it, so they rely on that method having run first.
     */
    private OnboardingCallback callback;

    private ProgressBar progressBar;
    private AccessibilityEventSource onboardingGroup;
    private Button safeToSpendButton;
    private Button settingsButton;

    /**
     * One flag per expected reply; the completion check in ActionReceiver.onReceive needs all
     * three set before showCompleted runs.
     */
    private boolean customerDone;
    private boolean accountDone;
    private boolean multiSequenceListDone;

    /**
     * Copied from the arguments in read; sendSafeToSpendAccount and the two put methods send these
     * values on.
     */
    private String accountId;
    private int accountRef;
    private ArrayList<Appointment> sequenceList;

    /**
     * Created and registered in read, unregistered in setPopupTheme; one field keeps the same
     * instance for both calls.
     */
    private BroadcastReceiver actionReceiver;

    /**
     * Static accessors like this one let ActionReceiver read and set the private completion flags,
     * and each one also advances the shared counters.
     */
    static boolean isCustomerDone(OnboardingFinalFragment fragment) {
        final int i = stateCounter + 97;
        stateIndex = i % 128;
        final boolean odd = i % 2 != 0;
        final boolean done = fragment.customerDone;
        if (odd) {
            final int i2 = 20 / 0;
        }
        return done;
    }

    /**
     * Passes any action that is not one of the three named replies to handleIntent on the
     * fragment.
     */
    static void forwardIntent(OnboardingFinalFragment fragment, Intent intent) {
        final int i = stateIndex + 115;
        stateCounter = i % 128;
        final int i2 = i % 2;
        fragment.handleIntent(intent);
        final int i3 = stateIndex + 51;
        stateCounter = i3 % 128;
        final int i4 = i3 % 2;
    }

    static boolean isAccountDone(OnboardingFinalFragment fragment) {
        final int i = stateCounter + 123;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return fragment.accountDone;
        }
        final boolean done = fragment.accountDone;
        final Object obj = null;
        obj.hashCode();
        return done;
    }

    /**
     * Reached from onReceive only after all three flags read true.
     */
    static void showCompleted(OnboardingFinalFragment fragment) {
        final int i = stateIndex + 59;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            fragment.updateViews();
            final int i2 = 44 / 0;
        } else {
            fragment.updateViews();
        }
        final int i3 = stateCounter + 21;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            final Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * markAccountDone, markCustomerDone and markSequenceListDone each set one flag and return
     * true; onReceive ignores the return value.
     */
    static boolean markAccountDone(OnboardingFinalFragment fragment) {
        final int i = stateCounter + 71;
        stateIndex = i % 128;
        final int i2 = i % 2;
        fragment.accountDone = true;
        final int i3 = stateCounter + 79;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            final int i4 = 83 / 0;
        }
        return true;
    }

    static boolean markCustomerDone(OnboardingFinalFragment fragment) {
        final int i = stateIndex + 1;
        stateCounter = i % 128;
        final int i2 = i % 2;
        fragment.customerDone = true;
        final int i3 = stateCounter + 75;
        stateIndex = i3 % 128;
        final int i4 = i3 % 2;
        return true;
    }

    static boolean markSequenceListDone(OnboardingFinalFragment fragment) {
        final int i = stateIndex + 3;
        stateCounter = i % 128;
        final int i2 = i % 2;
        fragment.multiSequenceListDone = true;
        final int i3 = stateIndex + 29;
        stateCounter = i3 % 128;
        final int i4 = i3 % 2;
        return true;
    }

    static boolean isSequenceListDone(OnboardingFinalFragment fragment) {
        final int i = stateIndex + 95;
        stateCounter = i % 128;
        final int i2 = i % 2;
        final boolean done = fragment.multiSequenceListDone;
        final int i3 = stateIndex + 47;
        stateCounter = i3 % 128;
        final int i4 = i3 % 2;
        return done;
    }

    /**
     * Builds the fragment and packs its three inputs under the EXTRA_ keys; a null list is
     * allowed, and putSequenceList then treats it as already done.
     */
    public static OnboardingFinalFragment newInstance(String accountId, int accountRef, ArrayList<Appointment> sequenceList) {
        final OnboardingFinalFragment onboardingFinalFragment = new OnboardingFinalFragment();

        final Bundle args = new Bundle();
        args.putString(EXTRA_ACCOUNT_ID, accountId);
        args.putInt(EXTRA_ACCOUNT_REF, accountRef);
        args.putParcelableArrayList(EXTRA_SEQUENCE_LIST_ID, sequenceList);
        // read later takes the same three keys back from setPopupCallback(), so the keys written
        // here must match the ones read there.
        onboardingFinalFragment.setCheckable(args);

        final int i = stateCounter + 93;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            final Object obj = null;
            obj.hashCode();
        }
        return onboardingFinalFragment;
    }

    @Override
    public final int setDropDownWidth() {
        final int i = stateIndex + 53;
        stateCounter = i % 128;
        final int i2 = i % 2;
        final int i3 = stateIndex + 35;
        stateCounter = i3 % 128;
        final int i4 = i3 % 2;
        return 2131887992;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        final int i = stateCounter + 89;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            final int i2 = 30 / 0;
        }
        return 2131558523;
    }

    @Override
    public final void setDropDownBackgroundResource() {
        final int i = stateCounter + 39;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            // Calls super first and then sets the title from a fixed resource constant.
            super.setDropDownBackgroundResource();
            setTitle(2131887995);
            final int i2 = 87 / 0;
        } else {
            super.setDropDownBackgroundResource();
            setTitle(2131887995);
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        final int i = stateIndex + 21;
        stateCounter = i % 128;
        final int i1 = i % 2;
        super.RemoteActionCompatParcelizer(context);
        callback = (OnboardingCallback) context;
        final int i2 = stateCounter + 5;
        stateIndex = i2 % 128;
        final int i3 = i2 % 2;
    }

    @Override
    public final void setPopupTheme() {
        final int i = stateCounter + 19;
        stateIndex = i % 128;
        final int i1 = i % 2;
        // Unregisters the receiver that read registered, before super runs, so no broadcast can
        // reach a fragment that is being torn down.
        LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(actionReceiver);
        super.setPopupTheme();
        final int i2 = stateCounter + 47;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            final int i3 = 27 / 0;
        }
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle bundle) {
        // Binds the four views and puts them in the waiting state: spinner shown, content hidden,
        // both buttons disabled until updateViews changes them.
        super.IconCompatParcelizer(view, bundle);
        progressBar = (ProgressBar) view.findViewById(R.id.progressOnboardingFinal);
        onboardingGroup = (AccessibilityEventSource) view.findViewById(R.id.groupOnboardingFinal);
        safeToSpendButton = (Button) view.findViewById(R.id.buttonOnboardingFinalSafeToSpend);
        settingsButton = (Button) view.findViewById(R.id.buttonOnboardingFinalSettings);
        progressBar.setVisibility(View.VISIBLE);
        onboardingGroup.setVisibility(View.GONE);
        safeToSpendButton.setEnabled(false);
        settingsButton.setEnabled(false);
        // Each listener gets this fragment.
        safeToSpendButton.setOnClickListener(new RetryAdapterClickListener(this));
        settingsButton.setOnClickListener(new RetryOffsetClickListener(this));
        final int i = stateCounter + 119;
        stateIndex = i % 128;
        final int i2 = i % 2;
    }

    /**
     * Forwards to the host callback, which must already be attached.
     */
    public final void onSafeToSpendClicked() {
        final int i = stateCounter + 43;
        stateIndex = i % 128;
        final int i2 = i % 2;
        callback.openSafeToSpend();
        final int i3 = stateIndex + 57;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            final Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Forwards to the host callback; the later counter steps do not change which callback runs.
     */
    public final void onSettingsClicked() {
        final int i = stateCounter + 121;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            callback.openSettings();
            final Object obj = null;
            obj.hashCode();
        } else {
            callback.openSettings();
        }
        final int i2 = stateCounter + 89;
        stateIndex = i2 % 128;
        final int i3 = i2 % 2;
    }

    @Override
    public final void read(Bundle bundle) {
        super.read(bundle);
        final IntentFilter intentFilter = new IntentFilter();

        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        final char seed1 = (char) (56506 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        final Object[] out1 = new Object[1];
        // Each action name comes out of decode as the single element of an Object array, is
        // interned and added to the filter; six actions are added in total.
        decode(new char[]{}, new char[]{}, seed1, new char[]{}, 1758952804 - View.getDefaultSize(0, 0), out1);
        intentFilter.addAction(((String) out1[0]).intern());

        final char seed2 = (char) (31215 - (ViewConfiguration.getTouchSlop() >> 8));
        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final int offset2 = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
        final Object[] out2 = new Object[1];
        decode(new char[]{}, new char[]{}, seed2, new char[]{}, offset2, out2);
        intentFilter.addAction(((String) out2[0]).intern());

        final Object[] out3 = new Object[1];
        decode(new char[]{}, new char[]{}, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 5105), new char[]{},
                ViewConfiguration.getEdgeSlop() >> 16, out3);
        intentFilter.addAction(((String) out3[0]).intern());

        final Object[] out4 = new Object[1];
        decode(new char[]{}, new char[]{}, (char) (-16777216 - Color.rgb(0, 0, 0)), new char[]{},
                -217347235 - (Process.myTid() >> 22), out4);
        intentFilter.addAction(((String) out4[0]).intern());

        final Object[] out5 = new Object[1];
        decode(new char[]{}, new char[]{}, (char) View.resolveSizeAndState(0, 0, 0), new char[]{},
                -1741942877 - TextUtils.getOffsetBefore("", 0), out5);
        intentFilter.addAction(((String) out5[0]).intern());

        final Object[] out6 = new Object[1];
        decode(new char[]{}, new char[]{}, (char) (10169 - TextUtils.getOffsetAfter("", 0)), new char[]{},
                ViewConfiguration.getLongPressTimeout() >> 16, out6);
        intentFilter.addAction(((String) out6[0]).intern());

        // The receiver is registered with the filter only after all six actions are in it.
        actionReceiver = new ActionReceiver();
        LocalBroadcasts.getInstance(setCheckable()).registerReceiver(actionReceiver, intentFilter);
        // Arguments are optional; with no arguments bundle, accountId, accountRef and sequenceList
        // keep their defaults of null, 0 and null.
        if (setPopupCallback() != null) {
            final int i = stateCounter + 65;
            stateIndex = i % 128;
            final int i2 = i % 2;
            accountId = setPopupCallback().getString(EXTRA_ACCOUNT_ID);
            accountRef = setPopupCallback().getInt(EXTRA_ACCOUNT_REF);
            sequenceList = setPopupCallback().getParcelableArrayList(EXTRA_SEQUENCE_LIST_ID);
            final int i3 = stateIndex + 9;
            stateCounter = i3 % 128;
            final int i4 = i3 % 2;
        }
        // A null bundle means a fresh start, so the requests go out now; a recreated fragment
        // skips sending and restores the flags saved before.
        if (bundle == null) {
            sendAccountData();
            return;
        }
        final int i5 = stateIndex + 51;
        stateCounter = i5 % 128;
        final int i6 = i5 % 2;
        // getBoolean returns false for a missing key, so a bundle lacking these entries restarts
        // the wait for all three replies.
        customerDone = bundle.getBoolean(INSTANCE_STATE_PATCH_CUSTOMER_DONE);
        accountDone = bundle.getBoolean(INSTANCE_STATE_PATCH_ACCOUNT_DONE);
        multiSequenceListDone = bundle.getBoolean(INSTANCE_STATE_PATCH_MULTI_SEQUENCE_LIST_DONE);
    }

    @Override
    public final void IconCompatParcelizer(Bundle bundle) {
        final int i = stateCounter + 37;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            super.IconCompatParcelizer(bundle);
            bundle.putBoolean(INSTANCE_STATE_PATCH_CUSTOMER_DONE, customerDone);
            bundle.putBoolean(INSTANCE_STATE_PATCH_ACCOUNT_DONE, accountDone);
            bundle.putBoolean(INSTANCE_STATE_PATCH_MULTI_SEQUENCE_LIST_DONE, multiSequenceListDone);
            final int i2 = 49 / 0;
        } else {
            super.IconCompatParcelizer(bundle);
            bundle.putBoolean(INSTANCE_STATE_PATCH_CUSTOMER_DONE, customerDone);
            bundle.putBoolean(INSTANCE_STATE_PATCH_ACCOUNT_DONE, accountDone);
            bundle.putBoolean(INSTANCE_STATE_PATCH_MULTI_SEQUENCE_LIST_DONE, multiSequenceListDone);
        }
    }

    /**
     * Turns the screen to its finished form. The even-sum branch hides the progress bar, shows the
     * group and enables both buttons; both branches then call sendSafeToSpendAccount before
     * putOnboardedFlag.
     */
    private void updateViews() {
        final int i = stateCounter + 39;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            progressBar.setVisibility(View.GONE);
            onboardingGroup.setVisibility(View.VISIBLE);
            safeToSpendButton.setEnabled(true);
            settingsButton.setEnabled(true);
            sendSafeToSpendAccount();
            putOnboardedFlag();
        } else {
            progressBar.setVisibility(112);
            onboardingGroup.setVisibility(View.VISIBLE);
            safeToSpendButton.setEnabled(false);
            settingsButton.setEnabled(false);
            sendSafeToSpendAccount();
            putOnboardedFlag();
        }
    }

    /**
     * Sends the three requests in a fixed order: showImage through commitPendingArgs, then the
     * account id, then the sequence list.
     */
    private void sendAccountData() {
        final int i = stateIndex + 13;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            commitPendingArgs();
            putAccountId();
            putSequenceList();
            final Object obj = null;
            obj.hashCode();
        } else {
            commitPendingArgs();
            putAccountId();
            putSequenceList();
        }
        final int i2 = stateCounter + 3;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            final Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Calls showImage on the toolbar callbacks; the counter steps around it do not change that
     * call.
     */
    private void commitPendingArgs() {
        final int i = stateIndex + 59;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            getToolbarCallbacks().showImage();
            final Object obj = null;
            obj.hashCode();
        } else {
            getToolbarCallbacks().showImage();
        }
        final int i2 = stateIndex + 29;
        stateCounter = i2 % 128;
        final int i3 = i2 % 2;
    }

    /**
     * Packs accountId under a decoded key and hands the bundle to setMenuReady; a null accountId
     * is stored as is.
     */
    private void putAccountId() {
        final Bundle bundle = new Bundle();
        final Object[] out = new Object[1];
        decode(new char[]{}, new char[]{}, (char) (33517 - (KeyEvent.getMaxKeyCode() >> 16)), new char[]{},
                -1915801985 - (ViewConfiguration.getScrollDefaultDelay() >> 16), out);
        bundle.putString(((String) out[0]).intern(), accountId);
        // Nothing here marks a flag; the matching reply arrives later as a broadcast and
        // ActionReceiver handles it.
        getToolbarCallbacks().setMenuReady(bundle);
        final int i = stateIndex + 61;
        stateCounter = i % 128;
        final int i2 = i % 2;
    }

    /**
     * Sends the list with the account id, or marks the list step done at once when there is
     * nothing to send.
     */
    private void putSequenceList() {
        final int i = stateCounter + 111;
        stateIndex = i % 128;
        final int i2 = i % 2;
        final ArrayList<Appointment> list = sequenceList;
        // With no list or an empty one no request is made, so no reply broadcast will come;
        // setting the flag here keeps the completion check from waiting on it forever.
        if (list == null) {
            multiSequenceListDone = true;
            return;
        }
        final int i3 = stateCounter + 45;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            final boolean empty = list.isEmpty();
            final int i4 = 33 / 0;
            if (empty) {
                multiSequenceListDone = true;
                return;
            }
        } else if (list.isEmpty()) {
            multiSequenceListDone = true;
            return;
        }
        // The bundle carries two entries: the list converted by toParcelables and accountId, each
        // under its own decoded key.
        final Bundle bundle = new Bundle();
        final Object[] out = new Object[1];
        decode(new char[]{}, new char[]{}, (char) (TextUtils.indexOf("", '0', 0, 0) + 1), new char[]{},
                Color.argb(0, 0, 0, 0), out);
        bundle.putParcelableArrayList(((String) out[0]).intern(), toParcelables(sequenceList));
        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final int offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 1915801985;
        final Object[] out2 = new Object[1];
        decode(new char[]{}, new char[]{}, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33517),
                new char[]{}, offset, out2);
        bundle.putString(((String) out2[0]).intern(), accountId);
        // multiSequenceListDone stays false here; it becomes true when ActionReceiver sees the
        // matching action.
        getToolbarCallbacks().showOverlay(bundle);
        final int i5 = stateIndex + 99;
        stateCounter = i5 % 128;
        final int i6 = i5 % 2;
    }

    /**
     * Converts the list through Dimension.ActionBar.read and returns its result directly.
     */
    private static ArrayList<NamedFlagPayload> toParcelables(List<Appointment> list) {
        final int i = stateCounter + 25;
        stateIndex = i % 128;
        final int i2 = i % 2;
        final ArrayList<NamedFlagPayload> read = Dimension.ActionBar.read(list);
        final int i3 = stateIndex + 65;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            final int i4 = 67 / 0;
        }
        return read;
    }

    /**
     * Records activation in three steps: a per-account onboarded flag, the account marked active
     * in the app, and an activation timestamp.
     */
    private void sendSafeToSpendAccount() {
        final SafeToSpendSync settings = getToolbarCallbacks().getOverflowState();
        final String id = accountId;
        final int ref = accountRef;
        // The flag is saved only with a non-null id; the setAccountActiveInApp call below runs
        // either way.
        if (id != null) {
            final int i = stateIndex + 91;
            stateCounter = i % 128;
            final int i2 = i % 2;
            // The flag name is a literal, and the alias comes from getAlias(false) on the sync
            // object's settings.
            settings.store.saveFlag(settings.settings.getAlias(false), id, ref, "safeToSpendAccountIsOnboarded", true);
        }
        getToolbarCallbacks().getOverflowState().setAccountActiveInApp(accountId, accountRef, true);
        final SafeToSpendSync settings2 = getToolbarCallbacks().getOverflowState();
        // The calendar is built in the time zone named in the code with the DutchTextFormatter
        // locale, then moved forward by DateUtils.millisOffset; with an offset of 0 it stays at
        // the current time.
        final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
        settings2.setSafeToSpendActivated(instance);
        final int i3 = stateIndex + 95;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            final Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Stores a single true under a decoded key and passes the bundle to setOnItemClick, after
     * sendSafeToSpendAccount in updateViews.
     */
    private void putOnboardedFlag() {
        final Bundle bundle = new Bundle();
        final Object[] out = new Object[1];
        decode(new char[]{}, new char[]{}, (char) (TextUtils.indexOf("", "", 0, 0) + 12652), new char[]{},
                (byte) KeyEvent.getModifierMetaStateMask() - 1682770409, out);
        bundle.putBoolean(((String) out[0]).intern(), true);
        getToolbarCallbacks().setOnItemClick(bundle);
        final int i = stateIndex + 63;
        stateCounter = i % 128;
        final int i2 = i % 2;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(char[] state, char[] data, char seed, char[] key, int offset, Object[] out) {
        String result;
        // The loop index and the intermediate value live in static fields of TracingController, so
        // the lock on TracingController.read stops two decodes from overwriting each other's
        // progress.
        synchronized (TracingController.read) {
            // Cloning means the caller's key and state arrays are not changed by the updates
            // below.
            final char[] keyCopy = key.clone();
            final char[] stateCopy = state.clone();
            // The seed changes only the first key cell and the offset only the third state cell,
            // so different seed and offset pairs give different outputs from the same arrays.
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            final int length = data.length;
            final char[] chars = new char[length];
            TracingController.RemoteActionCompatParcelizer = 0;
            // One output character per data character. For index 0 the loop reads stateCopy[2] and
            // updates cell 3; for index 1 it reads cell 3 and updates cell 0, wrapping modulo 4.
            while (TracingController.RemoteActionCompatParcelizer < length) {
                final int i1 = (TracingController.RemoteActionCompatParcelizer + 2) % 4;
                final int i2 = (TracingController.RemoteActionCompatParcelizer + 3) % 4;
                // Each step multiplies by 32718 and adds the state cell; the remainder modulo
                // 65535 becomes the new key cell, and the quotient becomes the next state cell.
                TracingController.IconCompatParcelizer = (char) ((keyCopy[TracingController.RemoteActionCompatParcelizer % 4]
                        * 32718 + stateCopy[i1]) % 65535);
                stateCopy[i2] = (char) ((keyCopy[i2] * 32718 + stateCopy[i1]) / 65535);
                keyCopy[i2] = TracingController.IconCompatParcelizer;
                final int index = TracingController.RemoteActionCompatParcelizer;
                final char c = data[TracingController.RemoteActionCompatParcelizer];
                // The output character is the updated key cell XORed with the data character and
                // the three static key fields, cut to 16 bits.
                chars[index] = (char) (int) (keyCopy[i2] ^ c ^ keyLong ^ keyInt ^ keyChar);
                TracingController.RemoteActionCompatParcelizer++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * Receives the local broadcasts registered in read and turns each known action into one
     * completion flag on the fragment.
     */
    final class ActionReceiver extends BroadcastReceiver {

        /**
         * useByteIndices starts true, so decodeAction takes its byte-array branch unless these
         * flags are changed.
         */
        private static boolean useCharIndices = true;
        private static int receiverIndex;
        private static int receiverCounter = 1;
        private static char[] alphabet = {};
        private static boolean useByteIndices = true;
        private static int charOffset = 11;

        /**
         * Captures the enclosing fragment when the receiver is built, so every call below works on
         * the fragment that registered it.
         */
        private final OnboardingFinalFragment fragment;

        private ActionReceiver() {
            super();
            fragment = OnboardingFinalFragment.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Matches on the hash first and then confirms with equals against the decoded name, so
            // two different actions with the same hash are not confused.
            final int hashCode = action.hashCode();
            int actionIndex = 0;

            // Mapping: the hash -1385143659 with a matching name leaves actionIndex at 0
            // (customer), 1966265738 gives 1 (account), 353350700 gives 2 (list), and anything
            // else gives -1.
            if (hashCode != -1385143659) {
                final int i1 = receiverIndex + 55;
                receiverCounter = i1 % 128;
                final int i2 = i1 % 2;
                if (hashCode != 353350700) {
                    if (hashCode == 1966265738) {
                        final Object[] out = new Object[1];
                        decodeAction(127 - Drawable.resolveOpacity(0, 0), null, new byte[]{}, null, out);
                        if (action.equals(((String) out[0]).intern())) {
                            actionIndex = 1;
                        } else {
                            actionIndex = -1;
                        }
                    } else {
                        actionIndex = -1;
                    }
                } else {
                    final Object[] out = new Object[1];
                    decodeAction(View.getDefaultSize(0, 0) + 127, null, new byte[]{}, null, out);
                    if (action.equals(((String) out[0]).intern())) {
                        actionIndex = 2;
                    } else {
                        actionIndex = -1;
                    }
                }
            } else {
                final Object[] out = new Object[1];
                decodeAction(127 - (ViewConfiguration.getTouchSlop() >> 8), null, new byte[]{}, null, out);
                if (!action.equals(((String) out[0]).intern())) {
                    actionIndex = -1;
                }
            }

            // 0 sets customerDone, 1 sets accountDone, 2 sets multiSequenceListDone, and -1
            // forwards the intent to the fragment's handleIntent.
            if (actionIndex != 0) {
                final int i1 = receiverCounter + 85;
                receiverIndex = i1 % 128;
                final int i2 = i1 % 2;
                if (actionIndex == 1) {
                    OnboardingFinalFragment.markAccountDone(fragment);
                } else if (actionIndex == 2) {
                    OnboardingFinalFragment.markSequenceListDone(fragment);
                } else {
                    OnboardingFinalFragment.forwardIntent(fragment, intent);
                }
            } else {
                OnboardingFinalFragment.markCustomerDone(fragment);
            }

            // The check runs after every broadcast, so the screen completes on whichever reply
            // arrives last, in any order. Once it completes, later broadcasts reach showCompleted
            // again while all three flags stay true.
            if (OnboardingFinalFragment.isCustomerDone(fragment) && OnboardingFinalFragment.isAccountDone(fragment)) {
                final int i1 = receiverCounter + 89;
                receiverIndex = i1 % 128;
                final int i2 = i1 % 2;
                if (OnboardingFinalFragment.isSequenceListDone(fragment)) {
                    final int i3 = receiverCounter + 5;
                    receiverIndex = i3 % 128;
                    final int i4 = i3 % 2;
                    OnboardingFinalFragment.showCompleted(fragment);
                }
            }
        }

        // Decodes an obfuscated action name from the given index array into out[0].
        private static void decodeAction(int shift, char[] charIndices, byte[] byteIndices, int[] intIndices, Object[] out) {
            String result;
            // Shares its loop index and length through static fields of UrlInterceptHandler, so
            // the lock on UrlInterceptHandler.read keeps concurrent decodes apart.
            synchronized (UrlInterceptHandler.read) {
                final char[] chars = ActionReceiver.alphabet;
                final int offset = ActionReceiver.charOffset;
                // All three branches read the index array from its end, map each index through
                // alphabet and subtract charOffset. For three indices, the first output char comes
                // from index [2].
                if (useByteIndices) {
                    final char[] decoded = new char[UrlInterceptHandler.write = byteIndices.length];
                    UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                    while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                        // Only the byte branch adds shift to the index; the char and int branches
                        // subtract it.
                        decoded[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (chars[byteIndices[UrlInterceptHandler.write
                                - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] + shift] - offset);
                        UrlInterceptHandler.RemoteActionCompatParcelizer++;
                    }
                    result = new String(decoded);
                } else if (useCharIndices) {
                    final char[] decoded = new char[UrlInterceptHandler.write = charIndices.length];
                    UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                    while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                        decoded[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (chars[charIndices[UrlInterceptHandler.write
                                - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] - shift] - offset);
                        UrlInterceptHandler.RemoteActionCompatParcelizer++;
                    }
                    result = new String(decoded);
                } else {
                    final char[] decoded = new char[UrlInterceptHandler.write = intIndices.length];
                    UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                    while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                        decoded[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (chars[intIndices[UrlInterceptHandler.write
                                - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] - shift] - offset);
                        UrlInterceptHandler.RemoteActionCompatParcelizer++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        }

    }

    /**
     * The host must implement this; RemoteActionCompatParcelizer(Context) casts the context to it,
     * and the two click handlers call its methods.
     */
    public interface OnboardingCallback {
        void openSafeToSpend();

        void openSettings();
    }

}
