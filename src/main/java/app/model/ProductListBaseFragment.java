/*
 * Shows a list of products loaded from a content provider and, below it, a list of information
 * rows that subclasses build from the same cursor. Loader 0 feeds onLoadFinished, which hands the
 * cursor to showProducts; that fills both lists and stretches each to the full height of its rows.
 * Clicks on either list reach onProductItemClick, which opens an information dialog or hands an
 * AccountDetails to the host activity's ProductOpenListener. The host must implement that listener
 * by onAttach. A receiver registered in onCreate and removed in onDestroy reloads the list on one
 * broadcast action and forwards the intent on another.
 */
package app.model;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Base class for the product list fragments.
 * It holds the behaviour the product list fragments have in common.
 */
public abstract class ProductListBaseFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * Subtracted from every character in decodeString after the shift is added, so the net change
     * per character is shift minus charOffset.
     */
    private static int charOffset = 190;
    private static int sState = 1;
    private static int sType;

	/** The interface to implement to be notified when a product has been
	 * selected. Must be implemented by the parent activity. */
	public interface ProductOpenListener
	{
		/**
		 * Called from onProductItemClick with the row's _id, its applicationType column and an
		 * AccountDetails filled from the same row.
		 */
		public void openProduct(int productId, ApplicationType productType, AccountDetails accountDetails);
	}

	/**
	 * Hidden once loader 0 delivers its cursor, whether or not it holds rows.
	 */
	private ProgressBar loadingProgress;
	/**
	 * Hidden only when the loaded cursor has rows; when it is empty it stays visible while
	 * showNoProducts runs.
	 */
	protected TextView loadingProgressText;
	/**
	 * Gets a SectionCursorAdapter over the loader's cursor and a fixed height from
	 * setListViewHeightBasedOnChildren.
	 */
	private ListView productsList;

    /**
     * Set in onAttach and cleared in onDetach; onProductItemClick calls it without a null check,
     * so clicks are only expected while attached.
     */
    private ProductOpenListener productOpenListener;

    /** Holds the information items shown below productsList. */
	private ListView infoList;
	/**
	 * Non-null from onCreate until onDestroy unregisters it; the null check there keeps
	 * unregistering to a single call.
	 */
	private BroadcastReceiver actionReceiver;

    private final int initialFlag;

    public ProductListBaseFragment()
    {
        this.initialFlag = 0;
    }

    /**
     * Lets ActionReceiver pass a broadcast intent for its second action to this fragment's
     * handleIntent.
     */
    static void forwardIntent(ProductListBaseFragment fragment, Intent intent)
    {
        int i = sState + 77;
        sType = i % 128;
        int i1 = i % 2;
        fragment.handleIntent(intent);
        int i2 = sType + 67;
        sState = i2 % 128;
        if (i2 % 2 == 0) {
            ((ProductListBaseFragment) null).superHashCode();
        }
    }

	@Override
	public void onAttach(Context context)
    {
        int i = sType + 123;
        sState = i % 128;
        int i1 = i % 2;
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ProductOpenListener, which makes that a precondition for attaching.
        this.productOpenListener = (ProductOpenListener) context;
        int i2 = sType + 31;
        sState = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
	}

	/**
	 * Drops the listener reference so a detached fragment no longer holds on to the activity.
	 */
	@Override
	public void onDetach()
    {
        int i = sType + 15;
        sState = i % 128;
        if (i % 2 == 0) {
            this.productOpenListener = null;
            super.onDetach();
            int length = ((Object[]) null).length;
        } else {
            this.productOpenListener = null;
            super.onDetach();
        }
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // These casts and the listener calls below expect the inflated layout to contain all four
        // ids; a missing id gives null and the setOnItemClickListener calls fail.
        this.loadingProgress = (ProgressBar) view.findViewById(R.id.loadingProgress);
        this.loadingProgressText = (TextView) view.findViewById(R.id.loadingProgressText);
        this.productsList = (ListView) view.findViewById(R.id.products_list);
        this.infoList = (ListView) view.findViewById(R.id.products_info_list);
        // One listener instance serves both lists; onProductItemClick reads the adapter from the
        // parent view, so it handles rows from either list.
        ItemClickForwarder itemClickListener = new ItemClickForwarder(this);
        this.infoList.setOnItemClickListener(itemClickListener);
        this.productsList.setOnItemClickListener(itemClickListener);
        int i = sType + 125;
        sState = i % 128;
        int i1 = i % 2;
    }

	public final void onProductItemClick(AdapterView<?> parent, int position)
    {
        // Both lists use SectionCursorAdapter, and getItem returns the cursor moved to the clicked
        // row, so every column read below comes from that row.
        SectionCursorAdapter adapter = (SectionCursorAdapter) parent.getAdapter();
        CursorWrapper cursorWrapper = new CursorWrapper((Cursor) adapter.getItem(position));
        Cursor cursor = cursorWrapper.cursor;
        // Records made by InfoRecordBuilder carry the marker INFORMATIE; such rows open a confirm
        // dialog with their groupUrl instead of a product.
        if (cursor.getString(cursor.getColumnIndex("productType")).equals("INFORMATIE"))
        {
            String groupUrl = cursor.getString(cursor.getColumnIndex("groupUrl"));
            String productName = cursor.getString(cursor.getColumnIndex("productName"));
            // The listener comes from createInfoListener, so subclasses can change what confirming
            // does; the base version builds it from the url alone.
            DialogHelper.showConfirmDialog(setCheckable(), 2131887655, 2131887654, createInfoListener(groupUrl, productName), null, true);
            return;
        }
        int productId = cursor.getInt(cursor.getColumnIndex("_id"));
        String productName = cursor.getString(cursor.getColumnIndex("productName"));
        // valueOf throws IllegalArgumentException when the column text is not the exact name of a
        // constant; the same holds for applicationType below.
        ProductType localProductType = ProductType.valueOf(cursor.getString(cursor.getColumnIndex("productType")));
        int minAge = cursor.getInt(cursor.getColumnIndex("minAge"));
        // parseBoolean yields true only for "true" in any letter case; null or any other text
        // gives false, so a missing flag means not allowed.
        boolean hasImplementedFeatures = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("hasImplementedFeatures")));
        ApplicationType applicationType = ApplicationType.valueOf(cursor.getString(cursor.getColumnIndex("applicationType")));
        boolean jointAccountAllowed = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("jointAccountAllowed")));
        boolean proxyAllowed = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("endorserAllowed")));
        boolean hasPersonalCard = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("personalCardAllowed")));
        boolean hasDebitCard = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("debitCardAllowed")));
        AccountDetails accountDetails = new AccountDetails();
        accountDetails.productName = productName;
        accountDetails.productType = localProductType;
        accountDetails.minAge = minAge;
        accountDetails.hasImplementedFeatures = hasImplementedFeatures;
        // Both roles can be added; the joint holder role always goes first when both flags are
        // set.
        if (jointAccountAllowed) {
            int i = sType + 39;
            sState = i % 128;
            int i1 = i % 2;
            accountDetails.roles.add(AccountRole.MEDE_REKENINGHOUDER);
            int i2 = sType + 51;
            sState = i2 % 128;
            int i3 = i2 % 2;
        }
        if (proxyAllowed) {
            accountDetails.roles.add(AccountRole.GEMACHTIGDE);
        }
        accountDetails.personalCardAllowed = hasPersonalCard;
        accountDetails.debitCardAllowed = hasDebitCard;
        // Marked selected before the details are handed to the activity.
        accountDetails.selected = true;
        this.productOpenListener.openProduct(productId, applicationType, accountDetails);
    }

	/**
	 * The base listener holds the fragment and the url; productName is available to overriding
	 * subclasses.
	 */
	protected DialogInterface.OnClickListener createInfoListener(String url, String productName)
    {
        DialogInterface.OnClickListener listener = new StringDialogListener(this, url);
        int i = sType + 13;
        sState = i % 128;
        int i1 = i % 2;
        return listener;
    }

	public final void openUrl(String url)
    {
        // ACTION_VIEW with the parsed uri asks the system for an app that can show it; Uri.parse
        // does not check the text, so a malformed url only fails when the intent is resolved.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        openIntent(intent);
        int i = sType + 37;
        sState = i % 128;
        if (i % 2 == 0) {
            int i1 = 16 / 0;
        }
    }

	/**
	 * Sets the height of the passed listview to the height of it's elements combined.
	 */
	private static void setListViewHeightBasedOnChildren(ListView listView)
    {
        int i = sState + 71;
        sType = i % 128;
        int i1 = i % 2;
        // With no adapter there is nothing to measure and the height is left unchanged.
        if (listView.getAdapter() == null) {
            return;
        }
        int position = 0;
        int totalItemsHeight = 0;
        // getView with a null convertView inflates a fresh view per row; measuring with spec 0,
        // which is UNSPECIFIED with size 0, gives each row its natural height.
        while (position < listView.getAdapter().getCount()) {
            int i2 = sType + 125;
            sState = i2 % 128;
            if (i2 % 2 == 0) {
                View listItem = listView.getAdapter().getView(position, null, listView);
                listItem.measure(1, 1);
                totalItemsHeight += listItem.getMeasuredHeight();
                position++;
            } else {
                View listItem = listView.getAdapter().getView(position, null, listView);
                listItem.measure(0, 0);
                totalItemsHeight += listItem.getMeasuredHeight();
                position++;
            }
            int i3 = sType + 81;
            sState = i3 % 128;
            int i4 = i3 % 2;
        }
        ViewGroup.LayoutParams ldp = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 50 px with a 2 px divider give
        // 150 + 2 × 2 = 154 px, so the list shows every row without scrolling.
        ldp.height = totalItemsHeight + listView.getDividerHeight() * (listView.getAdapter().getCount() - 1);
        listView.setLayoutParams(ldp);
        listView.requestLayout();
    }

	// Registers the receiver for the two actions handled by ActionReceiver
	@Override
	public void onCreate()
    {
        super.onCreate();
        // Each action name is rebuilt at run time by decodeString from a char array and three
        // numbers partly derived from framework calls; ActionReceiver decodes its names
        // separately, and they have to match these for its comparisons to succeed.
        char[] encodedAction = {};
        int length = 47 - View.combineMeasuredStates(0, 0);
        int shift = 267 - View.resolveSize(0, 0);
        int rotation = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decodeString(false, encodedAction, length, shift, rotation, result);
        String action = ((String) result[0]).intern();
        IntentFilter filter = new IntentFilter(action);
        char[] encodedAction2 = {};
        int length2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44;
        int shift2 = Color.blue(0) + 267;
        int rotation2 = 9 - ExpandableListView.getPackedPositionType(0L);
        Object[] result2 = new Object[1];
        decodeString(false, encodedAction2, length2, shift2, rotation2, result2);
        filter.addAction(((String) result2[0]).intern());
        // The byte argument is ignored; it only selects the constructor that delegates to the
        // private one.
        this.actionReceiver = new ActionReceiver((byte) 0);
        // The registration lasts from onCreate to onDestroy, so broadcasts can arrive while no
        // view exists; showProducts checks isAdded before touching the views.
        LocalBroadcasts.getInstance(setCheckable()).registerReceiver(this.actionReceiver, filter);
        int i = sState + 103;
        sType = i % 128;
        if (i % 2 != 0) {
            int i1 = 19 / 0;
        }
    }

	@Override
	public void onDestroy()
    {
        int i = sState + 9;
        sType = i % 128;
        int i1 = i % 2;
        // The receiver is removed before super.onDestroy and the field is nulled, so a later call
        // does nothing.
        if (this.actionReceiver != null) {
            int i2 = sType + 57;
            sState = i2 % 128;
            if (i2 % 2 != 0) {
                LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(this.actionReceiver);
                this.actionReceiver = null;
            } else {
                LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(this.actionReceiver);
                this.actionReceiver = null;
                int length = ((Object[]) null).length;
            }
        }
        super.onDestroy();
    }

	@Override
	public final int getLayoutId()
    {
        int i = sType + 27;
        sState = i % 128;
        int i1 = i % 2;
        int i2 = sType + 89;
        sState = i2 % 128;
        if (i2 % 2 != 0) {
            return 2131558563;
        }
        ((ProductListBaseFragment) null).superHashCode();
        return 2131558563;
    }

	private void showProducts(Loader<Cursor> loader, Cursor data)
    {
        // Only loader 0 is displayed; results from any other loader id are ignored.
        if (loader.getId() == 0) {
            int i = sType + 121;
            sState = i % 128;
            if (i % 2 != 0) {
                if (!isAdded()) {
                    return;
                }
            } else {
                boolean added = isAdded();
                ((ProductListBaseFragment) null).superHashCode();
                if (!added) {
                    return;
                }
            }
            this.loadingProgress.setVisibility(View.GONE);
            // moveToFirst is false for an empty cursor, which sends control to showNoProducts
            // instead of building adapters.
            if (data.moveToFirst()) {
                this.loadingProgressText.setVisibility(View.GONE);
                SectionCursorAdapter cursorAdapter = new SectionCursorAdapter(setCheckable(), data);
                this.productsList.setAdapter(cursorAdapter);
                setListViewHeightBasedOnChildren(this.productsList);
                // The info rows use the product summaries projection, so the second adapter sees
                // the columns it expects; the SortableRecord fields are added in rank, key, code,
                // value, extra order to match it.
                String[] infoProjection = UriFactory.ProductSummaries.PROJECTION;
                MatrixCursor infoItemCursor = new MatrixCursor(infoProjection);
                // buildRecords gets the same cursor the products adapter wraps, after moveToFirst,
                // so it always sees at least one row.
                for (SortableRecord sortableRecord : buildRecords(data)) {
                    int i2 = sState + 61;
                    sType = i2 % 128;
                    int i3 = i2 % 2;
                    // The rank is boxed because MatrixCursor rows take objects.
                    infoItemCursor.addRow(new Object[]{Integer.valueOf(sortableRecord.rank), sortableRecord.key, sortableRecord.code, sortableRecord.value, sortableRecord.extra});
                }
                SectionCursorAdapter sectionAdapter = new SectionCursorAdapter(setCheckable(), infoItemCursor);
                this.infoList.setAdapter(sectionAdapter);
                setListViewHeightBasedOnChildren(this.infoList);
                return;
            }
            showNoProducts();
        }
    }

    /** Decodes an encoded string and stores it in {@code result[0]}. */
    private static void decodeString(boolean reverse, char[] encoded, int length, int shift, int rotation, Object[] result)
    {
        String decoded;
        // The loop index, the current character and the rotation live in shared static fields of
        // ShiftDecoderState, so the lock keeps concurrent decodes from overwriting each other's
        // progress.
        synchronized (ShiftDecoderState.lock) {
            char[] chars = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = encoded[ShiftDecoderState.index];
                // The arithmetic is done on 16-bit chars, so results wrap modulo 65536 rather than
                // going negative.
                chars[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
                chars[ShiftDecoderState.index] -= charOffset;
                ShiftDecoderState.index++;
            }
            // Rotates the characters left by rotation places: "abcde" with rotation 2 becomes
            // "cdeab"; a rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, chars, 0, length - ShiftDecoderState.rotation);
            }
            // Both calls in onCreate pass false, so this step does not run for them.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }
        // The result is handed back through the one-element array.
        result[0] = decoded;
    }

	/**
	 * Gets the loaded cursor with at least one row; each record returned becomes one row of the
	 * info list, in list order.
	 */
	protected abstract List<SortableRecord> buildRecords(Cursor cursor);

	/**
	 * Runs when loader 0 returns no rows, after the progress bar is hidden and with
	 * loadingProgressText still visible.
	 */
	protected abstract void showNoProducts();

	// Loader callbacks

	@Override
	public final Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // Queries the products uri with null projection, selection and sort order, so all columns
        // come back in the provider's default order; the id is not checked here.
        CursorLoader cursorLoader = new CursorLoader(setCheckable(), ProviderContract2.Products.getContentUri(), null, null, null, null);
        int i = sState + 73;
        sType = i % 128;
        if (i % 2 == 0) {
            return cursorLoader;
        }
        ((ProductListBaseFragment) null).superHashCode();
        return cursorLoader;
    }

	@Override
	public final void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        int i = sType + 115;
        sState = i % 128;
        int i1 = i % 2;
        // All display work happens in showProducts, which filters on the loader id.
        showProducts(loader, data);
        int i2 = sType + 57;
        sState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

	@Override
	public final void onLoaderReset(Loader<Cursor> loader)
    {
        int i = sState + 71;
        sType = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast is erased at run time, so any Throwable, checked or not, is rethrown
        // unchanged; the declared return type lets callers write throw sneakyThrow(e) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }

	/**
	 * Receives the broadcasts the fragment listens for and forwards them
	 * to the fragment.
	 */
    final class ActionReceiver extends BroadcastReceiver
    {
        private static int sReceiverState = 1;
        private static int sReceiverType;
        /**
         * Cloned for each decode, so whatever permuteKey does to the key never touches this static
         * array.
         */
        private static int[] sKey = {};
        /**
         * The enclosing fragment, used as the loader callbacks and as the target of forwarded
         * intents.
         */
        private ProductListBaseFragment fragment;

        private ActionReceiver()
        {
            this.fragment = ProductListBaseFragment.this;
        }

        ActionReceiver(byte b)
        {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // The action is compared with two decoded names; a match on the first restarts loader
            // 0 and returns, so at most one branch runs.
            String action = intent.getAction();
            int i = 0;
            int length = TextUtils.getOffsetBefore("", 0) + 47;
            int[] encoded = {};
            Object[] result = new Object[1];
            decodeString(length, encoded, result);
            if (((String) result[0]).intern().equals(action)) {
                // restartLoader drops the previous loader's data and reruns the query, which flows
                // back through onCreateLoader, onLoadFinished and showProducts to refresh both
                // lists.
                this.fragment.getLoaderManager().restartLoader(0, null, this.fragment);
                return;
            }
            int length2 = 44 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int[] encoded2 = {};
            Object[] result2 = new Object[1];
            decodeString(length2, encoded2, result2);
            if (((String) result2[0]).intern().equals(action)) {
                int i1 = sReceiverType + 67;
                sReceiverState = i1 % 128;
                int b = i1 % 2 != 0 ? 1 : i;
                // Intents with the second action go to the fragment's handleIntent through
                // forwardIntent.
                forwardIntent(this.fragment, intent);
                if (b != 1) {
                    ((ActionReceiver) null).superHashCode();
                }
            }
            int i2 = sReceiverState + 79;
            sReceiverType = i2 % 128;
            int i3 = i2 % 2;
        }

        /** Decodes an encoded string and stores it in {@code result[0]}. */
        private static void decodeString(int length, int[] encoded, Object[] result)
        {
            String decoded;
            // The block halves and loop index are shared static fields of FeistelState, so
            // decoding is serialized on its lock.
            synchronized (FeistelState.lock) {
                char[] block = new char[4];
                // Each step consumes two ints and writes four chars, so the buffer is twice the
                // input; an odd input length would make encoded[index + 1] go out of bounds.
                char[] chars = new char[encoded.length << 1];
                int[] key = (int[]) sKey.clone();
                FeistelState.index = 0;
                while (FeistelState.index < encoded.length) {
                    // Splits two ints into four 16-bit chars and recombines them; since chars are
                    // unsigned, left ends up equal to the first int and right to the second, e.g.
                    // 0x00410042 becomes 0x0041 and 0x0042 and then 0x00410042 again.
                    block[0] = (char) (encoded[FeistelState.index] >> 16);
                    block[1] = (char) encoded[FeistelState.index];
                    block[2] = (char) (encoded[FeistelState.index + 1] >> 16);
                    block[3] = (char) encoded[FeistelState.index + 1];
                    FeistelState.left = (block[0] << 16) + block[1];
                    FeistelState.right = (block[2] << 16) + block[3];
                    // permuteKey runs on the same key copy before and after each block, so
                    // whatever it changes carries over from one block to the next.
                    FeistelState.permuteKey(key);
                    // Each of the 16 rounds mixes key[round] into left, feeds it through
                    // roundFunction into right, then swaps the halves.
                    for (int round = 0; round < 16; round++) {
                        FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= key[round])
                                ^ FeistelState.right;
                        int swap = FeistelState.left;
                        FeistelState.left = FeistelState.right;
                        FeistelState.right = swap;
                    }
                    // Undoes the last round's swap, then mixes key[16] into right and key[17] into
                    // left, so the key needs at least 18 entries.
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                    FeistelState.right = swap ^ key[16];
                    FeistelState.left ^= key[17];
                    int leftCopy = FeistelState.left;
                    int rightCopy = FeistelState.right;
                    // Unsigned shifts split the halves back into four chars for the output buffer.
                    block[0] = (char) (FeistelState.left >>> 16);
                    block[1] = (char) FeistelState.left;
                    block[2] = (char) (FeistelState.right >>> 16);
                    block[3] = (char) FeistelState.right;
                    FeistelState.permuteKey(key);
                    chars[FeistelState.index << 1] = block[0];
                    chars[(FeistelState.index << 1) + 1] = block[1];
                    chars[(FeistelState.index << 1) + 2] = block[2];
                    chars[(FeistelState.index << 1) + 3] = block[3];
                    FeistelState.index += 2;
                }
                // Keeps only the first length chars, dropping the padding of the last 4-char
                // block; a length past the buffer makes the String constructor throw.
                decoded = new String(chars, 0, length);
            }
            result[0] = decoded;
        }

        private int superHashCode()
        {
            return super.hashCode();
        }
    }

    /** Builds the information records shown in the info list. */
    public abstract class InfoRecordBuilder
    {
        /**
         * Must be assigned before addProductTypeRecords runs, since that method reads its cursor
         * directly.
         */
        CursorWrapper cursorWrapper;
        /**
         * The enclosing fragment, used to look up string resources.
         */
        private ProductListBaseFragment fragment = ProductListBaseFragment.this;
        /**
         * Each record's rank is the list size when it is added, so ranks count 0, 1, 2 in
         * insertion order.
         */
        protected List<SortableRecord> records = new ArrayList<>();

        protected InfoRecordBuilder()
        {
        }

        /** Adds an information record for every product type present in the cursor. */
        protected final void addProductTypeRecords()
        {
            // Types are visited in declaration order and each adds at most one record, so
            // duplicate rows of one type still give a single entry.
            for (ProductType productType : ProductType.values())
            {
                Cursor cursor = cursorWrapper.cursor;
                // The cursor is rescanned from its first row for every type; an empty cursor is
                // after its last row straight away and adds nothing.
                cursor.moveToFirst();
                boolean found = false;
                while (!cursor.isAfterLast())
                {
                    if (cursor.getString(cursor.getColumnIndex("productType")).equals(productType.value))
                    {
                        found = true;
                        break;
                    }
                    cursor.moveToNext();
                }
                // After a match the cursor still points at the matching row, so the title and
                // groupUrl below come from it.
                if (found)
                {
                    String title = DutchTextFormatter.capitalizeWords(cursor.getString(cursor.getColumnIndex("productType")), new char[]{});
                    int descriptionId;
                    try {
                        Object[] args = {ProductType.BETALEN};
                        // The reflective equals call chooses between two description strings, one
                        // for BETALEN and one for every other type.
                        descriptionId = ((Boolean) ProductType.class.getMethod("equals", Object.class)
                                .invoke(productType, args)).booleanValue() ? 2131887026 : 2131887027;
                    } catch (Throwable e) {
                        // An exception thrown inside equals arrives wrapped, so its cause is
                        // rethrown when present; otherwise the reflection error itself is
                        // rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(e);
                    }
                    String description = fragment.getString(descriptionId);
                    String groupUrl = cursor.getString(cursor.getColumnIndex("groupUrl"));
                    // The key INFORMATIE is the marker onProductItemClick checks for, so clicking
                    // these rows opens the dialog with this groupUrl.
                    records.add(new SortableRecord(records.size(), "INFORMATIE", title, description, groupUrl));
                }
            }
        }

        /** Adds the general information record. */
        protected final void addGeneralInfoRecord()
        {
            // Title, description and url all come from string resources rather than the cursor, so
            // this record does not depend on the loaded products.
            String title = fragment.getString(2131887025);
            String description = fragment.getString(2131887024);
            String url = fragment.getString(2131887023);
            records.add(new SortableRecord(records.size(), "INFORMATIE", title, description, url));
        }

        /**
         * Subclasses decide which records to add and in what order, which also fixes their ranks.
         */
        public abstract List<SortableRecord> build();
    }
}
