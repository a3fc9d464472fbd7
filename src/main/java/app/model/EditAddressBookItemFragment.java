/*
 * Lets the user add a new address book entry or edit an existing one, either inside a dialog or
 * full screen. A factory method packs the starting values into the argument bundle, and
 * onViewCreated copies them into three text fields and picks dialog or full-screen controls. A
 * shared InputWatcher cleans each field as it changes and enables the store control only when both
 * name and account number are filled. Storing builds a parameter bundle and hands it to the
 * session, as an add or an update depending on whether a sequence number was given. Between
 * onResume and onPause a local broadcast receiver listens for a set of actions. For two of them it
 * shows a toast and tells the host Callback that editing is done; any other goes to handleIntent.
 */
package app.model;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

/**
 * For adding or editing address book items. When EXTRA_ACCOUNT_SEQUENCE_NUMBER is not set, it will add a
 * new one.
 */
public final class EditAddressBookItemFragment extends BaseFragment {
    /**
     * Keys of the argument bundle that the factory methods fill and that onViewCreated and
     * onResume read back. A missing sequence number reads as -1, which selects add mode.
     */
    private static final String EXTRA_ACCOUNT_NUMBER = "EXTRA_ACCOUNT_NUMBER";
    private static final String EXTRA_ACCOUNT_NAME = "EXTRA_ACCOUNT_NAME";
    private static final String EXTRA_ACCOUNT_NICK_NAME = "EXTRA_ACCOUNT_NICK_NAME";
    private static final String EXTRA_ACCOUNT_SEQUENCE_NUMBER = "EXTRA_ACCOUNT_SEQUENCE_NUMBER";
    private static final String EXTRA_LAST_USED_DATE = "EXTRA_LAST_USED_DATE";
    /**
     * Host activity, cast from the attaching Context in onAttach; the receiver reaches it through
     * getListener to report completion.
     */
    private Callback listener;
    private EditText accountNameEdit;
    /**
     * Sequence number of the entry being edited, loaded from the arguments in onViewCreated; -1
     * means no entry was given, so submitItem adds instead of updating.
     */
    private int sequenceNumber = -1;
    private EditText accountNumberEdit;
    private EditText nicknameEdit;
    /**
     * Dialog-mode save button; onViewCreated sets it to null in full-screen mode, so
     * setStoreButtonEnabled falls back to storeMenuItem.
     */
    private ImageButton storeButton;
    /**
     * Save item of the options menu, assigned only when onCreateOptionsMenu inflates the menu in
     * full-screen mode.
     */
    private MenuItem storeMenuItem;

    /**
     * Assigned in onResume and unregistered and cleared in onPause, so it is non-null only while
     * the fragment is resumed.
     */
    private BroadcastReceiver storeReceiver;

    // Counters driving the inserted opaque branches; sCounterA stays odd, sCounterB stays even.
    private static int sCounterA = 1;
    private static int sCounterB;

    // Key material for decodeWords.
    private static int[] cipherKey = {};

    /**
     * Leaves the arguments empty, so onViewCreated reads sequence number -1 and blank fields, and
     * the fragment adds a new entry. An empty bundle is needed rather than none, because
     * onViewCreated reads getArguments without a null check.
     */
    public static BaseFragment newInstance() {
        EditAddressBookItemFragment addressBookItem = new EditAddressBookItemFragment();
        Bundle args = new Bundle();
        addressBookItem.setArguments(args);
        int i = sCounterB + 55;
        sCounterA = i % 128;
        if ((i % 2 == 0)) {
            try {
                int length = ((Object[]) null).length;
                return addressBookItem;
            } catch (Throwable th) {
                throw th;
            }
        }
        return addressBookItem;
    }

