/*
 * Shows one transaction at a time in a pager and lets the user page through a list that can come
 * from seven sources: an account, search results, a spendings category, direct debits, a direct
 * debit announcement, pending payments or a PSD2 account. The factory methods put mode-defining
 * extras into a Bundle. read copies them into fields, and the is...Mode helpers classify the
 * fragment from those fields. registerUpdateReceivers then starts the matching cursor loader and a
 * broadcast receiver, and onCursorLoaded wraps the cursor in a pager adapter and jumps to the
 * starting position. Page selection updates transactionNumber and invalidates the options menu.
 * The per-transaction options are then rebuilt from the adapter, and more rows are requested from
 * the mode's source when the last page is reached. Intent actions and extra keys are produced at
 * run time by static decode helpers that share lock-guarded static state.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import nl.snsbank.snsbankieren.R;
import app.model.SecureRandomSpi;
import app.model.Size;

/**
 * Pages through the transactions of an account, of search results, of a spendings category,
 * of direct debits, of a direct debit announcement, of pending payments or of a PSD2 account,
 * and offers navigation and actions for the shown transaction.
 */
public final class TransactionListFragment3 extends BaseFragment
    implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor>,
               SecureRandomSpi.LoaderManager,
               TransactionCursorAdapter.Listener,
               PaymentCursor.PaymentSelectionListener,
               TransactionCursorMapper.OnTransactionSelectedListener {
	// Data of the string decoding used for intent actions and keys
	private static int charOffset = 1464669782;
	/**
	 * Added to the offset argument of decodeShortString to index cipherBytes or cipherShorts;
	 * charOffset above is added to firstChar to give the first decoded character.
	 */
	private static int indexOffset = 521990720;
	/**
	 * Added to lengthSeed to give the decoded length; a sum of -1 means the length is read from
	 * the table instead.
	 */
	private static int lengthOffset = 87;
	/**
	 * Read only when cipherBytes is null, since decodeShortString checks the byte table first.
	 */
	private static short[] cipherShorts;
	private static byte[] cipherBytes = {};
	/**
	 * Key for decodeXorString; each character past the four-character prefix is XORed with its
	 * zero-based distance times this key, truncated to 16 bits.
	 */
	private static long xorKey = -3954581862964956945L;

	/**
	 * Same roles as charOffset, indexOffset and lengthOffset, but used only by decodeActionString,
	 * which ActionReceiver calls.
	 */
	private static int actionCharOffset = 100916631;
	private static int actionIndexOffset = -1685738921;
	private static int actionLengthOffset = 94;
	private static short[] actionCipherShorts;
	private static byte[] actionCipherBytes = {};

	/**
	 * Lookup table and subtrahend for decodeUpdateString; the flags pick the byte, char or int
	 * input path in that order of priority.
	 */
	private static char[] updateCipherTable = {};
	private static int updateCipherSubtrahend = 1;
	private static boolean updateCipherUsesBytes = true;
	private static boolean updateCipherUsesChars = true;

	/**
	 * Same layout as the update table, used by decodeSpendingsString for the spendings receiver
	 * actions.
	 */
	private static char[] spendingsCipherTable = {};
	private static int spendingsCipherSubtrahend = 287;
	private static boolean spendingsCipherUsesBytes = true;
	private static boolean spendingsCipherUsesChars = true;

	/**
	 * XOR key for decodePsd2String, which follows the same scheme as decodeXorString.
	 */
	private static long psd2CipherKey = -8273932350192944574L;

	/**
	 * Round keys for decodeSearchString; each call clones them, so rescheduling never changes this
	 * array.
	 */
	private static int[] searchCipherKeys = {};

	/**
	 * Source characters and key for decodeStatusString, which reads a window of statusCipherData
	 * starting at a given offset.
	 */
	private static char[] statusCipherData = {};
	private static long statusCipherKey = 3473347677186737703L;

	/**
	 * XOR key for decodeAccountString, which feeds the account receiver actions.
	 */
	private static long accountCipherKey = -5174485580488022025L;

	/**
	 * Host callbacks, set when the fragment is attached; every user action and selection is
	 * forwarded here.
	 */
	private TransactionListListener listener;
	/**
	 * Pager holding the transaction pages; its adapter is replaced each time a loader delivers a
	 * cursor.
	 */
	private SecureRandomSpi viewPager;
	/**
	 * Popup opened from a transaction image; it is kept so that a second click can close it
	 * instead of opening another one.
	 */
	private Size transactionPopup;
	/**
	 * Receives the export and generic action broadcasts; registered in the view setup and
	 * unregistered in setPopupTheme.
	 */
	private BroadcastReceiver actionReceiver;
	/**
	 * Mode-specific UpdateReceiver created in registerUpdateReceivers; it can update
	 * moreAvailable.
	 */
	private BroadcastReceiver pendingReceiver;
	private MenuItem previousItem, nextItem;
	/**
	 * transactionNumber is the current pager position and the only source for getCurrentPosition;
	 * accountRef is -1 when no account extra was given.
	 */
	private int transactionNumber, accountRef;
    private ImageButton previousButton, nextButton;
	/**
	 * Both must be non-null for direct debit mode.
	 */
	private String setNumber, sequenceNumber;
	/**
	 * searchMode comes from EXTRA_USE_SEARCH_RESULTS and takes priority over every other mode;
	 * moreAvailable tells whether the source can deliver rows past the last page.
	 */
	private boolean searchMode,
        moreAvailable;
	/**
	 * A category of -1 disables spendings mode; the subcategory and delta default to 0.
	 */
	private int spendingsCategory, spendingsSubcategory, spendingsDelta;
	private String directDebitAnnouncementId;
    private String psd2AccountNumber;

    /**
     * Captured once in read from the host; it chooses in-view navigation buttons over toolbar menu
     * items for the fragment's whole lifetime.
     */
    private boolean  isContentRightVisible;

    /**
     * Creates a new instance of {@link TransactionListFragment3}.
     */
    public static BaseFragment newInstance(final int transactionNumber,
                                             final boolean moreAvailable) {
        // Without EXTRA_ACCOUNT_REF the account ref reads back as -1, so an instance built here
        // ends up in pending payment mode. For example, newInstance(3, true) starts at page 3 of
        // the pending payments.
        TransactionListFragment3 transactionListFragment = new TransactionListFragment3();

        final Bundle args = new Bundle();
        args.putInt("EXTRA_TRANSACTION_NUMBER", transactionNumber);
        args.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
        // The bundle becomes the fragment's arguments; read later pulls the same keys back through
        // setPopupCallback().
        transactionListFragment.setCheckable(args);

        return transactionListFragment;
    }


    /**
     * Creates a new instance of {@link TransactionListFragment3} given an accountRef
     * and announcementId
     */
    public static BaseFragment newAnnouncementInstance(final int accountRef, final String directDebitAnnouncementId) {
        // No transaction number is stored, so getInt yields 0 and the pager opens on the first
        // entry; moreAvailable reads back as false.
        TransactionListFragment3 transactionListFragment = new TransactionListFragment3();

        final Bundle args = new Bundle();
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        args.putString("EXTRA_DIRECT_DEBIT_ANNOUNCEMENT_ID", directDebitAnnouncementId);
        transactionListFragment.setCheckable(args);

        return transactionListFragment;
    }

    /**
     * Creates a new instance of {@link TransactionListFragment3}.
     */
    public static BaseFragment newDirectDebitInstance(final int accountRef,
                                             final String setNumber,
                                             final String sequenceNumber) {
        // Both the set and sequence numbers must be non-null, otherwise isDirectDebitMode is false
        // and the fragment falls back to account mode.
        TransactionListFragment3 transactionListFragment = new TransactionListFragment3();

        final Bundle args = new Bundle();
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        args.putString("EXTRA_SET_NUMBER", setNumber);
        args.putString("EXTRA_SEQUENCE_NUMBER", sequenceNumber);
        transactionListFragment.setCheckable(args);

        return transactionListFragment;
    }

    /**
     * Creates a new instance of {@link TransactionListFragment3} given an accountRef and
     * transaction number.
     */
    public static BaseFragment newAccountInstance(final int transactionNumber,
                                    final int accountRef,
                                    final boolean moreAvailable) {
        // Plain account mode: accountRef is set and no spendings, direct debit, announcement or
        // PSD2 extra is present.
        TransactionListFragment3 transactionListFragment = new TransactionListFragment3();

        final Bundle args = new Bundle();
        args.putInt("EXTRA_TRANSACTION_NUMBER", transactionNumber);
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        args.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
        // Written explicitly as false, although a missing key would read the same.
        args.putBoolean("EXTRA_USE_SEARCH_RESULTS", false);
        transactionListFragment.setCheckable(args);

        return transactionListFragment;
    }

    /**
     * Creates a new instance of {@link TransactionListFragment3}.
     */
    public static BaseFragment newSpendingsInstance(final int transactionNumber, final int accountRef, final boolean moreAvailable,
                                    final int spendingsCategory, final int spendingsSubcategory, final int spendingsDelta) {
        // Spendings mode needs the category to differ from -1; a caller that passes -1 gets
        // account mode instead.
        TransactionListFragment3 transactionListFragment = new TransactionListFragment3();

        final Bundle args = new Bundle();
        args.putInt("EXTRA_TRANSACTION_NUMBER", transactionNumber);
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        args.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
        args.putBoolean("EXTRA_USE_SEARCH_RESULTS", false);
        // These three values also feed the spendings transactions URI and the transaction position
        // URI.
        args.putInt("EXTRA_SPENDINGS_CATEGORY", spendingsCategory);
        args.putInt("EXTRA_SPENDINGS_SUBCATEGORY", spendingsSubcategory);
        args.putInt("EXTRA_SPENDINGS_DELTA", spendingsDelta);
        transactionListFragment.setCheckable(args);

        return transactionListFragment;
    }

    /**
     * Creates a new instance of {@link TransactionListFragment3} given an accountRef and
     * transaction number.
     */
    public static BaseFragment newSearchInstance(final int transactionNumber, final int accountRef,
                                             final boolean moreAvailable,
                                             final String name, final String description,
                                             final BigDecimal from, final BigDecimal to) {
        // Search mode: the search criteria are kept in the arguments so that loading more results
        // in IconCompatParcelizer(int) can rebuild the query.
        TransactionListFragment3 transactionListFragment = new TransactionListFragment3();

        final Bundle args = new Bundle();
        args.putInt("EXTRA_TRANSACTION_NUMBER", transactionNumber);
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        args.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
        args.putBoolean("EXTRA_USE_SEARCH_RESULTS", true);
        args.putString("EXTRA_SEARCH_NAME", name);
        args.putString("EXTRA_SEARCH_DESCRIPTION", description);
        // Amounts are stored as BigDecimal.toString text and parsed back later; for example 12.50
        // is stored as "12.50" and restored with the same scale. A null bound is simply left out.
        if (from != null) {
            args.putString("EXTRA_SEARCH_FROM", from.toString());
        }
        if (to != null) {
            args.putString("EXTRA_SEARCH_TO", to.toString());
        }
        transactionListFragment.setCheckable(args);
        return transactionListFragment;
    }

    /**
     * Creates a new instance of {@link TransactionListFragment3} given a PSD2 account number and
     * transaction number.
     */
    public static BaseFragment newPsd2Instance(final String psd2AccountNumber,
                                          final int transactionNumber,
                                          final boolean moreAvailable) {
        // accountRef stays -1, but a non-null PSD2 number keeps isPendingPaymentMode false, so
        // PSD2 mode applies.
        TransactionListFragment3 transactionListFragment = new TransactionListFragment3();

        final Bundle args = new Bundle();
        args.putString("EXTRA_PSD2_ACCOUNT_NUMBER", psd2AccountNumber);
        args.putInt("EXTRA_TRANSACTION_NUMBER", transactionNumber);
        args.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
        args.putBoolean("EXTRA_USE_SEARCH_RESULTS", false);
        transactionListFragment.setCheckable(args);
        return transactionListFragment;
    }

	/**
	 * Prepares the arguments from the {@link Bundle} that was passed to this fragment.
	 */
	@Override
	public final void read(final Bundle savedInstanceState) {
		super.read(savedInstanceState);

		// The host activity must be a BottomNavActivity, or this cast throws.
		isContentRightVisible = ((BottomNavActivity)setCheckable()).isContentRightVisible();

        // Needed so that the menu callbacks below are invoked at all.
        setHasOptionsMenu(true);

		// Each field defaults the same way for every factory: missing ints become 0 or the given
		// default, and missing strings and booleans become null and false.
		final Bundle args = setPopupCallback();
		transactionNumber = args.getInt("EXTRA_TRANSACTION_NUMBER");
		// -1 is the sentinel that isPendingPaymentMode tests.
		accountRef = args.getInt("EXTRA_ACCOUNT_REF", -1);
		setNumber = args.getString("EXTRA_SET_NUMBER");
		sequenceNumber = args.getString("EXTRA_SEQUENCE_NUMBER");
		searchMode = args.getBoolean("EXTRA_USE_SEARCH_RESULTS");
        moreAvailable = args.getBoolean("EXTRA_MORE_AVAILABLE");
		// -1 keeps isSpendingsMode false when the spendings factory was not used.
		spendingsCategory = args.getInt("EXTRA_SPENDINGS_CATEGORY", -1);
		spendingsSubcategory = args.getInt("EXTRA_SPENDINGS_SUBCATEGORY", 0);
		spendingsDelta = args.getInt("EXTRA_SPENDINGS_DELTA", 0);
		directDebitAnnouncementId = args.getString("EXTRA_DIRECT_DEBIT_ANNOUNCEMENT_ID");
		psd2AccountNumber = args.getString("EXTRA_PSD2_ACCOUNT_NUMBER");
	}

	/**
	 * Sets up the pager, the navigation bar and the receivers.
	 */
	@Override
	public final void IconCompatParcelizer(final View view, final Bundle savedInstanceState) {
		super.IconCompatParcelizer(view, savedInstanceState);
		// The layout must contain this pager, since it is dereferenced right after.
		viewPager = (SecureRandomSpi) view.findViewById(R.id.fragment_transaction_viewPager);
		// The pager's listener list may not exist yet, so it is created before this fragment adds
		// itself; the selection callback below then receives page changes.
		if (viewPager.setExpandedFormat == null) {
            viewPager.setExpandedFormat = new ArrayList<>();
        }
		viewPager.setExpandedFormat.add(this);

		// Direct debit and announcement pages get no previous, next or overflow controls, matching
		// the menu code, which inflates nothing in these modes.
		if (isDirectDebitMode() || isAnnouncementMode()) {
			final View navigationBar = view.findViewById(R.id.dialog_navigation_bar);
			if (navigationBar != null) {
				navigationBar.findViewById(R.id.dialog_previous).setVisibility(View.GONE);
				navigationBar.findViewById(R.id.dialog_next).setVisibility(View.GONE);
				navigationBar.findViewById(R.id.dialog_overflow).setVisibility(View.GONE);
			}
		}

		// Two actions are registered: the export result and a generic update, both handled in
		// ActionReceiver.
		actionReceiver = new ActionReceiver();
		final IntentFilter actionFilter = new IntentFilter();
		int firstChar = (byte) KeyEvent.getModifierMetaStateMask() - 1464669716;
		int offset = -521990631 - (ViewConfiguration.getTouchSlop() >> 8);
		short addend = (short) (56 - View.MeasureSpec.makeMeasureSpec(0, 0));
		int lengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 88;
		byte mask = (byte) TextUtils.getCapsMode("", 0, 0);
		Object[] actionOut = new Object[1];
		// The arguments are built from platform calls and constants and passed to
		// decodeShortString, which writes the action string into actionOut[0].
		decodeShortString(firstChar, offset, addend, lengthSeed, mask, actionOut);
		actionFilter.addAction(((String) actionOut[0]).intern());
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		int seed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
		char[] data = {};
		Object[] secondOut = new Object[1];
		// The second action comes from decodeXorString with an empty data array.
		decodeXorString(seed, data, secondOut);
		actionFilter.addAction(((String) secondOut[0]).intern());
		// Registration goes through the app-local broadcast helper, so only broadcasts sent
		// through it arrive here.
		LocalBroadcasts.getInstance(setCheckable()).registerReceiver(actionReceiver, actionFilter);
		// Starts the loader and the update receiver for the current mode.
		registerUpdateReceivers();
	}

	/**
	 * Initiates the receivers for updates of a transaction.
	 */
	public final void registerUpdateReceivers() {
		// Search mode is checked first, so search results win even when other mode fields are set.
		if (searchMode) {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int firstChar = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1464669718;
			int offset = -521990584 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			short addend = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 56);
			int lengthSeed = TextUtils.lastIndexOf("", '0', 0) - 87;
			long uptimeMillis = SystemClock.uptimeMillis();
			byte mask = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
			Object[] out = new Object[1];
			decodeShortString(firstChar, offset, addend, lengthSeed, mask, out);
			// Each branch builds a filter with a "more available" action and an update action that
			// match the receiver created in the same branch.
			final IntentFilter updateFilter = new IntentFilter(((String) out[0]).intern());
			long threadTime = SystemClock.currentThreadTimeMillis();
			int seed = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
			char[] data = {};
			Object[] actionOut = new Object[1];
			decodeXorString(seed, data, actionOut);
			updateFilter.addAction(((String) actionOut[0]).intern());
			// The search receiver decodes its own two actions with decodeSearchString and compares
			// them with the filter's actions.
			pendingReceiver = new SearchUpdateReceiver();
			LocalBroadcasts.getInstance(setCheckable()).registerReceiver(pendingReceiver, updateFilter);
			// Loader ids map to sources in onCreateLoader: 0 account, 1 search, 2 spendings, 3
			// pending payments, 5 direct debits, 6 announcement, 7 PSD2.
			getLoaderManager().initLoader(1, null, this);
			// Returning here keeps the mode chain below from registering a second receiver, which
			// would overwrite pendingReceiver.
			return;
		}
		// The order of the chain decides overlapping cases: spendings, then direct debit,
		// announcement, pending payment, PSD2, and account last.
		if (isSpendingsMode()) {
			int seed = 1 - View.resolveSize(0, 0);
			char[] data = {};
			Object[] out = new Object[1];
			decodeXorString(seed, data, out);
			final IntentFilter updateFilter = new IntentFilter(((String) out[0]).intern());
			int firstChar = -1464669717 - (ViewConfiguration.getTouchSlop() >> 8);
			int offset = (ViewConfiguration.getEdgeSlop() >> 16) - 521990552;
			short addend = (short) (119 - KeyEvent.normalizeMetaState(0));
			int lengthSeed = (ViewConfiguration.getEdgeSlop() >> 16) - 88;
			byte mask = (byte) TextUtils.getOffsetAfter("", 0);
			Object[] actionOut = new Object[1];
			decodeShortString(firstChar, offset, addend, lengthSeed, mask, actionOut);
			updateFilter.addAction(((String) actionOut[0]).intern());
			// Its actions come from decodeSpendingsString, while the filter's actions come from
			// the decoders used in this branch.
			pendingReceiver = new SpendingsUpdateReceiver();
			LocalBroadcasts.getInstance(setCheckable()).registerReceiver(pendingReceiver, updateFilter);
			getLoaderManager().initLoader(2, null, this);
		} else if (isDirectDebitMode()) {
			// Register for direct debit updates
			int seed = Color.argb(0, 0, 0, 0) + 1;
			char[] data = {};
			Object[] out = new Object[1];
			decodeXorString(seed, data, out);
			final IntentFilter updateFilter = new IntentFilter(((String) out[0]).intern());
			int actionSeed = ExpandableListView.getPackedPositionGroup(0L) + 1;
			char[] actionData = {};
			Object[] actionOut = new Object[1];
			decodeXorString(actionSeed, actionData, actionOut);
			updateFilter.addAction(((String) actionOut[0]).intern());
			pendingReceiver = new StatusUpdateReceiver();
			LocalBroadcasts.getInstance(setCheckable()).registerReceiver(pendingReceiver, updateFilter);
			// Direct debits and pending payments share StatusUpdateReceiver, but they load
			// different URIs.
			getLoaderManager().initLoader(5, null, this);
		} else if (isAnnouncementMode()) {
			// Announcement mode registers no update receiver, so pendingReceiver stays null and
			// setPopupTheme skips it.
			getLoaderManager().initLoader(6, null, this);
		} else if (isPendingPaymentMode()) {
			// Register for payment updates
			int seed = (ViewConfiguration.getTapTimeout() >> 16) + 1;
			char[] data = {};
			Object[] out = new Object[1];
			decodeXorString(seed, data, out);
			final IntentFilter updateFilter = new IntentFilter(((String) out[0]).intern());
			float length = PointF.length(0.0F, 0.0F);
			int actionSeed = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
			char[] actionData = {};
			Object[] actionOut = new Object[1];
			decodeXorString(actionSeed, actionData, actionOut);
			updateFilter.addAction(((String) actionOut[0]).intern());
			pendingReceiver = new StatusUpdateReceiver();
			LocalBroadcasts.getInstance(setCheckable()).registerReceiver(pendingReceiver, updateFilter);
			// Reached only when accountRef is -1 and neither an announcement ID nor a PSD2 number
			// is set.
			getLoaderManager().initLoader(3, null, this);
		} else if (isPsd2Mode()) {
			int seed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
			char[] data = {};
			Object[] out = new Object[1];
			decodeXorString(seed, data, out);
			final IntentFilter updateFilter = new IntentFilter(((String) out[0]).intern());
			long uptimeMillis = SystemClock.uptimeMillis();
			int actionSeed = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
			char[] actionData = {};
			Object[] actionOut = new Object[1];
			decodeXorString(actionSeed, actionData, actionOut);
			updateFilter.addAction(((String) actionOut[0]).intern());
			pendingReceiver = new Psd2UpdateReceiver();
			LocalBroadcasts.getInstance(setCheckable()).registerReceiver(pendingReceiver, updateFilter);
			// The PSD2 loader URI is built from psd2AccountNumber alone; accountRef is not used.
			getLoaderManager().initLoader(7, null, this);
		} else {
			// Account mode is the fallback whenever no other mode matched.
			int seed = -MotionEvent.axisFromString("");
			char[] data = {};
			Object[] out = new Object[1];
			decodeXorString(seed, data, out);
			final IntentFilter updateFilter = new IntentFilter(((String) out[0]).intern());
			int actionSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
			char[] actionData = {};
			Object[] actionOut = new Object[1];
			decodeXorString(actionSeed, actionData, actionOut);
			updateFilter.addAction(((String) actionOut[0]).intern());
			pendingReceiver = new AccountUpdateReceiver();
			LocalBroadcasts.getInstance(setCheckable()).registerReceiver(pendingReceiver, updateFilter);
			getLoaderManager().initLoader(0, null, this);
		}
	}

	/**
	 * Inserts the option menu items.
	 */
	@Override
	public final void RemoteActionCompatParcelizer(final Menu menu, final MenuInflater menuInflater) {
		// The menu is inflated only in the list modes, and only when navigation lives in the
		// toolbar; in the side layout the view buttons are wired instead.
		if (!isDirectDebitMode()) {
			if (!isAnnouncementMode()) {
				if (!isContentRightVisible) {
					menuInflater.inflate(R.menu.menu_fragment_transaction_list, menu);
				} else {
					// The side layout uses the buttons in the fragment view, which must already
					// exist when the menu is created.
					bindNavigationButtons();
				}
			}
		}
		// The superclass is called in every case so that its own menu handling still runs.
		super.RemoteActionCompatParcelizer(menu, menuInflater);
	}


	/**
	 * Returns quietly without a view. Listeners are attached only when both buttons are found,
	 * which keeps partial layouts from getting half-wired navigation.
	 */
	private void bindNavigationButtons() {
		View v = getView();
		if (v==null){
			return;
		}
		// These are the same ids that the view setup hides in direct debit and announcement modes.
		previousButton = v.findViewById(R.id.dialog_previous);
        nextButton = v.findViewById(R.id.dialog_next);

		if (previousButton!=null && nextButton!=null){
			previousButton.setOnClickListener(new ClickDismissListener(this));
			nextButton.setOnClickListener(new ClickAdapterListener(this));
		}
	}

	/**
	 * Public entry used by the button click listener; it moves the pager one page back.
	 */
	public final void showPreviousTransaction(){
		movePrevious();
	}

	/**
	 * Public entry used by the button click listener; it moves the pager one page forward.
	 */
	public final void showNextTransaction(){
		moveNext();
	}

	/**
	 * Runs on each menu refresh, which selectTransaction and onCursorLoaded trigger through
	 * invalidateOptionsMenu, so the arrows and options follow the current page.
	 */
	@Override
	public final void write(final Menu menu) {
		// Uses the same mode exclusion as menu creation, so the items looked up here exist only
		// when they were inflated.
		if (!isDirectDebitMode() && !isAnnouncementMode()) {
			if (!isContentRightVisible) {
				nextItem = menu.findItem(R.id.menu_action_next_item);
				previousItem = menu.findItem(R.id.menu_action_previous_item);

				// Both arrow items must be present, because updateNavigationState dereferences
				// them without checks.
				if (nextItem != null && previousItem != null) {
					updateNavigationState();
					updateOptionsMenuItems(menu);
				}
			} else if (nextButton != null && previousButton != null) {
				// Button path: the same enablement logic, plus an overflow button built from the
				// current options.
				updateNavigationState();
				setupOverflowButton();
			}
		}

		super.write(menu);
	}

	/**
	 * Enables or disables the previous/next navigation.
	 */
	private void updateNavigationState() {
		// Previous is disabled on page 0 and next on the adapter's last index; without an adapter
		// isLast is false, so next stays enabled.
		final boolean isFirst = isFirstTransaction();
		final boolean isLast = isLastTransaction();
		// The side layout returns early, because its menu items were never looked up and are null.
		if (isContentRightVisible) {
			previousButton.setEnabled(!isFirst);
			nextButton.setEnabled(!isLast);
			return;
		}
		previousItem.setEnabled(!isFirst);
		nextItem.setEnabled(!isLast);
	}

	/**
	 * Only position 0 counts as first; negative positions are not expected.
	 */
	private boolean isFirstTransaction() {
		return transactionNumber == 0;
	}

	/**
	 * adapter.write() serves as the page count here; with 10 pages, transactionNumber 9 is the
	 * last one.
	 */
	private boolean isLastTransaction() {
		final TransactionAdapter adapter = getTransactionAdapter();
		// A missing adapter counts as not last, so shouldLoadMore is false before any cursor
		// arrives.
		return adapter != null &&
				transactionNumber == adapter.write()-1;
	}

	/**
	 * The adapter is read straight from the pager field and cast to TransactionAdapter, so every
	 * adapter set in onCursorLoaded must be of that type.
	 */
	private TransactionAdapter getTransactionAdapter() {

		if (viewPager!=null){
			return (TransactionAdapter)viewPager.IconCompatParcelizer;
		}

		return null;
	}

	/**
	 * Needs the fragment view and the dialog_overflow button; with no visible option the button is
	 * hidden instead of showing an empty popup.
	 */
	private void setupOverflowButton() {

		final ImageButton overflowButton =
				(ImageButton) getView().findViewById(R.id.dialog_overflow);

		final ListAdapter adapter = createOptionsAdapter();

		// The adapter is built from the same visibility checks as the menu items, so both layouts
		// offer the same options.
		if (adapter.getCount() == 0) {
			overflowButton.setVisibility(View.GONE);
			return;
		}

		overflowButton.setVisibility(View.VISIBLE);
		// A click hands the adapter and the anchor button to showOptionsPopup through the
		// listener.
		overflowButton.setOnClickListener(new ClickAdapterButtonListener(this, adapter, overflowButton));
	}

	/**
	 * Builds a fresh popup on each call, with the adapter as content and touchView as anchor, then
	 * shows it with e_().
	 */
	public final void showOptionsPopup(ListAdapter adapter, ImageButton touchView){
        Size optionsPopup = new Size(setCheckable());
		optionsPopup.write(adapter);
		optionsPopup.write(touchView);
		// The minimum popup width comes from a dimension resource, converted to whole pixels.
		optionsPopup.RemoteActionCompatParcelizer((int)setTitleOptional().getDimension(R.dimen.action_option_minimum_dialog_width));
		// Item clicks come back through onOptionsPopupItemClick with the same popup instance.
		optionsPopup.IconCompatParcelizer(new ItemSizeClickListener(this, optionsPopup));
		optionsPopup.e_();
	}

	/**
	 * Closes the popup first, then runs the chosen option; the adapter items must be ActionOption
	 * values, as createOptionsAdapter produces.
	 */
	public final void onOptionsPopupItemClick(Size size, AdapterView<?> adapterView, int i){
		size.RemoteActionCompatParcelizer();
		handleOption((ActionOptionAdapter.ActionOption) adapterView.getItemAtPosition(i));
	}

	/**
	 * Shared by the popup and the toolbar, so both paths run the same per-transaction actions.
	 */
	private void handleOption(final ActionOptionAdapter.ActionOption option) {
		switch (option) {
			case TRANSACTION_REVERSAL:
				reverseTransaction();
				break;
			case ADDRESS_BOOK:
				addToAddressBook();
				break;
			case COPY_PAYMENT:
				copyPayment();
				break;
			case CREATE_PAYMENT_REQUEST:
				createPaymentRequest();
				break;
			case EXPORT_TRANSACTION:
				exportTransaction();
				break;
			case SEARCH_TRANSACTION:
				searchSimilarTransactions();
				break;
			case GOOGLE_SEARCH:
				searchWithGoogle();
				break;
			default:
				break;
		}
	}

	/**
	 * Options are added in a fixed order: reversal, address book, copy, payment request, export,
	 * similar search and web search. The popup lists them in that order.
	 */
	private ListAdapter createOptionsAdapter(){

		final List<ActionOptionAdapter.ActionOption> dataSet = new ArrayList<>();

		boolean isReversal = isReversalVisible();
		boolean isAddressBookActionOptionVisible = isAddressBookVisible();
		boolean isCopyPaymentActionOptionVisible = isCopyPaymentVisible();
		boolean isPaymentRequest = isPaymentRequestVisible();
		boolean isExportTransactionActionOptionVisible = isExportVisible();
		boolean isFindActionOptionVisible = isSearchSimilarVisible();
		boolean showGoogleSearchOption = isGoogleSearchVisible();

		if (isReversal) {
			dataSet.add(ActionOptionAdapter.ActionOption.TRANSACTION_REVERSAL);
		}

		if (isAddressBookActionOptionVisible) {
			dataSet.add(ActionOptionAdapter.ActionOption.ADDRESS_BOOK);
		}
		if (isCopyPaymentActionOptionVisible) {
			dataSet.add(ActionOptionAdapter.ActionOption.COPY_PAYMENT);
		}
		if (isPaymentRequest) {
			dataSet.add(ActionOptionAdapter.ActionOption.CREATE_PAYMENT_REQUEST);
		}
		if (isExportTransactionActionOptionVisible) {
			dataSet.add(ActionOptionAdapter.ActionOption.EXPORT_TRANSACTION);
		}

		if (isFindActionOptionVisible) {
			dataSet.add(ActionOptionAdapter.ActionOption.SEARCH_TRANSACTION);
		}

		if (showGoogleSearchOption){
			dataSet.add(ActionOptionAdapter.ActionOption.GOOGLE_SEARCH);
		}

		// An empty list is valid here; setupOverflowButton then hides the button.
		return new ActionOptionAdapter(setIcon(), dataSet);
	}

	/**
	 * The inflated menu must contain every id looked up here, because each result is dereferenced
	 * without a null check.
	 */
	private void updateOptionsMenuItems(Menu menu){

		// The overflow item is shown when at least one option is visible.
		MenuItem optionsItem = menu.findItem(R.id.menu_action_overflow_item);
		MenuItem reversal = menu.findItem(R.id.menu_action_collection_reversal);
		MenuItem addressBook = menu.findItem(R.id.menu_action_address_book);
		MenuItem copyPayment = menu.findItem(R.id.menu_action_copy_payment);
		MenuItem paymentRequest = menu.findItem(R.id.menu_action_create_payment_request);
		MenuItem exportTransaction = menu.findItem(R.id.menu_action_export_transaction);
		MenuItem searchTransaction = menu.findItem(R.id.menu_action_search_similar_transactions);
		MenuItem googleSearch = menu.findItem(R.id.menu_action_google_search);

		final boolean isReversal =isReversalVisible();
		final boolean isAddressBookActionOptionVisible = isAddressBookVisible();
		final boolean isCopyPaymentActionOptionVisible = isCopyPaymentVisible();
		final boolean isPaymentRequest = isPaymentRequestVisible();
		final boolean isExportTransactionActionOptionVisible = isExportVisible();
		final boolean isFindActionOptionVisible = isSearchSimilarVisible();
		final boolean showGoogleSearchOption = isGoogleSearchVisible();

		reversal.setVisible(isReversal);
		addressBook.setVisible(isAddressBookActionOptionVisible);
		copyPayment.setVisible(isCopyPaymentActionOptionVisible);
		paymentRequest.setVisible(isPaymentRequest);
		exportTransaction.setVisible(isExportTransactionActionOptionVisible);
		searchTransaction.setVisible(isFindActionOptionVisible);
		googleSearch.setVisible(showGoogleSearchOption);

		// True only when all seven options are hidden; for example, with only export visible the
		// overflow item stays visible.
		boolean isNotVisible = !isReversal && !isAddressBookActionOptionVisible &&
				!isCopyPaymentActionOptionVisible && !isPaymentRequest && !isExportTransactionActionOptionVisible &&
						!isFindActionOptionVisible && !showGoogleSearchOption;

		optionsItem.setVisible(!isNotVisible);
	}

	/**
	 * Each visibility check is false until the pager has an adapter and otherwise asks the adapter
	 * about the current position.
	 */
	private boolean isSearchSimilarVisible() {
		TransactionAdapter adapter = getTransactionAdapter();
		return (adapter!=null) && adapter.hasNonEmbeddedTabsAt(transactionNumber);
	}

	private boolean isReversalVisible() {
		TransactionAdapter adapter = getTransactionAdapter();
		return (adapter!=null) && adapter.isSubtitleOnlyAt(transactionNumber);
	}

	/**
	 * The only check that does not depend on the current position.
	 */
	private boolean isExportVisible() {
		TransactionAdapter adapter = getTransactionAdapter();
		return (adapter!=null) && adapter.canRefuse();
	}

	private boolean isCopyPaymentVisible() {
		TransactionAdapter adapter = getTransactionAdapter();
		return (adapter!=null) && adapter.hasWindowCallbackAt(transactionNumber);
	}

	/**
	 * Without an adapter the default false is returned.
	 */
	private boolean isAddressBookVisible() {
		boolean isNotBulkCredit = false;
		TransactionAdapter adapter = getTransactionAdapter();
		if(adapter!=null) {
			isNotBulkCredit = adapter.isEditableAt(transactionNumber);
		}
		return isNotBulkCredit;
	}

	private boolean isPaymentRequestVisible() {
		TransactionAdapter adapter = getTransactionAdapter();
		return adapter != null && adapter.hasUiOptionsAt(transactionNumber);
	}

	/**
	 * Same pattern as isAddressBookVisible: false unless the adapter reports true for the current
	 * position.
	 */
	private boolean isGoogleSearchVisible() {
		boolean showShowGoogleSearchOption = false;
		TransactionAdapter adapter = getTransactionAdapter();
		if(adapter!=null) {
			showShowGoogleSearchOption = adapter.isHideOnContentScrollEnabledAt(transactionNumber);
		}
		return showShowGoogleSearchOption;
	}

	/**
	 * Handles the option items and the navigation arrows.
	 */
	@Override
	public final boolean read(final MenuItem item) {
		// Menu items that map to an ActionOption are resolved first, so option handling always
		// wins over the arrow ids.
		final int id = item.getItemId();
		final ActionOptionAdapter.ActionOption option = ActionOptionAdapter.ActionOption.fromMenuItem(item);

		// Every handled case returns true, which tells the menu system that the click was
		// consumed.
		if (option != null)
		{
			handleOption(option);

		}else if (id == R.id.menu_action_previous_item)
		{
			movePrevious();

		}else if (id == R.id.menu_action_next_item)
		{
			moveNext();
		}else {
			// Ids this fragment does not know go to the superclass, which decides the return
			// value.
			return super.read(item);
		}

		return true;
	}

	/**
	 * Moves relative to the pager's own current item; the selection callback then updates
	 * transactionNumber.
	 */
	private void moveNext() {
		viewPager.setCurrentItem(viewPager.RemoteActionCompatParcelizer + 1, true);
	}

	/**
	 * Same as moveNext but one page back; the previous control is disabled on page 0.
	 */
	private void movePrevious() {
		viewPager.setCurrentItem(viewPager.RemoteActionCompatParcelizer - 1, true);
	}

	/**
	 * The actions below need a non-null adapter; their options only show once an adapter exists.
	 */
	private void copyPayment()
	{
		TransactionAdapter adapter = getTransactionAdapter();
		String description = adapter.getPartyNameAt(getCurrentPosition());
		String transactionCode = adapter.getAccountNumberAt(getCurrentPosition());
		boolean isGiropayReversal = adapter.isPaddedAt(getCurrentPosition());
		int paymentType = adapter.getTransactionCodeAt(getCurrentPosition());

		// The pager adapter supplies the counterparty and payment data; accountRef is passed as
		// is, -1 included.
		listener.onCopyPayment(accountRef,
                description, transactionCode, isGiropayReversal, paymentType);
	}

	/**
	 * Hands the counterparty name and account of the current transaction to the host.
	 */
	private void addToAddressBook()
	{
		TransactionAdapter adapter = getTransactionAdapter();
		String counterBankAlias = adapter.getPartyNameAt(getCurrentPosition());
		String counterAccount = adapter.getAccountNumberAt(getCurrentPosition());

		listener.onAddToAddressBook(counterBankAlias, counterAccount);
	}

	/**
	 * Passes the counterparty name, its account and the creditor name to the host, which runs the
	 * web search.
	 */
	private void searchWithGoogle(){
		TransactionAdapter adapter = getTransactionAdapter();
		String counterName = adapter.getPartyNameAt(getCurrentPosition());
		String counterAccount = adapter.getAccountNumberAt(getCurrentPosition());
		String currency = adapter.getCreditorNameAt(getCurrentPosition());

		listener.onGoogleSearch(counterName, counterAccount, currency);
	}

	/**
	 * Only the amount of the current transaction is passed, together with accountRef.
	 */
	private void createPaymentRequest(){
		TransactionAdapter adapter = getTransactionAdapter();
		BigDecimal amount = adapter.getAmountAt(getCurrentPosition());

		listener.onCreatePaymentRequest(accountRef, amount);
	}

	/**
	 * Packs the current record, its type label and accountRef into a bundle and starts an export
	 * through the session. A progress dialog covers the wait until ActionReceiver dismisses it.
	 */
	private void exportTransaction()
	{
		TransactionAdapter adapter = getTransactionAdapter();
		Bundle extras = new Bundle();
		androidx.fragment.app.FragmentActivity activity = setCheckable();
		// Title and message come from string resources referenced by raw id.
		DialogHelper.showProgress(activity, activity.getString(2131887708), activity.getString(2131887730));

		long elapsedRealtime = SystemClock.elapsedRealtime();
		int firstChar = -1464669712 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		int offset = -521990720 - Drawable.resolveOpacity(0, 0);
		short addend = (short) (-128 - (ViewConfiguration.getLongPressTimeout() >> 16));
		int lengthSeed = -88 - View.resolveSize(0, 0);
		long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
		byte mask = (byte) ((elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) - 1);
		Object[] transactionKey = new Object[1];
		// The bundle key is decoded at call time and interned before use.
		decodeShortString(firstChar, offset, addend, lengthSeed, mask, transactionKey);
		// The record of the current position is stored as a Parcelable under the decoded key.
		extras.putParcelable(((String) transactionKey[0]).intern(), adapter.getRecordAt(getCurrentPosition()));

		int detailsFirstChar = AndroidCharacter.getMirror('0') - 1464669761;
		int detailsOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 521990694;
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		short detailsAddend = (short) (-81 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
		int detailsLengthSeed = -88 - (ViewConfiguration.getTapTimeout() >> 16);
		byte detailsMask = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
		Object[] detailsKey = new Object[1];
		decodeShortString(detailsFirstChar, detailsOffset, detailsAddend, detailsLengthSeed, detailsMask, detailsKey);
		// The type label of the current transaction goes in as a string under a second decoded
		// key.
		extras.putString(((String) detailsKey[0]).intern(), adapter.getTypeLabelAt(getCurrentPosition()));

		int accountFirstChar = TextUtils.lastIndexOf("", '0', 0, 0) - 1464669712;
		long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		int accountOffset = -521990664 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
		short accountAddend = (short) (105 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
		long packedPositionAgain = ExpandableListView.getPackedPositionForChild(0, 0);
		int accountLengthSeed = -89 - (packedPositionAgain < 0L ? -1 : packedPositionAgain == 0L ? 0 : 1);
		byte accountMask = (byte) TextUtils.indexOf("", "", 0);
		Object[] accountKey = new Object[1];
		decodeShortString(accountFirstChar, accountOffset, accountAddend, accountLengthSeed, accountMask, accountKey);
		// accountRef goes in as an int under a third decoded key.
		extras.putInt(((String) accountKey[0]).intern(), accountRef);

		// The export runs outside this fragment; the result arrives later as a broadcast that
		// ActionReceiver handles.
		getSession().exportTransaction(extras);
	}

	/**
	 * Reads the current record and counter account, then looks up the account row for accountRef
	 * through the content resolver before notifying the host.
	 */
	private void reverseTransaction()
	{
		TransactionAdapter adapter = getTransactionAdapter();
		TransactionRecord transaction = adapter.getRecordAt(getCurrentPosition());
		String description = adapter.getAccountNumberAt(getCurrentPosition());

		String[] projection = ProviderContract2.Accounts.projection;
		Uri uri = ProviderContract2.Accounts.buildAccountUri(accountRef);

		// Queries on the main thread; the selection limits rows to this accountRef.
		Cursor cursor = setCheckable().getContentResolver().query(
				uri, projection,
				"accountRef=" + accountRef,
				null, null);

		PendingPayment pendingPayment = new PendingPayment();
		// A null cursor skips the lookup; the host callback below runs in either case.
		if (cursor != null) {
			CursorWrapper cw = new CursorWrapper(cursor);
			cw.cursor.moveToFirst();
			pendingPayment.counterName = transaction.creditorName;
			pendingPayment.counterAccount = description;
			pendingPayment.alias = cw.cursor.getString(cw.cursor.getColumnIndex("alias"));
			pendingPayment.accountNumber = cw.cursor.getString(cw.cursor.getColumnIndex("accountNumber"))
					.replace(" ", "");
			pendingPayment.amount = transaction.amount.abs();
			// The cursor is closed only on this branch, after its first row has been read.
			cursor.close();
		}

		// The host gets the description and book date of the record.
		listener.onReverseTransaction(accountRef,
                transaction.description,
                transaction.bookDate);
	}

	/**
	 * Passes accountRef and the counterparty name so the host can search for matching
	 * transactions.
	 */
	private void searchSimilarTransactions()
	{
		TransactionAdapter adapter = getTransactionAdapter();
		listener.onSearchSimilarTransactions(accountRef, adapter.getPartyNameAt(getCurrentPosition()));
	}

	/**
	 * With the default category of -1 this is false; the subcategory default of 0 does not affect
	 * it.
	 */
	private boolean isSpendingsMode()
	{
		return spendingsCategory != -1 && spendingsSubcategory != -1;
	}

	/**
	 * Both ids must be present; one of them alone does not count.
	 */
	private boolean isDirectDebitMode()
	{
		return (setNumber != null) && (sequenceNumber != null);
	}

	private boolean isAnnouncementMode() {
		return directDebitAnnouncementId != null;
	}

	/**
	 * This is the case when no account extra was given and the fragment is neither an announcement
	 * nor PSD2, as with newInstance.
	 */
	private boolean isPendingPaymentMode() {
		return accountRef == -1 && directDebitAnnouncementId == null &&
				psd2AccountNumber == null;
	}

	/**
	 * Independent of accountRef; registerUpdateReceivers checks it only after the pending payment
	 * check.
	 */
	private boolean isPsd2Mode() {
		return psd2AccountNumber != null;
	}

	/**
	 * Keeps the hosting context as listener.
	 */
	@Override
	public final void RemoteActionCompatParcelizer(final Context context) {
		super.RemoteActionCompatParcelizer(context);

		// The attaching context must implement TransactionListListener, or this cast throws.
		listener = (TransactionListListener) context;
	}

    /**
     * Sets the title when the content is not shown on the right side.
     */
    @Override
    public final void setDropDownBackgroundResource() {
	    super.setDropDownBackgroundResource();

		// In the side layout the title is left as it is.
		if (!isContentRightVisible) {
			setTitle(R.string.title_settings);
		}
    }

    /**
     * Forwards a memo change from the announcement adapter together with accountRef.
     */
    @Override
    public final void onTransactionSelected(final String memo) {
		listener.onMemoChanged(accountRef, memo);
    }

	/**
	 * Unregisters both receivers when they exist and tears down the listed loaders before the
	 * superclass cleanup.
	 */
	@Override
	public final void setPopupTheme() {
		if (pendingReceiver != null) {
			LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(pendingReceiver);
		}
        if (actionReceiver != null) {
            LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(actionReceiver);
        }
		// Destroying a loader id that was never started has no effect.
		getLoaderManager().destroyLoader(1);
		getLoaderManager().destroyLoader(2);
		getLoaderManager().destroyLoader(5);
        getLoaderManager().destroyLoader(3);
        getLoaderManager().destroyLoader(0);
		getLoaderManager().destroyLoader(4);
		super.setPopupTheme();
	}

    /**
     * Selects the transaction at the given position and requests more transactions
     * when the last one is reached while more are available.
     */
    @Override
    public final void IconCompatParcelizer(int position) {
        // Page selection callback: the position is stored first, so the menu refresh and
        // shouldLoadMore already see the new page.
        selectTransaction(position);
        // More rows are fetched only on the last page and only while moreAvailable is true;
        // UpdateReceiver can set moreAvailable again from a broadcast.
        final boolean loadMore = shouldLoadMore();
        if (loadMore) {
            ToolbarCallbacks host = getSession();
            if (searchMode) {
                final BigDecimal fromAmount;
                final BigDecimal toAmount;
                // The search criteria are read back from the arguments written by
                // newSearchInstance.
                final String name = setPopupCallback().getString("EXTRA_SEARCH_NAME");
                final String description = setPopupCallback().getString("EXTRA_SEARCH_DESCRIPTION");
                final Bundle fromArgs = setPopupCallback();
                // Bounds missing from the arguments are passed as null; the strings stored earlier
                // parse back to the same amounts.
                if (fromArgs.getString("EXTRA_SEARCH_FROM") != null) {
                    fromAmount = new BigDecimal(fromArgs.getString("EXTRA_SEARCH_FROM"));
                } else {
                    fromAmount = null;
                }

                final Bundle toArgs = setPopupCallback();
                if (toArgs.getString("EXTRA_SEARCH_TO") != null) {
                    toAmount = new BigDecimal(toArgs.getString("EXTRA_SEARCH_TO"));
                } else {
                    toAmount = null;
                }
                // Search mode requests more results through SearchFragment instead of the host
                // listener.
                SearchFragment.populateEvent(host, accountRef, name, description, fromAmount, toAmount);
            } else if (!isSpendingsMode()) {
                if (isPsd2Mode()) {
                    // PSD2 mode loads more for its own account number; the final argument is
                    // false.
                    Psd2TransactionsLoader.loadMore(host, psd2AccountNumber, false);
                } else if (isPendingPaymentMode()) {
                    host.loadMorePendingPayments();
                } else {
                    // Account, direct debit and announcement modes fall through to the host's
                    // generic request.
                    listener.onLoadMoreRequested();
                }
            } else {
                // Spendings mode also uses the host's generic request.
                listener.onLoadMoreRequested();
            }
        }
        // The host is told about every selection, and whether a load was started for it.
        listener.onTransactionSelected(position, moreAvailable, loadMore);
    }

    /**
     * For example, with 20 pages, position 19 and moreAvailable true, a load is triggered; at
     * position 18 it is not.
     */
    private boolean shouldLoadMore() {
        return isLastTransaction() && moreAvailable;
    }

	/**
	 * Instantiates a new loader.
	 */
	@Override
	public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Each id builds its URI from the mode fields; all loaders use CursorLoader with no
		// projection or selection.
		switch (id) {
            case 0:
                final Uri uri = ProviderContract2.Transactions.buildAccountTransactionsUri(accountRef, false);
                return new CursorLoader(setCheckable(), uri, null, null, null, null);
			case 1:
				final Uri uri1 = ProviderContract2.Transactions.buildSearchResultsUri(accountRef);
				return new CursorLoader(setCheckable(), uri1, null, null, null, null);
			case 2:
				final Uri uri2 = ProviderContract2.Spendings.buildTransactionsUri(accountRef, spendingsCategory, spendingsSubcategory, spendingsDelta);
				return new CursorLoader(setCheckable(), uri2, null, null, null, null);
			case 3:
				return new CursorLoader(setCheckable(), ProviderContract2.PendingPayments.buildUri(), null, null, null, null);
			case 5:
				return new CursorLoader(setCheckable(), ProviderContract2.PendingPayments.buildDirectDebitUri(accountRef, setNumber, sequenceNumber), null, null, null, null);
            case 6:
				final Uri uri3 = ProviderContract2.DirectDebitAnnouncements.buildUri(accountRef, directDebitAnnouncementId);
                return new CursorLoader(setCheckable(), uri3, null, null, null, null);
            case 7:
				final Uri uri4 = ProviderContract2.Psd2Transactions.buildUri(psd2AccountNumber);
				return new CursorLoader(setCheckable(), uri4, null, null, null, null);
		}
		// An unknown id gets no loader.
		return null;
	}

	@Override
	public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		onCursorLoaded(loader, data);
	}

    /**
     * Finishes the loading {@link Cursor} and flips to the current transaction.
     */
    private void onCursorLoaded(final Loader<Cursor> loader, final Cursor cursor) {
        // The adapter type must match the cursor shape of each loader id; account and search
        // results share one reader, as do pending payments and direct debits.
        switch (loader.getId()) {

            case 0:
            case 1:
                // The new adapter replaces the previous one, so every reload rebuilds all pages
                // from the fresh cursor.
                viewPager.setAdapter(new PaymentCursorReader(
						setCheckable(), cursor));
                break;
			case 2:
				viewPager.setAdapter(
						new TransactionCursorAdapter(setCheckable(), cursor, this));
				break;
			case 3:
			case 5:
				viewPager.setAdapter(
						new PaymentCursor(setCheckable(), cursor, this));
                break;
            case 6:
				viewPager.setAdapter(
						new TransactionCursorMapper(setCheckable(), cursor, this));
                break;
            case 7:
                viewPager.setAdapter(
                        new TransactionRowMapper(setCheckable(), cursor));
                break;
		}
        // Restores the starting position, or the last selected one, after each load; without this
        // the pager would reset to its first page.
        viewPager.setCurrentItem(transactionNumber);
		// Refreshes the options and arrows, whose state depends on the adapter that was just set.
		setCheckable().invalidateOptionsMenu();
	}

	/**
	 * Resets the loader.
	 */
	@Override
	public final void onLoaderReset(final Loader<Cursor> cursorLoader) {
		// Drops the adapter so that the pager stops using the cursor the loader is about to
		// release.
		viewPager.setAdapter(null);
	}

	/**
	 * Stores the selected position and refreshes the options menu.
	 */
	private void selectTransaction(final int position) {

		transactionNumber = position;
		// Triggers write(Menu) again, so enablement and option visibility follow the new position.
		setCheckable().invalidateOptionsMenu();
	}

	/**
	 * All actions read the position from transactionNumber, not from the pager.
	 */
	private int getCurrentPosition() {
		return transactionNumber;
	}

	/**
	 * Checks the modes in a different order than registerUpdateReceivers: spendings, pending
	 * payment, direct debit, announcement, then PSD2 and the rest.
	 */
	@Override
	public final int getTitleResource() {
		int titleResource = R.string.men_a_maken_title;
		// Search and account modes both reach the last else branch.
		if (isSpendingsMode()) {
			titleResource = R.string.group_enter_search_fragment_title;
		} else if (isPendingPaymentMode()) {
			titleResource = R.string.title_replace_pending_payment;
		} else if (isDirectDebitMode()) {
			titleResource = R.string.group_enter_pdd_fragment_title;
		} else if (isAnnouncementMode()) {
			// keeps the default title
		} else {
			if (isPsd2Mode()) {
				titleResource = R.string.group_enter_psd2_instruction_fragment_title;
			} else {
				// The resource id for search and account lists is a raw constant.
				titleResource = 2131888139;
			}
		}
		return titleResource;
	}

    /**
     * Handles transaction date navigation.
     */
    @Override
    public final void onTransactionPositionClicked(final long datePosition, final String toAccountNumber,
                            final String toAccountName) {
        // Builds the position URI from the spendings fields and the clicked date position, then
        // passes it to the host with the counter account.
        final Uri transactionPositionUri =
                ProviderContract2.Spendings.buildTransactionPositionUri(
                        accountRef, spendingsCategory,
                        spendingsSubcategory, datePosition, spendingsDelta);
        listener.onShowTransactionPosition(transactionPositionUri, toAccountNumber, toAccountName);
    }

	/**
	 * Toggles the popup with the option for the clicked transaction.
	 */
	@Override
	public final void onTransactionImageClicked(final View view, final long datePosition,
	                                            final String toAccountNumber, final String toAccountName) {
		// A second click while the popup reports open closes it and returns without building a new
		// one.
		if (transactionPopup != null && transactionPopup.IconCompatParcelizer()) {
			transactionPopup.RemoteActionCompatParcelizer();
			return;
		}
		// A new popup with one option, anchored on the transaction image button of the clicked
		// view.
		transactionPopup = new Size(setCheckable());
		androidx.fragment.app.FragmentActivity activity = setCheckable();
		String[] options = {getString(2131886432)};
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, 2131558672,
				R.id.popup_list_view_option_textView, options);
		transactionPopup.write(adapter);
		// The clicked view must contain view_transaction_imageButton, which serves as the anchor.
		transactionPopup.write((View) view.findViewById(R.id.view_transaction_imageButton));
		transactionPopup.RemoteActionCompatParcelizer((int) setTitleOptional().getDimension(R.dimen.action_option_minimum_dialog_width));
		// The listener captures the click arguments and calls openTransactionPosition when the
		// option is chosen.
		transactionPopup.IconCompatParcelizer(new ItemClickListener4(this, datePosition, toAccountNumber, toAccountName));
		transactionPopup.e_();
	}

	/**
	 * Runs the position navigation and then closes the popup; it relies on
	 * onTransactionImageClicked having created transactionPopup.
	 */
	public final void openTransactionPosition(final long datePosition, final String toAccountNumber,
	                                          final String toAccountName) {
		onTransactionPositionClicked(datePosition, toAccountNumber, toAccountName);
		transactionPopup.RemoteActionCompatParcelizer();
	}

	/**
	 * Passes the payment adapter's selection straight to the host.
	 */
	@Override
	public final void onPaymentSelected(final String first, final String second, final int option) {
		listener.onPaymentOptionSelected(first, second, option);
	}

	/**
	 * Builds a string as a running sum: the first character is firstChar + charOffset, and each
	 * later one adds ((table value + addend) XOR mask) to the previous character. The table is
	 * read backwards.
	 */
	private static void decodeShortString(int firstChar, int offset, short addend, int lengthSeed, byte mask,
	                                      Object[] out) {
		String decoded;
		synchronized (ShortCipherState.lock) {
			StringBuilder builder = new StringBuilder();
			// A length of 0 or less leaves the builder empty, so an empty string is returned.
			int length = lengthSeed + lengthOffset;
			// A sum of exactly -1 means the length is stored in the table at indexOffset + offset,
			// adjusted by lengthOffset.
			boolean lengthFromTable = length == -1;
			if (lengthFromTable) {
				if (cipherBytes != null) {
					length = (byte) (cipherBytes[indexOffset + offset] + lengthOffset);
				} else {
					length = (short) (cipherShorts[indexOffset + offset] + lengthOffset);
				}
			}
			// All work happens under ShortCipherState.lock, because the index, counter and
			// characters are shared static fields that decodeActionString also uses.
			if (length > 0) {
				// Reading starts at the end of the run and moves down; a table-supplied length
				// shifts the start by one to skip the length entry.
				ShortCipherState.index = offset + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
				// The first character is taken straight from the arguments, not from the table.
				ShortCipherState.current = (char) (firstChar + charOffset);
				builder.append(ShortCipherState.current);
				ShortCipherState.previous = ShortCipherState.current;
				ShortCipherState.counter = 1;
				while (ShortCipherState.counter < length) {
					if (cipherBytes != null) {
						// Each table value is first widened with addend, then masked; with a mask
						// of 0 the XOR changes nothing.
						byte value = cipherBytes[ShortCipherState.index--];
						ShortCipherState.current = (char) (ShortCipherState.previous + ((byte) (value + addend) ^ mask));
					} else {
						short value = cipherShorts[ShortCipherState.index--];
						ShortCipherState.current = (char) (ShortCipherState.previous + ((short) (value + addend) ^ mask));
					}
					builder.append(ShortCipherState.current);
					ShortCipherState.previous = ShortCipherState.current;
					ShortCipherState.counter++;
				}
			}
			// The string is built inside the lock, so each call's shared fields cannot interleave
			// with another thread's.
			decoded = builder.toString();
		}
		out[0] = decoded;
	}

	/**
	 * Runs the data through XorCipherState.prepare with xorKey and the seed. It then XORs every
	 * character from index 4 on with one of the first four characters and with its distance from
	 * index 4 times the key, and returns everything after the first four.
	 */
	private static void decodeXorString(int seed, char[] data, Object[] out) {
		String decoded;
		synchronized (XorCipherState.lock) {
			// The prepared array must have at least four characters, since the loop and the final
			// substring start at index 4.
			char[] chars = XorCipherState.prepare(xorKey, data, seed);
			// Indexes 0 to 3 act as a repeating four-character key: index 4 uses position 0, index
			// 5 position 1, and so on.
			XorCipherState.index = 4;
			while (XorCipherState.index < chars.length) {
				XorCipherState.offset = XorCipherState.index - 4;
				// At index 4 the distance is 0, so only the prefix character takes part; from
				// index 5 on the key product is added as well, truncated to 16 bits by the casts.
				chars[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ chars[XorCipherState.index % 4]
						^ XorCipherState.offset * xorKey);
				XorCipherState.index++;
			}
			// A prepared array of length 6 yields a string of 2 characters.
			decoded = new String(chars, 4, chars.length - 4);
		}
		out[0] = decoded;
	}

	/**
	 * Same algorithm as decodeShortString, but with the action tables and offsets; it locks on the
	 * same ShortCipherState lock.
	 */
	private static void decodeActionString(int firstChar, int offset, short addend, int lengthSeed, byte mask,
	                                       Object[] out) {
		String decoded;
		synchronized (ShortCipherState.lock) {
			StringBuilder builder = new StringBuilder();
			int length = lengthSeed + actionLengthOffset;
			boolean lengthFromTable = length == -1;
			if (lengthFromTable) {
				if (actionCipherBytes != null) {
					length = (byte) (actionCipherBytes[actionIndexOffset + offset] + actionLengthOffset);
				} else {
					length = (short) (actionCipherShorts[actionIndexOffset + offset] + actionLengthOffset);
				}
			}
			if (length > 0) {
				ShortCipherState.index = offset + length - 2 + actionIndexOffset + (lengthFromTable ? 1 : 0);
				ShortCipherState.current = (char) (firstChar + actionCharOffset);
				builder.append(ShortCipherState.current);
				ShortCipherState.previous = ShortCipherState.current;
				ShortCipherState.counter = 1;
				while (ShortCipherState.counter < length) {
					if (actionCipherBytes != null) {
						byte value = actionCipherBytes[ShortCipherState.index--];
						ShortCipherState.current = (char) (ShortCipherState.previous + ((byte) (value + addend) ^ mask));
					} else {
						short value = actionCipherShorts[ShortCipherState.index--];
						ShortCipherState.current = (char) (ShortCipherState.previous + ((short) (value + addend) ^ mask));
					}
					builder.append(ShortCipherState.current);
					ShortCipherState.previous = ShortCipherState.current;
					ShortCipherState.counter++;
				}
			}
			decoded = builder.toString();
		}
		out[0] = decoded;
	}

	/**
	 * Maps each input value through updateCipherTable and subtracts updateCipherSubtrahend,
	 * reading the input from its last element to its first, so the output comes out reversed
	 * relative to the input.
	 */
	private static void decodeUpdateString(int shift, char[] chars, byte[] bytes, int[] ints, Object[] out) {
		Object lock = TableCipherState.lock;
		String decoded;
		synchronized (lock) {
			char[] table = updateCipherTable;
			int subtrahend = updateCipherSubtrahend;
			// The byte path adds shift to each table index, while the char and int paths subtract
			// it.
			if (updateCipherUsesBytes) {
				// UpdateReceiver passes only a byte array and null for the other two, so it
				// depends on the byte flag selecting this path.
				char[] result = new char[TableCipherState.length = bytes.length];
				TableCipherState.index = 0;
				while (TableCipherState.index < TableCipherState.length) {
					result[TableCipherState.index] = (char) (table[bytes[TableCipherState.length
							- 1 - TableCipherState.index] + shift] - subtrahend);
					TableCipherState.index++;
				}
				decoded = new String(result);
			} else if (updateCipherUsesChars) {
				char[] result = new char[TableCipherState.length = chars.length];
				TableCipherState.index = 0;
				while (TableCipherState.index < TableCipherState.length) {
					result[TableCipherState.index] = (char) (table[chars[TableCipherState.length
							- 1 - TableCipherState.index] - shift] - subtrahend);
					TableCipherState.index++;
				}
				decoded = new String(result);
			} else {
				char[] result = new char[TableCipherState.length = ints.length];
				TableCipherState.index = 0;
				while (TableCipherState.index < TableCipherState.length) {
					result[TableCipherState.index] = (char) (table[ints[TableCipherState.length
							- 1 - TableCipherState.index] - shift] - subtrahend);
					TableCipherState.index++;
				}
				decoded = new String(result);
			}
		}
		out[0] = decoded;
	}

	/**
	 * Same scheme as decodeUpdateString, but with the spendings table and subtrahend; both use
	 * TableCipherState's lock and shared index fields.
	 */
	private static void decodeSpendingsString(int shift, char[] chars, byte[] bytes, int[] ints, Object[] out) {
		Object lock = TableCipherState.lock;
		String decoded;
		synchronized (lock) {
			char[] table = spendingsCipherTable;
			int subtrahend = spendingsCipherSubtrahend;
			if (spendingsCipherUsesBytes) {
				char[] result = new char[TableCipherState.length = bytes.length];
				TableCipherState.index = 0;
				while (TableCipherState.index < TableCipherState.length) {
					result[TableCipherState.index] = (char) (table[bytes[TableCipherState.length
							- 1 - TableCipherState.index] + shift] - subtrahend);
					TableCipherState.index++;
				}
				decoded = new String(result);
			} else if (spendingsCipherUsesChars) {
				char[] result = new char[TableCipherState.length = chars.length];
				TableCipherState.index = 0;
				while (TableCipherState.index < TableCipherState.length) {
					result[TableCipherState.index] = (char) (table[chars[TableCipherState.length
							- 1 - TableCipherState.index] - shift] - subtrahend);
					TableCipherState.index++;
				}
				decoded = new String(result);
			} else {
				char[] result = new char[TableCipherState.length = ints.length];
				TableCipherState.index = 0;
				while (TableCipherState.index < TableCipherState.length) {
					result[TableCipherState.index] = (char) (table[ints[TableCipherState.length
							- 1 - TableCipherState.index] - shift] - subtrahend);
					TableCipherState.index++;
				}
				decoded = new String(result);
			}
		}
		out[0] = decoded;
	}

	/**
	 * Same XOR scheme as decodeXorString, keyed with psd2CipherKey.
	 */
	private static void decodePsd2String(int seed, char[] data, Object[] out) {
		String decoded;
		synchronized (XorCipherState.lock) {
			char[] chars = XorCipherState.prepare(psd2CipherKey, data, seed);
			XorCipherState.index = 4;
			while (XorCipherState.index < chars.length) {
				XorCipherState.offset = XorCipherState.index - 4;
				chars[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ chars[XorCipherState.index % 4]
						^ XorCipherState.offset * psd2CipherKey);
				XorCipherState.index++;
			}
			decoded = new String(chars, 4, chars.length - 4);
		}
		out[0] = decoded;
	}

	/**
	 * Turns each pair of ints into a 64-bit block, runs a 16-round Feistel network over it with
	 * round keys cloned from searchCipherKeys, and writes four 16-bit characters per block. The
	 * result is cut to the given length.
	 */
	private static void decodeSearchString(int length, int[] data, Object[] out) {
		String decoded;
		synchronized (BlockCipherState.lock) {
			char[] block = new char[4];
			// Two characters per int, so length must not exceed twice data.length, and data.length
			// must be even because each step reads index and index + 1.
			char[] chars = new char[data.length << 1];
			// The clone keeps scheduleKeys from altering the static key array between calls.
			int[] keys = (int[]) searchCipherKeys.clone();
			BlockCipherState.index = 0;
			// Each block is split into 16-bit halves and reassembled into two ints, left and
			// right.
			while (BlockCipherState.index < data.length) {
				block[0] = (char) (data[BlockCipherState.index] >> 16);
				block[1] = (char) data[BlockCipherState.index];
				block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
				block[3] = (char) data[BlockCipherState.index + 1];
				BlockCipherState.left = (block[0] << 16) + block[1];
				BlockCipherState.right = (block[2] << 16) + block[3];
				// The keys are rescheduled before and after each block, so every block is
				// processed with a different key state.
				BlockCipherState.scheduleKeys(keys);
				// Each round XORs the left half with the round key, feeds it through the round
				// function into the right half, and swaps the halves.
				for (int round = 0; round < 16; round++) {
					BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round])
							^ BlockCipherState.right;
					int swap = BlockCipherState.left;
					BlockCipherState.left = BlockCipherState.right;
					BlockCipherState.right = swap;
				}
				// Undoes the swap of the last round, then XORs the halves with keys[16] and
				// keys[17]; 18 keys are therefore required.
				int swap = BlockCipherState.left;
				BlockCipherState.left = BlockCipherState.right;
				BlockCipherState.right = swap;
				BlockCipherState.right = swap ^ keys[16];
				BlockCipherState.left ^= keys[17];
				int leftCopy = BlockCipherState.left;
				int rightCopy = BlockCipherState.right;
				block[0] = (char) (BlockCipherState.left >>> 16);
				block[1] = (char) BlockCipherState.left;
				block[2] = (char) (BlockCipherState.right >>> 16);
				block[3] = (char) BlockCipherState.right;
				// The rescheduled keys carry over to the next block.
				BlockCipherState.scheduleKeys(keys);
				chars[BlockCipherState.index << 1] = block[0];
				chars[(BlockCipherState.index << 1) + 1] = block[1];
				chars[(BlockCipherState.index << 1) + 2] = block[2];
				chars[(BlockCipherState.index << 1) + 3] = block[3];
				// The index moves by two ints per block, and the output position is twice the int
				// index.
				BlockCipherState.index += 2;
			}
			// Characters past length are dropped; a length above the filled size throws.
			decoded = new String(chars, 0, length);
		}
		out[0] = decoded;
	}

	/**
	 * Reads length characters of statusCipherData starting at offset, and XORs each with its index
	 * times statusCipherKey and with mask, truncated to 16 bits.
	 */
	private static void decodeStatusString(int length, int offset, char mask, Object[] out) {
		String decoded;
		synchronized (LinearCipherState.lock) {
			char[] chars = new char[length];
			LinearCipherState.index = 0;
			while (LinearCipherState.index < length) {
				// offset + length must stay within statusCipherData; the two status helpers pick
				// different windows of the same array.
				chars[LinearCipherState.index] = (char) (int) (statusCipherData[LinearCipherState.index + offset]
						^ LinearCipherState.index * statusCipherKey ^ mask);
				LinearCipherState.index++;
			}
			decoded = new String(chars);
		}
		out[0] = decoded;
	}

	/**
	 * Same XOR scheme as decodeXorString, keyed with accountCipherKey.
	 */
	private static void decodeAccountString(int seed, char[] data, Object[] out) {
		String decoded;
		synchronized (XorCipherState.lock) {
			char[] chars = XorCipherState.prepare(accountCipherKey, data, seed);
			XorCipherState.index = 4;
			while (XorCipherState.index < chars.length) {
				XorCipherState.offset = XorCipherState.index - 4;
				chars[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ chars[XorCipherState.index % 4]
						^ XorCipherState.offset * accountCipherKey);
				XorCipherState.index++;
			}
			decoded = new String(chars, 4, chars.length - 4);
		}
		out[0] = decoded;
	}

	/**
	 * Each helper below derives its decoder argument from a platform call and returns the interned
	 * result, which the receiver constructors store for equals checks.
	 */
	private static String spendingsMoreAction() {
		int shift = 126 - ImageFormat.getBitsPerPixel(0);
		byte[] data = {};
		Object[] out = new Object[1];
		decodeSpendingsString(shift, null, data, null, out);
		return ((String) out[0]).intern();
	}

	private static String spendingsUpdateAction() {
		int shift = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		byte[] data = {};
		Object[] out = new Object[1];
		decodeSpendingsString(shift, null, data, null, out);
		return ((String) out[0]).intern();
	}

	/**
	 * Both PSD2 actions are produced by decodePsd2String from an empty data array; only the seed
	 * differs.
	 */
	private static String psd2MoreAction() {
		int seed = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
		char[] data = {};
		Object[] out = new Object[1];
		decodePsd2String(seed, data, out);
		return ((String) out[0]).intern();
	}

	private static String psd2UpdateAction() {
		int seed = ViewConfiguration.getKeyRepeatTimeout() >> 16;
		char[] data = {};
		Object[] out = new Object[1];
		decodePsd2String(seed, data, out);
		return ((String) out[0]).intern();
	}

	/**
	 * Both search actions come from decodeSearchString; the computed length cuts the decoded
	 * output.
	 */
	private static String searchMoreAction() {
		int length = 31 - MotionEvent.axisFromString("");
		int[] data = {};
		Object[] out = new Object[1];
		decodeSearchString(length, data, out);
		return ((String) out[0]).intern();
	}

	private static String searchUpdateAction() {
		int length = 29 - (ViewConfiguration.getLongPressTimeout() >> 16);
		int[] data = {};
		Object[] out = new Object[1];
		decodeSearchString(length, data, out);
		return ((String) out[0]).intern();
	}

	/**
	 * Both status actions read different windows of statusCipherData with their own length, offset
	 * and mask.
	 */
	private static String statusMoreAction() {
		int length = TextUtils.indexOf("", "", 0) + 39;
		int offset = View.combineMeasuredStates(0, 0);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		char mask = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
		Object[] out = new Object[1];
		decodeStatusString(length, offset, mask, out);
		return ((String) out[0]).intern();
	}

	private static String statusUpdateAction() {
		int length = 36 - KeyEvent.getDeadChar(0, 0);
		int offset = ImageFormat.getBitsPerPixel(0) + 40;
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		char mask = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
		Object[] out = new Object[1];
		decodeStatusString(length, offset, mask, out);
		return ((String) out[0]).intern();
	}

	/**
	 * The account actions use decodeAccountString; the seed is the only input that varies.
	 */
	private static String accountMoreAction() {
		float length = PointF.length(0.0F, 0.0F);
		int seed = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
		char[] data = {};
		Object[] out = new Object[1];
		decodeAccountString(seed, data, out);
		return ((String) out[0]).intern();
	}

	private static String accountUpdateAction() {
		int seed = View.resolveSize(0, 0) + 1;
		char[] data = {};
		Object[] out = new Object[1];
		decodeAccountString(seed, data, out);
		return ((String) out[0]).intern();
	}

	/**
	 * Scroll progress callback; this fragment ignores it and reacts to selection only.
	 */
	@Override
	public final void RemoteActionCompatParcelizer(int position, float offset) {
	}

	/**
	 * Layout resource id given as a raw constant.
	 */
	@Override
	public final int getLayoutResource() {
		return 2131558585;
	}

	/**
	 * State change callback, ignored like the scroll callback.
	 */
	@Override
	public final void write(int state) {
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> java.lang.RuntimeException rethrow(final Throwable thrown) throws T {
		// The unchecked cast lets any Throwable leave the method without a throws clause; the
		// method never returns normally, and the RuntimeException return type lets callers write
		// throw rethrow(e).
		throw (T) thrown;
	}

	/**
	 * Handles the two actions registered in the view setup: an export result, and a generic update
	 * that is passed to handleIntent.
	 */
	final class ActionReceiver extends BroadcastReceiver
	{
		@Override
		public final void onReceive(final Context context, final Intent intent)
		{
			// The action is compared against decoded strings, and the export check comes first.
			final String action = intent.getAction();
			int firstChar = -100916566 - Color.argb(0, 0, 0, 0);
			int offset = 1685738921 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			short addend = (short) (14 - (ViewConfiguration.getEdgeSlop() >> 16));
			int lengthSeed = ExpandableListView.getPackedPositionChild(0L) - 43;
			byte mask = (byte) TextUtils.getCapsMode("", 0, 0);
			Object[] actionOut = new Object[1];
			// The action to match and both extra keys are decoded on every broadcast, never
			// cached.
			decodeActionString(firstChar, offset, addend, lengthSeed, mask, actionOut);
			if(((String) actionOut[0]).intern().equals(action)) {
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				int extraFirstChar = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 100916563;
				int extraOffset = 1685738970 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
				short extraAddend = (short) (78 - TextUtils.lastIndexOf("", '0', 0, 0));
				int extraLengthSeed = Drawable.resolveOpacity(0, 0) - 62;
				byte extraMask = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
				Object[] extraKey = new Object[1];
				decodeActionString(extraFirstChar, extraOffset, extraAddend, extraLengthSeed, extraMask, extraKey);
				// The first extra is the value handed to the document handler below.
				final String extra = intent.getStringExtra(((String) extraKey[0]).intern());
				int typeFirstChar = (ViewConfiguration.getWindowTouchSlop() >> 8) - 100916562;
				long elapsedRealtime = SystemClock.elapsedRealtime();
				int typeOffset = 1685739002 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
				short typeAddend = (short) (TextUtils.indexOf("", "", 0, 0) + 52);
				int typeLengthSeed = Color.blue(0) - 58;
				byte typeMask = (byte) TextUtils.indexOf("", "");
				Object[] typeKey = new Object[1];
				decodeActionString(typeFirstChar, typeOffset, typeAddend, typeLengthSeed, typeMask, typeKey);
				// The second extra must be present, because equals is called on it; a missing
				// extra throws.
				if(intent.getStringExtra(((String) typeKey[0]).intern())
						.equals(DocumentFormat2.PDF.value)) {
					// The host must be a BottomNavActivity; for PDF results it is passed along
					// with the first extra.
					BottomNavActivity activity = (BottomNavActivity) setCheckable();
					// Resolves a class at run time through ClassResolver and calls its static
					// write(BottomNavActivity, String) method with the activity and the extra.
					try {
						Object[] arguments = new Object[2];
						arguments[1] = extra;
						arguments[0] = activity;
						int classSeed = 4 - TextUtils.indexOf("", "", 0, 0);
						float maxVolume = AudioTrack.getMaxVolume();
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						((Class<?>) ClassResolver.resolve(classSeed,
								722 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
								(char) (15786 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1))))
								.getMethod("write", BottomNavActivity.class, String.class).invoke(null, arguments);
					} catch (Throwable e) {
						// Reflection wraps failures of the invoked method, so the underlying cause
						// is rethrown when there is one, else the original throwable.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(e);
					}
				}
				// The progress dialog is dismissed after every export result, whether or not it
				// was a PDF.
				DialogHelper.dismissProgress(setCheckable(), false);
				return;
			}
			int updateFirstChar = TextUtils.indexOf("", '0') - 100916565;
			int updateOffset = TextUtils.getTrimmedLength("") + 1685739036;
			short updateAddend = (short) (-111 - (Process.myPid() >> 22));
			int updateLengthSeed = -47 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
			byte updateMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
			Object[] updateOut = new Object[1];
			decodeActionString(updateFirstChar, updateOffset, updateAddend, updateLengthSeed, updateMask, updateOut);
			// A non-matching action is ignored.
			if(((String) updateOut[0]).intern().equals(action)) {
				DialogHelper.dismissProgress(setCheckable(), false);
				handleIntent(intent);
			}
		}
	}

	/**
	 * Holds a pair of action strings. The "more" action updates moreAvailable from a boolean
	 * extra, and the update action is passed to handleIntent; the subclasses differ only in how
	 * the two strings are decoded.
	 */
	class UpdateReceiver extends BroadcastReceiver
	{
		private String moreAction;
		private String updateAction;

		public UpdateReceiver(String moreAction, String updateAction)
		{
			this.moreAction = moreAction;
			this.updateAction = updateAction;
		}

		@Override
		public void onReceive(final Context context, final Intent intent)
		{
			final String action = intent.getAction();
			// The "more" action is checked first, and the method returns after it, so one
			// broadcast never triggers both branches.
			if(moreAction.equals(action))
			{
				int shift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
				byte[] data = {};
				Object[] out = new Object[1];
				decodeUpdateString(shift, null, data, null, out);
				// A missing extra sets moreAvailable to false, which stops further load requests
				// until a later broadcast sets it again.
				moreAvailable = intent.getBooleanExtra(((String) out[0]).intern(), false);
				return;
			}

			// Any other action is ignored.
			if(updateAction.equals(action))
			{
				handleIntent(intent);
			}
		}
	}

	/**
	 * Used in spendings mode; its actions come from decodeSpendingsString.
	 */
	final class SpendingsUpdateReceiver extends UpdateReceiver
	{
		public SpendingsUpdateReceiver()
		{
			super(spendingsMoreAction(), spendingsUpdateAction());
		}
	}

	final class Psd2UpdateReceiver extends UpdateReceiver
	{
		public Psd2UpdateReceiver()
		{
			super(psd2MoreAction(), psd2UpdateAction());
		}
	}

	final class SearchUpdateReceiver extends UpdateReceiver
	{
		public SearchUpdateReceiver()
		{
			super(searchMoreAction(), searchUpdateAction());
		}
	}

	final class StatusUpdateReceiver extends UpdateReceiver
	{
		public StatusUpdateReceiver()
		{
			super(statusMoreAction(), statusUpdateAction());
		}
	}

	final class AccountUpdateReceiver extends UpdateReceiver
	{
		public AccountUpdateReceiver()
		{
			super(accountMoreAction(), accountUpdateAction());
		}
	}

    /**
     * Callbacks to the hosting activity.
     */
    public interface TransactionListListener{

    	/**
    	 * Called on every page selection; loadingMore is true when this selection also triggered a
    	 * load request.
    	 */
    	void onTransactionSelected(final int position, final boolean moreAvailable, final boolean loadingMore);
    	void onGoogleSearch(final String counterName, final String counterAccount, final String currency);
    	/**
    	 * accountNumber receives accountRef, which may be -1 outside the account modes.
    	 */
    	void onSearchSimilarTransactions(final int accountNumber, final String counterName);
    	/**
    	 * Receives the party name, account number, flag and transaction code of the current page,
    	 * in that order.
    	 */
    	void onCopyPayment(final int accountNumber, final String description,
			final String counterAccountNumber, final boolean isGiropayReversal, final int paymentType);
    	/**
    	 * transactionDate receives the book date of the current record.
    	 */
    	void onReverseTransaction(final int accountNumber, final String description, final Calendar transactionDate);
    	void onCreatePaymentRequest(final int accountNumber, final BigDecimal amount);
		void onPaymentOptionSelected(final String first, final String second, final int option);
		/**
		 * Sent in account, spendings, direct debit and announcement modes when the last page is
		 * reached while more rows are available.
		 */
		void onLoadMoreRequested();
    	void onMemoChanged(final int accountNumber, final String memo);
    	void onShowTransactionPosition(final Uri transactionPositionUri, final String toAccountNumber, final String toAccountName);
    	void onAddToAddressBook(final String counterName, final String counterAccount);
	}
}
