/*
 * Shows a list of address-book accounts loaded through a CursorLoader and reports the user's
 * choices to the host context through the Listener interface. newInstance stores the previous
 * selection and an account reference in a bundle, and read takes them back, builds an intent
 * filter and registers an AddressBookReceiver with LocalBroadcasts; setPopupTheme unregisters that
 * same receiver. IconCompatParcelizer creates the adapter and finds the views, onCreateLoader
 * builds the query URI, and onLoadFinished hands the cursor to the adapter and decides whether
 * adding a contact is offered. A row tap goes to one of three listener callbacks, while a tap on a
 * row's own control opens a two-option sheet that either sends the contact's details or asks to
 * confirm deletion. Action names and bundle keys are built at runtime by decode and decodeAction.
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
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;
import app.model.Size;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

public final class AccountPickerFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Account reference from the arguments, -1 when the key is absent; it is one of the two inputs
     * to the address-book URI.
     */
    private int mAccountRef;
    /**
     * Created in IconCompatParcelizer, so the loader callbacks and click handlers rely on the view
     * having been set up first.
     */
    private AddressBookAdapter mAdapter;
    private ImageButton mAddButton;
    private String mPreviousAccountNumber;
    /**
     * Kept so setPopupTheme can unregister exactly the instance that read registered.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Both loading views are hidden by onCursorLoaded once any load finishes.
     */
    private ProgressBar mProgress;
    private TextView mLoadingText;

    // callbacks naar de activity
    private Listener mListener;

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // All loader results go through onCursorLoaded.
        onCursorLoaded(loader, data);
    }

    /**
     * Maakt een nieuwe instance van dit fragment met de meegegeven argumenten.
     *
     * @return een instance van dit fragment
     */
    public static BaseFragment newInstance(String previousSelectedAccountNumber, int accountRef) {
        AccountPickerFragment fragment = new AccountPickerFragment();
        // The keys written here must match the ones read back in read.
        Bundle args = new Bundle();
        args.putString("EXTRA_PREVIOUS_SELECTED_ACCOUNT_NUMBER", previousSelectedAccountNumber);
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        fragment.setCheckable(args);
        return fragment;
    }

    @Override
    public final void read(Bundle savedInstanceState) {
        super.read(savedInstanceState);

        mPreviousAccountNumber = setPopupCallback().getString("EXTRA_PREVIOUS_SELECTED_ACCOUNT_NUMBER");
        // Defaults to -1 when the argument was never set.
        mAccountRef = setPopupCallback().getInt("EXTRA_ACCOUNT_REF", -1);

        // Each ternary turns a long into its sign relative to a bound (-1, 0 or 1), and these
        // signs are added to constants to give decode its length, offset and key; for example a
        // non-negative thread time gives a length of 38, and a positive zoom timeout gives an
        // offset of 30.
        long threadTime = SystemClock.currentThreadTimeMillis();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29;
        long threadTime2 = SystemClock.currentThreadTimeMillis();
        char key = (char) ((threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1) - 1);
        Object[] decoded = new Object[1];
        decode((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 37, offset, key, decoded);
        String firstAction = ((String) decoded[0]).intern();
        // The first decoded action starts the filter and three more are added below, so the
        // receiver hears four actions in all.
        IntentFilter intentFilter = new IntentFilter(firstAction);

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout gives a length of 35, and a positive uptime gives an offset of 68.
        int length2 = 36 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset2 = 69 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        char key2 = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] decoded2 = new Object[1];
        decode(length2, offset2, key2, decoded2);
        intentFilter.addAction(((String) decoded2[0]).intern());

        // Searching the empty string finds nothing, so both index calls return -1, giving a length
        // of 50, an offset of 103 and a key of 0.
        int length3 = 49 - TextUtils.lastIndexOf("", '0', 0, 0);
        int offset3 = 102 - TextUtils.indexOf("", '0', 0, 0);
        char key3 = (char) (TextUtils.indexOf("", '0', 0) + 1);
        Object[] decoded3 = new Object[1];
        decode(length3, offset3, key3, decoded3);
        intentFilter.addAction(((String) decoded3[0]).intern());

        // A thread priority lies between -20 and 19, so after adding 20 and shifting right by 6
        // the term is 0 and the length is 47; Color.blue(0) is 0, so the offset is 153.
        int length4 = (Process.getThreadPriority(0) + 20 >> 6) + 47;
        int offset4 = 153 - Color.blue(0);
        char key4 = (char) (64244 - ExpandableListView.getPackedPositionType(0L));
        Object[] decoded4 = new Object[1];
        decode(length4, offset4, key4, decoded4);
        intentFilter.addAction(((String) decoded4[0]).intern());

        mReceiver = new AddressBookReceiver();

        // Registered once per read call and paired with the unregister in setPopupTheme;
        // broadcasts reach the fragment only between those two calls.
        LocalBroadcasts.getInstance(setCheckable()).registerReceiver(mReceiver, intentFilter);

        setHasOptionsMenu(false);
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        super.RemoteActionCompatParcelizer(context);

        // The host context must implement Listener or this cast throws ClassCastException; every
        // callback later used on mListener depends on it.
        mListener = (Listener) context;
    }

    /**
     * Koppelt de adapter, de listeners en de laadindicatoren aan de views.
     *
     * @param view               de view waaraan de listeners moeten worden opgehangen
     * @param savedInstanceState bundle met state van voorgaande view
     */
    @Override
    public final void IconCompatParcelizer(View view, Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);

        // We kunnen nu eindelijk de adapter instellen op de listView
        // Hiertoe moeten we wel als argument de callback adapter meegeven
        mAdapter = new AddressBookAdapter(setCheckable(), mPreviousAccountNumber, this);
        ListView acc = (ListView) view.findViewById(android.R.id.list);
        acc.setAdapter(mAdapter);
        // Row taps are handled by onItemClick below.
        acc.setOnItemClickListener(this);
        acc.setSelector(2131231314);

        // Toevoegen van contactknop
        mAddButton = (ImageButton) view.findViewById(R.id.fragment_adress_book_addNewContactButton);
        // The layout may lack the add button; in that case onCursorLoaded reports availability to
        // the listener instead of toggling the button.
        if (mAddButton != null) {
            mAddButton.setVisibility(View.VISIBLE);
            mAddButton.setOnClickListener(this);
        }

        // These two views must exist before the first load finishes, because onCursorLoaded hides
        // them without a null check.
        mProgress = (ProgressBar) view.findViewById(R.id.loadingProgress);
        mLoadingText = (TextView) view.findViewById(R.id.loadingProgressText);
    }

    /**
     * Toont de laadmelding zolang er nog niets geladen is.
     */
    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        // The toolbar title is set only when the fragment is not shown in a dialog.
        if (!isShownInDialog())
            setToolbarTitle(getString(2131886090));
        getToolbarCallbacks().write();
    }

    /**
     * De broadcast receiver wordt afgemeld wanneer het scherm niet meer in gebruik is.
     */
    @Override
    public final void setPopupTheme() {
        // Unregistering before the superclass call stops broadcasts from reaching the fragment
        // while it is being torn down.
        LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(mReceiver);
        super.setPopupTheme();
    }

    /**
     * Deze implementatie onCreateLoader van LoaderCallbacks laat lijst zien.
     *
     * @param id Een integer waarmee de loader onderscheiden kan worden
     * @return Het {@link Type} object die wordt gebruikt om de loader
     * te starten.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (id) {
            // Loader 0 is the only id handled; any other id falls through and returns null.
            case 0:
                ChatSettings user = getToolbarCallbacks().getChatSettings();
                // The account type of the current alias decides whether the private-account
                // variant of the URI is built.
                boolean privateAccount =
                        user.getAccountType(user.getAlias(false)) == AccountType.PRIVATE;

                Uri baseUri = ProviderContract2.AddressBook.buildUri(mAccountRef, privateAccount);

                // A null projection, selection, arguments and sort order asks the provider for all
                // columns of every row in its default order.
                return new CursorLoader(
                        setCheckable(),
                        baseUri,
                        null,
                        null,
                        null,
                        null
                );
        }
        return null;
    }

    /**
     * Verbergt de laadindicatoren en vult de adapter met de geladen cursor.
     *
     * @param loader de loader die klaar is met laden
     * @param cursor de cursor met de resulterende gegevens
     */
    private void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // The loading views are hidden on every finish, even when the cursor is null or the id is
        // not 0.
        mProgress.setVisibility(View.GONE);
        mLoadingText.setVisibility(View.GONE);

        if (loader.getId() == 0 && cursor != null) {
            mAdapter.updateCursor(cursor);
            Bundle extras = cursor.getExtras();
            // With these zero inputs the sign term is 0 and normalizeMetaState(0) is 0, so decode
            // gets a length of 47 and an offset of 200; the key is 19879 whenever the touch slop
            // is below 256.
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = KeyEvent.normalizeMetaState(0) + 200;
            char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 19879);
            Object[] decoded = new Object[1];
            decode((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 47, offset, key, decoded);
            // When the extras lack the flag the default true applies, so adding stays offered.
            boolean addAllowed = extras.getBoolean(((String) decoded[0]).intern(), true);

            // Only one of the two ways of reporting is used: the button when it exists, otherwise
            // the listener.
            if (mAddButton != null) {
                mAddButton.setVisibility(addAllowed ? View.VISIBLE : View.GONE);
            } else {
                mListener.onAddContactAvailable(addAllowed);
            }
        }
    }

    /**
     * Implementatie van onLoaderReset van LoaderCallbacks die de opgeslagen cursor uit de adapter verwijdert.
     *
     * @param loader de loader die gereset wordt
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // Clears the cursor so the adapter no longer reads from the one being reset.
        mAdapter.updateCursor(null);
    }

    /**
     * Callback voor wanneer een item wordt aangetikt in de lijst.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is used directly as the cursor row, so each list row must map to the
        // cursor row with the same index.
        CursorWrapper cursorWrapper = new CursorWrapper(mAdapter.getRowCursor());
        cursorWrapper.cursor.moveToPosition(position);
        String identifier = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("accountName"));
        String number = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("accountNumber"));
        long lastUsedDateInMillis = cursorWrapper.cursor.getLong(cursorWrapper.cursor.getColumnIndex("lastUsedDate"));
        Calendar lastUsedDate = null;
        // A stored value of 0 means no last-used date, and the listener then receives null.
        if (lastUsedDateInMillis != 0) {
            // Krijg de datum
            lastUsedDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            //noinspection WrongConstant,WrongConstant
            lastUsedDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            lastUsedDate.setTimeInMillis(lastUsedDate.getTimeInMillis() + DateUtils.millisOffset);
            lastUsedDate.setTimeInMillis(lastUsedDateInMillis);
            // The stored epoch millis are placed on an Amsterdam calendar in the Dutch locale, and
            // the result of DateUtils.truncateToDay is what the listener receives.
            lastUsedDate = DateUtils.truncateToDay(lastUsedDate);
        }

        // The _id column decides which internal callback runs: -1 selects by name and number, any
        // other value by id.
        int touchInPotId = cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("_id"));
        // Boolean.parseBoolean returns true only for the text "true" in any case, so a null or
        // other value sends the row down the external path.
        boolean internal = Boolean.parseBoolean(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("accountIsInternal")));
        if (!internal) {
            mListener.onExternalAccountSelected(identifier, number, lastUsedDate);
        } else {
            if (touchInPotId == -1)
                mListener.onInternalAccountSelected(identifier, number);
            else {
                mListener.onInternalItemSelected(touchInPotId);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the add button is matched by id; any other clicked view is treated as a row control
        // and passed to showOptions.
        int viewId = v.getId();
        if (viewId == R.id.fragment_adress_book_addNewContactButton) {
            mListener.onAddContactClicked();
        } else {
            showOptions(v);
        }
    }

    private void showOptions(View v) {
        // The view's tag must hold the row position as decimal text, or parseInt throws
        // NumberFormatException.
        int position = Integer.parseInt(v.getTag().toString());

        Size bottomSheetDialog = new Size(setCheckable());
        androidx.fragment.app.FragmentActivity activity = setCheckable();

        String items[] = new String[2];

        items[0] = getString(2131887481);
        items[1] = getString(2131887674);

        // The order of the two items matters: onOptionSelected treats index 0 as showing the
        // contact's details and index 1 as deletion.
        bottomSheetDialog.write(new ArrayAdapter<>(activity, 2131558672, R.id.popup_list_view_option_textView, items));

        bottomSheetDialog.write((View) v.findViewById(R.id.list_view_address_book_modify));
        bottomSheetDialog.RemoteActionCompatParcelizer((int) setTitleOptional().getDimension(2131165433));
        // The listener is given this fragment, the row position and the sheet, which
        // onOptionSelected needs to read the row and act on the sheet.
        bottomSheetDialog.IconCompatParcelizer(new SelectionListener(this, position, bottomSheetDialog));

        bottomSheetDialog.e_();
    }

    /**
     * Handles the sheet choice for a row: index 0 reads name, number, nickname, date and sequence
     * number from the cursor and passes them to the listener, and index 1 asks to confirm deletion
     * of that sequence number.
     */
    public final void onOptionSelected(int position, Size bottomSheetDialog, int selectedItemPosition) {
        String name = null;
        String number = null;
        String nickname;
        Calendar lastUsedDate = null;
        long lastUsedDateInMillis;
        Cursor cursor;
        int touchInPotId;

        switch (selectedItemPosition) {
            case 0:
                // gegevens van de gekozen rij uit de cursor halen
                cursor = mAdapter.getRowCursor();
                CursorWrapper cursorWrapper = new CursorWrapper(cursor);
                cursorWrapper.cursor.moveToPosition(position);
                name = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("accountName"));
                number = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("accountNumber"));
                nickname = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("accountNickName"));
                lastUsedDateInMillis = cursorWrapper.cursor.getLong(cursorWrapper.cursor.getColumnIndex("lastUsedDate"));
                if (lastUsedDateInMillis != 0) {
                    lastUsedDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                    //noinspection WrongConstant,WrongConstant
                    lastUsedDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    lastUsedDate.setTimeInMillis(lastUsedDate.getTimeInMillis() + DateUtils.millisOffset);
                    lastUsedDate.setTimeInMillis(lastUsedDateInMillis);
                    lastUsedDate = DateUtils.truncateToDay(lastUsedDate);
                }
                // This branch identifies the row by its sequenceNumber column, not by _id as
                // onItemClick does.
                touchInPotId = cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("sequenceNumber"));
                mListener.onContactSelected(name, number, nickname, touchInPotId, lastUsedDate);
                break;
            case 1:
                // Toon verwijderen dialoog
                cursor = mAdapter.getRowCursor();
                // Moves the adapter's cursor itself to the row before reading the sequence number.
                cursor.moveToPosition(position);
                touchInPotId = cursor.getInt(cursor.getColumnIndex("sequenceNumber"));
                showDeleteDialog(touchInPotId);
                break;
        }
        // Runs after either branch, and for any other index it is the only step that runs.
        bottomSheetDialog.RemoteActionCompatParcelizer();
    }

    /**
     * Toont een bevestigingsdialoog voor de rekening met het gegeven volgnummer.
     *
     * @param touchInPot het volgnummer van de rekening
     */
    private void showDeleteDialog(final int touchInPot) {
        // The click listener receives this fragment and the sequence number, so the confirmation
        // acts on that row.
        PositionClickListener deleteE2EFavoritePresetCallback = new PositionClickListener(this, touchInPot);
        DialogHelper.showConfirmDialog(setCheckable(), 2131886392, 2131886391, deleteE2EFavoritePresetCallback, null, true);
    }

    /**
     * Navigates only for a positive id, putting it in a bundle under a decoded key; zero or a
     * negative id does nothing.
     */
    public final void openDetails(int id) {
        if (id > 0) {
            Bundle data = new Bundle();
            // As in read, the shifted thread priority term is 0, so the length is 30, and a
            // non-negative thread time gives a key of 21870.
            int length = 30 - (Process.getThreadPriority(0) + 20 >> 6);
            int offset = TextUtils.indexOf("", "", 0, 0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 21869);
            Object[] decoded = new Object[1];
            decode(length, offset, key, decoded);
            data.putInt(((String) decoded[0]).intern(), id);
            getToolbarCallbacks().navigate(data);
        }
    }

    /**
     * Source characters read by decode, starting at the given offset.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplied by each character's index and mixed into that character by decode.
     */
    private static long decodeKey = 731612511016802244L;

    // ontsleutelt een tekenreeks uit encodedChars en zet het resultaat in out[0]
    private static void decode(int length, int offset, char key, Object[] out) {
        String result;
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                chars[DecoderState.index] = (char) (int) (encodedChars[DecoderState.index + offset]
                        ^ DecoderState.index * decodeKey ^ key);
                DecoderState.index++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    @Override
    public final int getTitleResId() {
        return 2131887566;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558463;
    }

    /**
     * Implemented by the host context that RemoteActionCompatParcelizer casts; each method carries
     * one of the fragment's user actions or the add-contact availability.
     */
    public interface Listener {
        void onInternalAccountSelected(String name, String number);
        void onAddContactAvailable(boolean available);
        void onAddContactClicked();
        void onExternalAccountSelected(String accountName, String accountNumber, Calendar lastUsedDate);
        void onContactSelected(String fullName, String accountNumber, String accountNickName, int sequence, Calendar lastUsedDate);
        void onInternalItemSelected(int touchInPotId);
    }

    /**
     * Inner receiver bound to the fragment that created it; it reloads the list, shows a message
     * or passes the intent on, depending on the action.
     */
    final class AddressBookReceiver extends BroadcastReceiver {
        private static long longKey;
        /**
         * Static values XORed into every character that decodeAction produces.
         */
        private static char charKey = '\u028a';
        private static int intKey;
        private AccountPickerFragment fragment;

        private AddressBookReceiver() {
            fragment = AccountPickerFragment.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action is compared with two decoded names in turn; one that matches neither goes
            // to the fragment's handleIntent.
            String action = intent.getAction();
            char[] seed = {};
            char[] data = {};
            char key = (char) Color.alpha(0);
            char[] state = {};
            int shift = TextUtils.getTrimmedLength("");
            Object[] decoded = new Object[1];
            decodeAction(seed, data, key, state, shift, decoded);
            if (((String) decoded[0]).intern().equals(action)) {
                // Restarting loader 0 runs onCreateLoader again, so the list reloads with fresh
                // data; the return stops the later checks.
                LoaderManager.getInstance(fragment).restartLoader(0, null, fragment);
                return;
            }
            char[] seed2 = {};
            char[] data2 = {};
            char key2 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            char[] state2 = {};
            int shift2 = View.combineMeasuredStates(0, 0);
            Object[] decoded2 = new Object[1];
            decodeAction(seed2, data2, key2, state2, shift2, decoded2);
            if (((String) decoded2[0]).intern().equals(action)) {
                // Shows a message and calls the fragment's toolbar callbacks, then returns so
                // handleIntent is not reached.
                ToastHelper.show(context, context.getString(2131886396), 0);
                fragment.getToolbarCallbacks().write();
                return;
            }
            fragment.handleIntent(intent);
        }

        // ontsleutelt een tekenreeks uit de meegegeven tekens en zet het resultaat in out[0]
        private static void decodeAction(char[] seed, char[] data, char key, char[] state, int shift, Object[] out) {
            String result;
            synchronized (CipherState.lock) {
                char[] stateCopy = (char[]) state.clone();
                char[] seedCopy = (char[]) seed.clone();
                stateCopy[0] = (char) (key ^ stateCopy[0]);
                seedCopy[2] += (char) shift;
                int length = data.length;
                char[] chars = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    int seedIndex = (CipherState.index + 2) % 4;
                    int stateIndex = (CipherState.index + 3) % 4;
                    CipherState.current = (char) ((stateCopy[CipherState.index % 4] * 32718
                            + seedCopy[seedIndex]) % 65535);
                    seedCopy[stateIndex] = (char) ((stateCopy[stateIndex] * 32718 + seedCopy[seedIndex]) / 65535);
                    stateCopy[stateIndex] = CipherState.current;
                    int position = CipherState.index;
                    char encoded = data[CipherState.index];
                    chars[position] = (char) (int) (stateCopy[stateIndex] ^ encoded ^ longKey ^ intKey ^ charKey);
                    CipherState.index++;
                }
                result = new String(chars);
            }
            out[0] = result;
        }
    }
}