    /**
     * Prefills name and account number without a sequence number, so the fragment still opens in
     * add mode, with these two values already in place.
     */
    public static BaseFragment newInstance(String accountName, String accountNumber) {
        EditAddressBookItemFragment addressBookItem = new EditAddressBookItemFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ACCOUNT_NAME, accountName);
        args.putString(EXTRA_ACCOUNT_NUMBER, accountNumber);
        addressBookItem.setArguments(args);
        sCounterA = (sCounterB + 83) % 128;
        int i = sCounterA % 2;
        return addressBookItem;
    }

    /**
     * Opens an existing entry for editing: the sequence number switches submitItem to an update
     * and switches the onResume title to the edit title. lastUsedDate is optional. When it is
     * non-null it is stored as epoch milliseconds and shown by onViewCreated; when it is null the
     * date line stays hidden.
     */
    public static BaseFragment newInstance(String name, String iban, String description,
            int sequenceNumber, Calendar lastUsedDate) {
        EditAddressBookItemFragment addressBookItem = new EditAddressBookItemFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ACCOUNT_NAME, name);
        args.putString(EXTRA_ACCOUNT_NUMBER, iban);
        args.putString(EXTRA_ACCOUNT_NICK_NAME, description);
        boolean z = true;
        if (lastUsedDate != null) {
            sCounterA = (sCounterB + 41) % 128;
            if ((sCounterA % 2 == 0)) {
                try {
                    args.putLong(EXTRA_LAST_USED_DATE, lastUsedDate.getTimeInMillis());
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                args.putLong(EXTRA_LAST_USED_DATE, lastUsedDate.getTimeInMillis());
            }
        }
        // Written even when -1 is passed, and in that case the fragment behaves exactly as in add
        // mode.
        args.putInt(EXTRA_ACCOUNT_SEQUENCE_NUMBER, sequenceNumber);
        addressBookItem.setArguments(args);
        sCounterA = (sCounterB + 69) % 128;
        if (sCounterA % 2 == 0) {
            z = false;
        }
        if (z) {
            return addressBookItem;
        }
        try {
            int i = 5 / 0;
            return addressBookItem;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    // Decodes a protected string of the given length into out[0].
    private static void decodeWords(int length, int[] data, Object[] out) {
        // Each pass takes two ints from data and splits them into four 16-bit chars. It runs
        // sixteen rounds that mix one half with a key word and swap the halves, then writes four
        // chars at twice the pass index. data must have an even length, and length sets how many
        // of the produced chars form the string.
        String s;
        // WordCipher.index, left and right are static fields that every call overwrites, so calls
        // running at the same time without this lock would corrupt each other's state.
        synchronized (WordCipher.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // Cloned so that whatever prepareKey does to the array it is given reaches only this
            // copy and never cipherKey itself.
            int[] key = (int[]) cipherKey.clone();
            WordCipher.index = 0;
            while (WordCipher.index < data.length) {
                block[0] = (char) (data[WordCipher.index] >> 16);
                block[1] = (char) data[WordCipher.index];
                block[2] = (char) (data[WordCipher.index + 1] >> 16);
                block[3] = (char) data[WordCipher.index + 1];
                WordCipher.left = (block[0] << 16) + block[1];
                WordCipher.right = (block[2] << 16) + block[3];
                WordCipher.prepareKey(key);
                for (int r = 0; r < 16; r++) {
                    WordCipher.right = WordCipher.mix(WordCipher.left ^= key[r]) ^ WordCipher.right;
                    int tmp = WordCipher.left;
                    WordCipher.left = WordCipher.right;
                    WordCipher.right = tmp;
                }
                // Undoes the swap from the loop's last round before key words 16 and 17 are
                // applied to the two halves.
                int tmp = WordCipher.left;
                WordCipher.left = WordCipher.right;
                WordCipher.right = tmp;
                WordCipher.right = tmp ^ key[16];
                WordCipher.left ^= key[17];
                block[0] = (char) (WordCipher.left >>> 16);
                block[1] = (char) WordCipher.left;
                block[2] = (char) (WordCipher.right >>> 16);
                block[3] = (char) WordCipher.right;
                WordCipher.prepareKey(key);
                // The output position is twice the int index, since every int yields two chars:
                // pass index 2 writes chars 4 through 7.
                chars[WordCipher.index << 1] = block[0];
                chars[(WordCipher.index << 1) + 1] = block[1];
                chars[(WordCipher.index << 1) + 2] = block[2];
                chars[(WordCipher.index << 1) + 3] = block[3];
                WordCipher.index += 2;
            }
            s = new String(chars, 0, length);
        }
        out[0] = s;
    }

    /**
     * The host context must implement Callback; otherwise the cast throws ClassCastException as
     * the fragment attaches.
     */
    @Override
    public final void onAttach(Context context) {
        sCounterA = (sCounterB + 79) % 128;
        boolean z = sCounterA % 2 == 0;
        super.onAttach(context);
        if (z) {
            this.listener = (Callback) context;
            int length = ((Object[]) null).length;
            return;
        }
        this.listener = (Callback) context;
    }

    /**
     * Turns on the options menu callbacks, which add the save item when the fragment is not shown
     * in a dialog.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        sCounterA = (sCounterB + 123) % 128;
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    /**
     * Finds the views, switches between dialog and full-screen controls, attaches one InputWatcher
     * to all three fields and then loads the argument values into them.
     */
    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        this.accountNameEdit = (EditText) rootView.findViewById(
                R.id.fragment_edit_address_book_item_account_name_edittext);
        this.accountNumberEdit = (EditText) rootView.findViewById(
                R.id.fragment_edit_address_book_item_account_number_edittext);
        this.nicknameEdit = (EditText) rootView.findViewById(
                R.id.fragment_edit_address_book_item_account_nickname_edittext);
        TextView lastUsedDateTextView = (TextView) rootView.findViewById(
                R.id.fragment_edit_address_book_item_last_used_date_textview);
        this.storeButton = (ImageButton) rootView.findViewById(R.id.fragment_edit_adress_book_storeContactButton);
        // In full screen the bar's save item (enabled as the fields fill when there is no button) and title serve,
        // so the dialog form's buttons and title don't show. The dialog is asked as setTitle does: in
        // DebitAccountDialog the editor sits in the dialog's container.
        if (!ViewUtils.findTopLevel(this, true).getShowsDialog()) {
            storeButton.setVisibility(View.GONE);
            storeButton = null;
            rootView.findViewById(R.id.up).setVisibility(View.GONE);
            rootView.findViewById(R.id.fragment_edit_adress_book_title).setVisibility(View.GONE);
        }

        // The watcher is attached before the fields are filled, so the setText calls below already
        // pass the prefilled values through its cleaning and set the store control's enabled
        // state.
        final InputWatcher inputWatcher = new InputWatcher();
        accountNumberEdit.addTextChangedListener(inputWatcher);
        accountNameEdit.addTextChangedListener(inputWatcher);
        nicknameEdit.addTextChangedListener(inputWatcher);

        Bundle args = getArguments();
        // Absent in add mode, so the default -1 marks a new entry.
        this.sequenceNumber = args.getInt(EXTRA_ACCOUNT_SEQUENCE_NUMBER, -1);

        String accountName = args.getString(EXTRA_ACCOUNT_NAME);
        this.accountNameEdit.setText(accountName);
        String accountNumber = args.getString(EXTRA_ACCOUNT_NUMBER);
        this.accountNumberEdit.setText(accountNumber);
        String accountNickName = args.getString(EXTRA_ACCOUNT_NICK_NAME);
        this.nicknameEdit.setText(accountNickName);

        Calendar lastUsedDate = AppUtils.getCalendar(args, EXTRA_LAST_USED_DATE);
        int i;
        if (lastUsedDate != null) {
            sCounterA = (sCounterB + 49) % 128;
            i = 0;
        } else {
            i = 8;
            sCounterA = (sCounterB + 13) % 128;
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the last-used line shows only when a
        // date was passed.
        lastUsedDateTextView.setVisibility(i);
        if (lastUsedDate != null) {
            // Uses the numeric pattern, the formatter's locale and the Europe/Amsterdam zone, so
            // the day shown does not depend on the device's time zone. The formatted date fills
            // the placeholder of the string resource.
            DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            lastUsedDateTextView.setText(getString(2131886400,
                    new Object[]{format.format(lastUsedDate.getTime())}));
        }

        // Null in full-screen mode, where saving goes through the menu item instead.
        if (!(storeButton == null)) {
            storeButton.setOnClickListener(new HorizontalOffsetClickListener2(this));
        }

        // The up button was hidden in full-screen mode but still gets its listener here.
        ImageButton up = (ImageButton) rootView.findViewById(R.id.up);
        if (!(up == null)) {
            up.setOnClickListener(new BackClickListener3(this));
        }
    }

    /**
     * Public entry to the same store logic the menu item uses; it sends nothing if the name or the
     * account number is empty.
     */
    public final void saveEntry() {
        boolean z = true;
        sCounterB = (sCounterA + 27) % 128;
        if (sCounterB % 2 == 0) {
            z = false;
        }
        submitItem();
        if (z) {
            try {
                int i = 84 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        sCounterB = (sCounterA + 95) % 128;
        if (sCounterB % 2 != 0) {
            try {
                int i = 60 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Reports to the host that editing is finished; onAttach must have run first, since listener
     * is set only there.
     */
    public final void notifyListener() {
        sCounterB = (sCounterA + 91) % 128;
        listener.onDone();
        sCounterA = (sCounterB + 17) % 128;
        if (sCounterA % 2 == 0) {
            try {
                int i = 62 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Only in full-screen mode is the save menu inflated. Its store item is kept for
     * setStoreButtonEnabled, and the add item that the inflated menu may contain is hidden. In a
     * dialog the base class handles the menu.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!isShownInDialog()) {
            sCounterB = (sCounterA + 47) % 128;
            inflater.inflate(2131623937, menu);
            this.storeMenuItem = menu.findItem(R.id.menu_action_address_book_store);
            MenuItem addMenu = menu.findItem(R.id.menu_action_add);
            if (!(addMenu == null)) {
                sCounterA = (sCounterB + 77) % 128;
                addMenu.setVisible(false);
                return;
            }
            return;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles only the store item, which submits the entry; every other item goes to the base
     * class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        sCounterA = (sCounterB + 115) % 128;
        if (item.getItemId() == R.id.menu_action_address_book_store) {
            sCounterA = (sCounterB + 83) % 128;
            if (sCounterA % 2 != 0) {
                submitItem();
                handled = true;
            } else {
                submitItem();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        sCounterA = (sCounterB + 125) % 128;
        int i = sCounterA % 2;
        return handled;
    }

    /**
     * A fresh receiver is registered on each resume for five actions whose names are decoded at
     * run time. onPause unregisters it, so the receiver only runs while the fragment is resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.storeReceiver = new AddressBookReceiver();
        int[] actionData = {};
        Object[] actionOut = new Object[1];
        decodeWords(44 - (ViewConfiguration.getScrollBarSize() >> 8), actionData, actionOut);
        IntentFilter intentFilter = new IntentFilter(((String) actionOut[0]).intern());
        int[] actionData1 = {};
        Object[] actionOut1 = new Object[1];
        decodeWords(TextUtils.indexOf("", "", 0) + 47, actionData1, actionOut1);
        intentFilter.addAction(((String) actionOut1[0]).intern());
        int[] actionData2 = {};
        Object[] actionOut2 = new Object[1];
        decodeWords(View.resolveSizeAndState(0, 0, 0) + 47, actionData2, actionOut2);
        intentFilter.addAction(((String) actionOut2[0]).intern());
        int[] actionData3 = {};
        Object[] actionOut3 = new Object[1];
        decodeWords(50 - Drawable.resolveOpacity(0, 0), actionData3, actionOut3);
        intentFilter.addAction(((String) actionOut3[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int[] actionData4 = {};
        Object[] actionOut4 = new Object[1];
        decodeWords(35 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                actionData4, actionOut4);
        intentFilter.addAction(((String) actionOut4[0]).intern());
        // LocalBroadcastManager delivers only broadcasts sent within the app process.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.storeReceiver, intentFilter);
        Bundle args = getArguments();
        // Defaults to the add title; a sequence number other than -1 in the arguments switches it
        // to the edit title.
        int titleResId = 2131886402;
        if (args != null) {
            sCounterA = (sCounterB + 1) % 128;
            boolean z = sCounterA % 2 == 0;
            int accountId = args.getInt(EXTRA_ACCOUNT_SEQUENCE_NUMBER, -1);
            if (z) {
                ((EditAddressBookItemFragment) null).superHashCode();
                if (accountId != -1) {
                    titleResId = 2131886401;
                }
            } else if (!(accountId == -1)) {
                titleResId = 2131886401;
            }
        }
        // In a dialog the title lives in the layout's own title view. Full-screen mode hides that
        // view, so there the base class's setTitle is used instead.
        if ((isShownInDialog() ? 1 : 0) != 0) {
            sCounterB = (sCounterA + 77) % 128;
            if (sCounterB % 2 == 0) {
                ((TextView) getView().findViewById(R.id.fragment_edit_adress_book_title))
                        .setText(titleResId);
            } else {
                ((TextView) getView().findViewById(R.id.fragment_edit_adress_book_title))
                        .setText(titleResId);
                int length2 = ((Object[]) null).length;
            }
        } else {
            setTitle(titleResId);
        }
    }

    /**
     * Unregisters the receiver before calling super, then hides the soft keyboard for all three
     * fields.
     */
    @Override
    public final void onPause() {
        sCounterB = (sCounterA + 61) % 128;
        if (this.storeReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.storeReceiver);
            this.storeReceiver = null;
        }
        bindInputHelpers();
        super.onPause();
        sCounterB = (sCounterA + 111) % 128;
        int i = sCounterB % 2;
    }

    /**
     * Reads the three fields from the view tree by id rather than through the cached fields, so
     * the view must exist; getView returns null before onViewCreated and after the view is
     * destroyed. Nothing is sent unless both name and account number are non-empty, while the
     * nickname may be empty.
     */
    private void submitItem() {
        sCounterA = (sCounterB + 109) % 128;
        int i = sCounterA % 2;
        View root = getView();
        TextView name = (TextView) root.findViewById(R.id.fragment_edit_address_book_item_account_name_edittext);
        TextView number = (TextView) root.findViewById(R.id.fragment_edit_address_book_item_account_number_edittext);
        TextView nickname = (TextView) root.findViewById(R.id.fragment_edit_address_book_item_account_nickname_edittext);
        String nameValue = name.getText().toString();
        String numberValue = number.getText().toString();
        String nicknameValue = nickname.getText().toString();

        if (!TextUtils.isEmpty(nameValue) && !TextUtils.isEmpty(numberValue)) {
            // Add mode: number, name and nickname go into a bundle under decoded keys, and the
            // session adds a new entry.
            if (this.sequenceNumber == -1) {
                Bundle params = new Bundle();
                int[] keyData = {};
                Object[] keyOut = new Object[1];
                decodeWords(29 - ExpandableListView.getPackedPositionType(0L), keyData, keyOut);
                params.putString(((String) keyOut[0]).intern(), numberValue);
                int[] keyData1 = {};
                Object[] keyOut1 = new Object[1];
                decodeWords(26 - TextUtils.lastIndexOf("", '0'), keyData1, keyOut1);
                params.putString(((String) keyOut1[0]).intern(), nameValue);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int[] keyData2 = {};
                Object[] keyOut2 = new Object[1];
                decodeWords((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 32,
                        keyData2, keyOut2);
                params.putString(((String) keyOut2[0]).intern(), nicknameValue);
                getSession().addAddressBookItem(params);
                sCounterA = (sCounterB + 11) % 128;
                int i2 = sCounterA % 2;
                return;
            }
            // Edit mode: the same three values, plus the sequence number that identifies the
            // entry, go to the session's update.
            Bundle params = new Bundle();
            int[] keyData = {};
            Object[] keyOut = new Object[1];
            decodeWords(30 - View.resolveSize(0, 0), keyData, keyOut);
            params.putInt(((String) keyOut[0]).intern(), this.sequenceNumber);
            int[] keyData1 = {};
            Object[] keyOut1 = new Object[1];
            decodeWords(29 - (ViewConfiguration.getPressedStateDuration() >> 16), keyData1, keyOut1);
            params.putString(((String) keyOut1[0]).intern(), numberValue);
            int[] keyData2 = {};
            Object[] keyOut2 = new Object[1];
            decodeWords(27 - (ViewConfiguration.getFadingEdgeLength() >> 16), keyData2, keyOut2);
            params.putString(((String) keyOut2[0]).intern(), nameValue);
            int[] keyData3 = {};
            Object[] keyOut3 = new Object[1];
            decodeWords(31 - Gravity.getAbsoluteGravity(0, 0), keyData3, keyOut3);
            params.putString(((String) keyOut3[0]).intern(), nicknameValue);
            getSession().updateAddressBookItem(params);
        }
    }

    /**
     * Fixed layout resource id that the base class uses for this fragment.
     */
    @Override
    public final int getLayoutRes() {
        sCounterA = (sCounterB + 83) % 128;
        int i = sCounterA % 2;
        sCounterA = (sCounterB + 97) % 128;
        if (sCounterA % 2 == 0) {
            int length = ((Object[]) null).length;
            return 2131558477;
        }
        return 2131558477;
    }

    /**
     * Hides the soft keyboard for each of the three fields; onPause calls it.
     */
    private void bindInputHelpers() {
        sCounterB = (sCounterA + 13) % 128;
        int i = sCounterB % 2;
        InputHelper.hideKeyboard(getContext(), this.accountNameEdit);
        InputHelper.hideKeyboard(getContext(), this.accountNumberEdit);
        InputHelper.hideKeyboard(getContext(), this.nicknameEdit);
        sCounterB = (sCounterA + 13) % 128;
        if (sCounterB % 2 != 0) {
            try {
                int i2 = 57 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Fixed title resource id reported to the base class.
     */
    @Override
    public final int getTitleRes() {
        sCounterA = (sCounterB + 105) % 128;
        int i = sCounterA % 2;
        sCounterA = (sCounterB + 117) % 128;
        if (sCounterA % 2 == 0) {
            int length = ((Object[]) null).length;
            return 2131887792;
        }
        return 2131887792;
    }

    /**
     * The dialog button takes precedence; in full-screen mode storeButton is null, so the menu
     * item is used. If the menu has not been inflated yet, the call does nothing.
     */
    private void setStoreButtonEnabled(boolean enable) {
        if (this.storeButton != null) {
            this.storeButton.setEnabled(enable);
        } else if (!(this.storeMenuItem == null)) {
            sCounterA = (sCounterB + 31) % 128;
            int i2 = sCounterA % 2;
            this.storeMenuItem.setEnabled(enable);
            sCounterB = (sCounterA + 17) % 128;
        }
    }

    /**
     * Static accessor that lets the receiver reach the private listener of the fragment that owns
     * it.
     */
    static Callback getListener(EditAddressBookItemFragment addressBookItem) {
        Callback callback;
        int i = sCounterA + 41;
        sCounterB = i % 128;
        if ((i % 2 != 0)) {
            callback = addressBookItem.listener;
            try {
                int i1 = 68 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            callback = addressBookItem.listener;
        }
        return callback;
    }

    /**
     * One instance watches all three fields. In afterTextChanged it tells them apart by matching
     * the changed Editable's hashCode against each field's current text.
     */
    public final class InputWatcher implements TextWatcher {
        private int previousLength;

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        /**
         * Records the length before each edit so that afterTextChanged can tell a deletion from an
         * insertion.
         */
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int before, int after) {
            if (charSequence != null) {
                this.previousLength = charSequence.length();
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // Account number: diacritics are removed by decomposing to NFD and dropping the
            // combining marks. Matches of the PLAIN_TEXT pattern are then removed, and the result
            // goes through formatAccountNumber.
            if (accountNumberEdit != null && accountNumberEdit.getText().hashCode() == editable.hashCode()) {
                int cursorPosition = accountNumberEdit.getSelectionStart();
                String inputText = editable.toString();
                String alphanumericText = DutchTextFormatter.formatAccountNumber(inputText != null
                        ? Normalizer.normalize(inputText, Normalizer.Form.NFD)
                                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                                .replaceAll(TextPatterns.Kind.PLAIN_TEXT.toString(), "")
                        : inputText);
                // Replacing only when the text differs matters, because replace calls
                // afterTextChanged again; the inner call stops once a pass produces the same text
                // it was given.
                if (!alphanumericText.equals(inputText)) {
                    editable.replace(0, inputText.length(), alphanumericText);

                    // Restores the cursor after a deletion. Say previousLength was 10 and the
                    // cleaned text is 9 long, with the cursor at 5 before the replace and at 3
                    // after it. Since 3 < 5 and 3 < 9, the cursor goes back to 5. A cursor that
                    // ends at the end of the text is left there.
                    boolean deleteKeyPressed = editable.length() < previousLength;
                    int cursorPositionAfterVerification = accountNumberEdit.getSelectionStart();

                    if (deleteKeyPressed && cursorPositionAfterVerification < cursorPosition) {
                        int lengthAfterVerification = alphanumericText.length();

                        if (cursorPositionAfterVerification < lengthAfterVerification) {
                            accountNumberEdit.setSelection(cursorPosition);
                        }
                    }
                }
            } else if (accountNameEdit != null && accountNameEdit.getText().hashCode() == editable.hashCode()) {
                // The name and nickname are filtered in place, with the ADVANCED and BASIC kinds
                // respectively.
                InputFormatter.filter(editable, TextPatterns.Kind.ADVANCED);
            } else if (nicknameEdit != null && nicknameEdit.getText().hashCode() == editable.hashCode()) {
                InputFormatter.filter(editable, TextPatterns.Kind.BASIC);
            }

            // Store is enabled only when both the account number and the name are non-empty,
            // whichever field changed; the nickname is optional.
            if (EditAddressBookItemFragment.this.accountNumberEdit.getText().length() <= 0) {
                setStoreButtonEnabled(false);
            } else if (EditAddressBookItemFragment.this.accountNameEdit.getText().length() > 0) {
                setStoreButtonEnabled(true);
            } else {
                setStoreButtonEnabled(false);
            }
        }
    }

    /**
     * Receives the local broadcasts registered in onResume and keeps a reference to the fragment
     * that created it.
     */
    final class AddressBookReceiver extends BroadcastReceiver {
        private static int counter;
        private EditAddressBookItemFragment owner = EditAddressBookItemFragment.this;
        private static int index = 1;

        private static char KEY_A = (char) 49471;
        private static char KEY_B = (char) 17864;
        private static char KEY_C = (char) 30108;
        private static char KEY_D = (char) 16397;

        private AddressBookReceiver() {
        }

        /**
         * The first decoded action shows one toast and finishes, the second shows another toast
         * and finishes, and any other action goes to the owner's handleIntent. Since decodeChars
         * always returns true, the middle test reduces to the action not equalling the second
         * name.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            char[] actionData = {};
            Object[] actionOut = new Object[1];
            decodeChars((byte) KeyEvent.getModifierMetaStateMask() + 48, actionData, actionOut);
            char[] actionData1 = {};
            Object[] actionOut1 = new Object[1];
            if ((((String) actionOut[0]).intern().equals(action))) {
                counter = (index + 61) % 128;
                boolean z = counter % 2 == 0;
                AppUtils
                        .showToast(context,
                                context.getString(2131886395),
                                0);
                // After the toast, completion is reported through the host Callback.
                EditAddressBookItemFragment.getListener(owner).onDone();
                counter = (index + 103) % 128;
            } else if (!(decodeChars(Color.rgb(0, 0, 0) + 16777266, actionData1, actionOut1)
                    && ((String) actionOut1[0]).intern().equals(action))) {
                owner.handleIntent(intent);
            } else {
                counter = (index + 5) % 128;
                boolean a = counter % 2 != 0;
                AppUtils
                        .showToast(context,
                                context.getString(2131886397),
                                a ? 1 : 0);
                EditAddressBookItemFragment.getListener(owner).onDone();
            }
        }

        // Decodes a protected string of the given length into out[0]; always returns true.
        private static boolean decodeChars(int length, char[] data, Object[] out) {
            // Each pass decodes one pair of chars over sixteen rounds. Each round subtracts
            // shifted, keyed mixes of one half from the other, using the four static KEY
            // constants, and then lowers the running sum by a fixed step. data must have an even
            // length, since every pass reads index and index + 1.
            String s;
            synchronized (CharCipher.lock) {
                char[] chars = new char[data.length];
                CharCipher.index = 0;
                char[] block = new char[2];
                while (CharCipher.index < data.length) {
                    block[0] = data[CharCipher.index];
                    block[1] = data[CharCipher.index + 1];
                    int sum = 58224;
                    for (int r = 0; r < 16; r++) {
                        block[1] -= block[0] + sum ^ (block[0] << 4) + KEY_B ^ (block[0] >>> 5) + KEY_D;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + KEY_A
                                ^ (block[1] >>> 5) + KEY_C;
                        sum -= 40503;
                    }
                    chars[CharCipher.index] = block[0];
                    chars[CharCipher.index + 1] = block[1];
                    CharCipher.index += 2;
                }
                s = new String(chars, 0, length);
            }
            out[0] = s;
            return true;
        }
    }

    /**
     * Implemented by the host activity, as onAttach requires. onDone is called from notifyListener
     * and from the receiver when the entry is finished with.
     */
    public interface Callback {
        void onDone();
    }

    /**
     * Returns the hashCode inherited from the superclass for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
