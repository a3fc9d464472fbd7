package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

/**
 * Toont vergelijkbare transacties zodat deze dezelfde categorie kunnen krijgen als de gekozen transactie.
 */
public final class CategorizeTransactionsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    // Tabel en instellingen voor het ontsleutelen van de bundle-sleutels.
    private static char[] table = {};
    private static int tableOffset = 11;
    private static boolean useBytes = true;
    private static boolean useChars = true;

    /**
     * Interface die de host van dit fragment moet implementeren.
     */
    public interface Callback {
        void onStateChanged(final ActivityCallbacks.StateListAnimator page);

        void onSaveStarted(final boolean best);

        void navigateBack();
    }

    // Extras.
    private static final String EXTRA_TRANSACTION_URI = "EXTRA_TRANSACTION_URI";
    private static final String EXTRA_CREDIT_ACCOUNT_NUMBER = "EXTRA_CREDIT_ACCOUNT_NUMBER";
    private static final String EXTRA_TRANSACTION_DESCRIPTION = "EXTRA_TRANSACTION_DESCRIPTION";
    private static final String EXTRA_SUBCATEGORY_REF = "EXTRA_SUBCATEGORY_REF";
    private static final String EXTRA_SUBCATEGORY_NAME = "EXTRA_SUBCATEGORY_NAME";
    private static final String EXTRA_SHOWS_DIALOG = "EXTRA_SHOWS_DIALOG";

    /**
     * Geef alle gegevens mee die het fragment nodig heeft.
     *
     * @param transactionUri         is de URI van de transactie.
     * @param creditAccountNumber    is het tegenrekeningnummer.
     * @param transactionDescription is de omschrijving van de transactie.
     * @param subcategoryRef         is de referentie van de gekozen subcategorie.
     * @param subcategoryName        is de naam van de gekozen subcategorie, gebruikt in de instructieregel.
     * @param showsDialog            is true wanneer het fragment in een dialog wordt getoond.
     * @return een nieuwe CategorizeTransactionsFragment met de gegeven gegevens.
     */
    public static BaseFragment newInstance(final Uri transactionUri, final String creditAccountNumber,
            final String transactionDescription, final int subcategoryRef, final String subcategoryName,
            final boolean showsDialog) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_TRANSACTION_URI, transactionUri);
        arguments.putString(EXTRA_CREDIT_ACCOUNT_NUMBER, creditAccountNumber);
        arguments.putString(EXTRA_TRANSACTION_DESCRIPTION, transactionDescription);
        arguments.putInt(EXTRA_SUBCATEGORY_REF, subcategoryRef);
        arguments.putString(EXTRA_SUBCATEGORY_NAME, subcategoryName);
        arguments.putBoolean(EXTRA_SHOWS_DIALOG, showsDialog);

        BaseFragment fragment = new CategorizeTransactionsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    private BroadcastReceiver receiver;

    private CategorizeTransactionsFragment.Callback listener;

    private long uriSegmentId;

    private ListView listView;
    private TransactionCursorAdapter4 adapter;

    private int transactionId;
    private String creditAccountNumber;
    private String transactionDescription;
    private int subcategoryRef;
    private String subcategoryName;
    private boolean showsDialog;
    private boolean pathFiveNonZero;
    private boolean enabled = true;

    @Override
    public final void onAttachContext(final Context context) {
        super.onAttachContext(context);
        listener = (CategorizeTransactionsFragment.Callback) context;
    }

    @Override
    public final void read(final Bundle savedInstanceState) {
        super.read(savedInstanceState);

        final Uri transactionUri = getArgs().getParcelable(EXTRA_TRANSACTION_URI);

        transactionId = Integer.valueOf(transactionUri.getPathSegments().get(1));
        uriSegmentId = Long.valueOf(transactionUri.getPathSegments().get(7));
        creditAccountNumber = getArgs().getString(EXTRA_CREDIT_ACCOUNT_NUMBER);
        transactionDescription = getArgs().getString(EXTRA_TRANSACTION_DESCRIPTION);
        subcategoryRef = getArgs().getInt(EXTRA_SUBCATEGORY_REF);
        subcategoryName = getArgs().getString(EXTRA_SUBCATEGORY_NAME);
        showsDialog = getArgs().getBoolean(EXTRA_SHOWS_DIALOG);
        final int pathSegmentFive = Integer.valueOf(transactionUri.getPathSegments().get(5));
        pathFiveNonZero = pathSegmentFive != 0;

        final Bundle savedInstanceState2 = new Bundle();
        final float minVolume = AudioTrack.getMinVolume();
        Object[] key = new Object[1];
        unscramble((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, new byte[]{}, null, key);
        savedInstanceState2.putInt(((String) key[0]).intern(), transactionId);
        final float minVolume2 = AudioTrack.getMinVolume();
        key = new Object[1];
        unscramble(127 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1), null, new byte[]{}, null, key);
        savedInstanceState2.putInt(((String) key[0]).intern(), pathSegmentFive);
        key = new Object[1];
        unscramble(127 - Color.blue(0), null, new byte[]{}, null, key);
        savedInstanceState2.putString(((String) key[0]).intern(), creditAccountNumber);
        key = new Object[1];
        unscramble(ImageFormat.getBitsPerPixel(0) + 128, null, new byte[]{}, null, key);
        savedInstanceState2.putString(((String) key[0]).intern(), transactionDescription);

        getSession().load(savedInstanceState2);
    }

    @Override
    public final void onViewReady(final View layout, final Bundle savedInstanceState) {
        super.onViewReady(layout, savedInstanceState);

        listView = layout.findViewById(android.R.id.list);

        final LinearLayout headerView = (LinearLayout) LayoutInflater.from(getHostActivity()).inflate(2131558605, null);
        final TextView headerLabel = headerView.findViewById(R.id.fragment_categorize_transactions_past_transactions_instruction_label);
        headerLabel.setText(getHostResources().getString(2131886425, subcategoryName));

        listView.addHeaderView(headerView, null, false);

        adapter = new TransactionCursorAdapter4(getHostContext(), null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        final SettingRowView accountRowView = layout.findViewById(R.id.fragment_categorize_transactions_row);
        accountRowView.setOnCheckedChangeListener(new CheckChangeListener(this));
        final Button button = layout.findViewById(R.id.fragment_categorize_transactions_continue_button);
        button.setOnClickListener(new View.OnClickListener() {
            // Sleutel voor het ontsleutelen van de bundle-sleutels.
            private static int[] keys = {};

            private CategorizeTransactionsFragment fragment = CategorizeTransactionsFragment.this;

            @Override
            public final void onClick(final View v) {
                // Geef de keuze door aan de listener.
                fragment.listener.onSaveStarted(fragment.enabled);

                // Geef de data door voor het koppelen van de transacties.
                final Bundle arguments = new Bundle();
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] key = new Object[1];
                decode(33 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), new int[]{}, key);
                arguments.putInt(((String) key[0]).intern(), fragment.transactionId);
                key = new Object[1];
                decode(Color.blue(0) + 36, new int[]{}, key);
                arguments.putInt(((String) key[0]).intern(), fragment.subcategoryRef);
                key = new Object[1];
                decode(29 - View.resolveSize(0, 0), new int[]{}, key);
                arguments.putString(((String) key[0]).intern(), fragment.creditAccountNumber);
                key = new Object[1];
                decode(AndroidCharacter.getMirror('0') - 22, new int[]{}, key);
                arguments.putString(((String) key[0]).intern(), fragment.transactionDescription);
                key = new Object[1];
                decode(41 - View.resolveSize(0, 0), new int[]{}, key);
                arguments.putBoolean(((String) key[0]).intern(), fragment.enabled);

                final ArrayList<TimestampRecord> timestampRecords = new ArrayList<>();
                // Voeg de huidige transactie toe aan de te koppelen transacties.
                final TimestampRecord chosenTimestampRecord = new TimestampRecord();
                chosenTimestampRecord.id = fragment.uriSegmentId;
                timestampRecords.add(chosenTimestampRecord);
                // Loop over de cursor en voeg de transacties toe die niet in de lijst van het adapter staan.
                for (int pos = 0; pos < fragment.adapter.getCount(); pos++) {
                    if (fragment.adapter.getDataCursor().moveToPosition(pos)) {
                        final long currentId = fragment.adapter.getDataCursor().getLong(fragment.adapter.getDataCursor()
                                .getColumnIndex(""));

                        if (!fragment.adapter.selectedIds.contains(currentId)) {
                            final TimestampRecord currentTimestampRecord = new TimestampRecord();
                            currentTimestampRecord.id = currentId;
                            timestampRecords.add(currentTimestampRecord);
                        }
                    }
                }
                timestampRecords.size();
                key = new Object[1];
                decode(TextUtils.getTrimmedLength("") + 30, new int[]{}, key);
                arguments.putParcelableArrayList(((String) key[0]).intern(), timestampRecords);

                getSession().submit(arguments);
            }

            private static void decode(final int length, final int[] data, final Object[] outArray) {
                String decoded;
                synchronized (WebMessagePort.ComponentActivity$2) {
                    final char[] block = new char[4];
                    final char[] result = new char[data.length << 1];
                    final int[] roundKeys = (int[]) keys.clone();
                    WebMessagePort.write = 0;
                    while (WebMessagePort.write < data.length) {
                        block[0] = (char) (data[WebMessagePort.write] >> 16);
                        block[1] = (char) data[WebMessagePort.write];
                        block[2] = (char) (data[WebMessagePort.write + 1] >> 16);
                        block[3] = (char) data[WebMessagePort.write + 1];
                        WebMessagePort.RemoteActionCompatParcelizer = (block[0] << 16) + block[1];
                        WebMessagePort.read = (block[2] << 16) + block[3];
                        WebMessagePort.IconCompatParcelizer(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer ^= roundKeys[round])
                                    ^ WebMessagePort.read;
                            final int swap = WebMessagePort.RemoteActionCompatParcelizer;
                            WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                            WebMessagePort.read = swap;
                        }
                        final int swap = WebMessagePort.RemoteActionCompatParcelizer;
                        WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                        WebMessagePort.read = swap;
                        WebMessagePort.read = swap ^ roundKeys[16];
                        WebMessagePort.RemoteActionCompatParcelizer ^= roundKeys[17];
                        block[0] = (char) (WebMessagePort.RemoteActionCompatParcelizer >>> 16);
                        block[1] = (char) WebMessagePort.RemoteActionCompatParcelizer;
                        block[2] = (char) (WebMessagePort.read >>> 16);
                        block[3] = (char) WebMessagePort.read;
                        WebMessagePort.IconCompatParcelizer(roundKeys);
                        result[WebMessagePort.write << 1] = block[0];
                        result[(WebMessagePort.write << 1) + 1] = block[1];
                        result[(WebMessagePort.write << 1) + 2] = block[2];
                        result[(WebMessagePort.write << 1) + 3] = block[3];
                        WebMessagePort.write += 2;
                    }
                    decoded = new String(result, 0, length);
                }
                outArray[0] = decoded;
            }
        });

        // In een dialog een Help knop en een Up knop toevoegen.
        if (showsDialog) {
            ((ImageButton) layout.findViewById(R.id.dialog_help)).setOnClickListener(new ShowClickListener(this));
            ((ImageButton) layout.findViewById(R.id.up)).setOnClickListener(new HelpClickListener(this));
        }
    }

    public final void setEnabled(final boolean checked) {
        enabled = checked;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final TransactionCursorAdapter4.RowHolder holder = (TransactionCursorAdapter4.RowHolder) view.getTag();

        // Listener tijdelijk verwijderen tijdens het omzetten.
        holder.checkBox.setOnCheckedChangeListener(null);

        holder.checkBox.setChecked(!holder.checkBox.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(adapter, id));

        adapter.toggleSelection(id);
    }

    @Override
    public final boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Haal de status van de aangeklikte rij op.
        final TransactionCursorAdapter4.RowHolder holder = (TransactionCursorAdapter4.RowHolder) view.getTag();
        final boolean checked = holder.checkBox.isChecked();

        // Zet alle rijen in de adapter op de omgekeerde status.
        final int count = adapter.getCount();

        for (int pos = 0; pos < count; pos++) {
            final TransactionCursorAdapter4.RowHolder currentHolder = (TransactionCursorAdapter4.RowHolder)
                    adapter.getView(pos, view, adapterView).getTag();
            currentHolder.checkBox.setChecked(!checked);
        }
        adapter.notifyDataSetChanged();

        return true;
    }

    public final void navigateBack() {
        listener.navigateBack();
    }

    public final void showPastAndFutureCategories() {
        listener.onStateChanged(ActivityCallbacks.StateListAnimator.PAST_AND_FUTURE_CATEGORIES);
    }

    @Override
    public final Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        Loader<Cursor> cursorLoader = null;
        // Alleen laden als het id 0 is.
        if (id == 0) {
            final Uri contentUri = ProviderContract2.ColorStateList.write(transactionId);
            final String segmentId = String.valueOf(uriSegmentId);
            cursorLoader = new CursorLoader(getHostContext(), contentUri, null, null, new String[]{segmentId}, null);
        }

        return cursorLoader;
    }

    @Override
    public final void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        onCursorLoaded((Cursor) data);
    }

    private void onCursorLoaded(final Cursor data) {
        adapter.swapCursor(data);

        // Bij een niet-nul vijfde padsegment worden alle ids in de lijst van de adapter gezet.
        if (this.pathFiveNonZero) {
            final TransactionCursorAdapter4 currentAdapter = this.adapter;
            final Cursor cursor = currentAdapter.getDataCursor();
            if (cursor != null && cursor.moveToFirst()) {
                currentAdapter.selectedIds = new ArrayList<>();

                do {
                    final long currentId = currentAdapter.getDataCursor().getLong(currentAdapter.getDataCursor().getColumnIndex(""));
                    currentAdapter.selectedIds.add(currentId);
                } while (cursor.moveToNext());
            }
        }

        // Laat een tekst zien als er geen transacties beschikbaar zijn.
        if (getView() != null) {
            final ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.categoriesLoadingProgress);
            final TextView textView = (TextView) getView().findViewById(R.id.categoriesLoadingProgressText);
            progressBar.setVisibility(View.GONE);

            if (data.getCount() > 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText("Geen vergelijkbare transacties gevonden");
            }
        }
    }

    @Override
    public final void onLoaderReset(final Loader<Cursor> loader) {
        adapter.swapCursor((Cursor) null);
    }

    public final ActivityCallbacks.StateListAnimator getPage() {
        return showsDialog ? null : ActivityCallbacks.StateListAnimator.PAST_AND_FUTURE_CATEGORIES;
    }

    public final void selectPage(final ActivityCallbacks.StateListAnimator page) {
        listener.onStateChanged(page);
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();

        if (!showsDialog) {
            setTitle(2131886432);
        }

        Object[] action = new Object[1];
        unscramble((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, new byte[]{}, null, action);
        final IntentFilter filter = new IntentFilter(((String) action[0]).intern());
        action = new Object[1];
        unscramble(TextUtils.indexOf("", "", 0, 0) + 127, null, new byte[]{}, null, action);
        filter.addAction(((String) action[0]).intern());

        receiver = new ActionReceiver();
        LocalBroadcasts.getInstance(getHostContext()).registerReceiver(receiver, filter);
    }

    @Override
    public final void setSupportBackgroundTintMode() {
        // Receiver weer afmelden.
        LocalBroadcasts.getInstance(getHostContext()).unregisterReceiver(receiver);

        super.setSupportBackgroundTintMode();
    }

    @Override
    public final void onViewDestroyed() {
        if (listView != null) {
            listView.removeAllViewsInLayout();
        }

        super.onViewDestroyed();
    }

    @Override
    public final int getTitleResource() {
        return 2131887606;
    }

    @Override
    public final int getLayoutResource() {
        return 2131558469;
    }

    final class ActionReceiver extends BroadcastReceiver {
        // Grootte en inhoud van het raster voor het ontsleutelen van de acties.
        private static char gridSize = '\u0004';
        private static char[] grid = {};

        private ActionReceiver() {
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();

            final byte shift = (byte) (69 - ImageFormat.getBitsPerPixel(0));
            final char[] encoded = {};
            final float minVolume = AudioTrack.getMinVolume();
            final int length = 41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] expected = new Object[1];
            decodeAction(shift, encoded, length, expected);
            if (((String) expected[0]).intern().equals(action)) {
                CategorizeTransactionsFragment.this.handleIntent(intent);
                return;
            }

            final byte shift2 = (byte) (95 - (byte) KeyEvent.getModifierMetaStateMask());
            final char[] encoded2 = {};
            final int length2 = TextUtils.getTrimmedLength("") + 44;
            expected = new Object[1];
            decodeAction(shift2, encoded2, length2, expected);
            if (((String) expected[0]).intern().equals(action)) {
                getLoaderManager().restartLoader(0, null, CategorizeTransactionsFragment.this);
            }
        }

        private static void decodeAction(final byte shift, final char[] chars, final int length, final Object[] outArray) {
            String decoded;
            synchronized (UserPackage.Keep) {
                final char[] lookup = ActionReceiver.grid;
                final char size = gridSize;
                final char[] result = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (chars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    UserPackage.position = 0;
                    while (UserPackage.position < pairLength) {
                        UserPackage.write = chars[UserPackage.position];
                        UserPackage.nextChar = chars[UserPackage.position + 1];
                        if (UserPackage.write == UserPackage.nextChar) {
                            result[UserPackage.position] = (char) (UserPackage.write - shift);
                            result[UserPackage.position + 1] = (char) (UserPackage.nextChar - shift);
                        } else {
                            UserPackage.read = UserPackage.write / size;
                            UserPackage.firstColumn = UserPackage.write % size;
                            UserPackage.secondRow = UserPackage.nextChar / size;
                            UserPackage.secondColumn = UserPackage.nextChar % size;
                            if (UserPackage.firstColumn == UserPackage.secondColumn) {
                                UserPackage.read = (UserPackage.read + size - 1) % size;
                                UserPackage.secondRow = (UserPackage.secondRow + size - 1) % size;
                                final int first = UserPackage.read * size + UserPackage.firstColumn;
                                final int second = UserPackage.secondRow * size + UserPackage.secondColumn;
                                result[UserPackage.position] = lookup[first];
                                result[UserPackage.position + 1] = lookup[second];
                            } else if (UserPackage.read == UserPackage.secondRow) {
                                UserPackage.firstColumn = (UserPackage.firstColumn + size - 1) % size;
                                UserPackage.secondColumn = (UserPackage.secondColumn + size - 1) % size;
                                final int first = UserPackage.read * size + UserPackage.firstColumn;
                                final int second = UserPackage.secondRow * size + UserPackage.secondColumn;
                                result[UserPackage.position] = lookup[first];
                                result[UserPackage.position + 1] = lookup[second];
                            } else {
                                final int first = UserPackage.read * size + UserPackage.secondColumn;
                                final int second = UserPackage.secondRow * size + UserPackage.firstColumn;
                                result[UserPackage.position] = lookup[first];
                                result[UserPackage.position + 1] = lookup[second];
                            }
                        }
                        UserPackage.position += 2;
                    }
                }
                for (int pos = 0; pos < length; pos++) {
                    result[pos] ^= 0x359a;
                }
                decoded = new String(result);
            }
            outArray[0] = decoded;
        }
    }

    private static void unscramble(final int length, final char[] chars, final byte[] bytes, final int[] ints, final Object[] outArray) {
        synchronized (UrlInterceptHandler.read) {
            final char[] lookup = CategorizeTransactionsFragment.table;
            final int shift = CategorizeTransactionsFragment.tableOffset;

            if (useBytes) {
                UrlInterceptHandler.write = bytes.length;
                final char[] result = new char[UrlInterceptHandler.write];
                for (UrlInterceptHandler.index = 0; UrlInterceptHandler.index < UrlInterceptHandler.write; UrlInterceptHandler.index++) {
                    result[UrlInterceptHandler.index] = (char) (lookup[bytes[UrlInterceptHandler.write - 1 - UrlInterceptHandler.index] + length] - shift);
                }
                outArray[0] = new String(result);
                return;
            }
            if (useChars) {
                UrlInterceptHandler.write = chars.length;
                final char[] result = new char[UrlInterceptHandler.write];
                for (UrlInterceptHandler.index = 0; UrlInterceptHandler.index < UrlInterceptHandler.write; UrlInterceptHandler.index++) {
                    result[UrlInterceptHandler.index] = (char) (lookup[chars[UrlInterceptHandler.write - 1 - UrlInterceptHandler.index] - length] - shift);
                }
                outArray[0] = new String(result);
                return;
            }
            UrlInterceptHandler.write = ints.length;
            final char[] result = new char[UrlInterceptHandler.write];
            for (UrlInterceptHandler.index = 0; UrlInterceptHandler.index < UrlInterceptHandler.write; UrlInterceptHandler.index++) {
                result[UrlInterceptHandler.index] = (char) (lookup[ints[UrlInterceptHandler.write - 1 - UrlInterceptHandler.index] - length] - shift);
            }
            outArray[0] = new String(result);
        }
    }
}
