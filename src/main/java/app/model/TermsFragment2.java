/*
 * Shows the documents for one product resource and reports the tapped one to the host through
 * DocumentCallback. The documents come from a CursorLoader whose URI is built from productRsc.
 * newInstance puts productRsc in an argument bundle, and read(Bundle) reads it back.
 * setDropDownBackgroundResource registers a TermsReceiver and requests a sync. The receiver
 * restarts the loader on one action or hands the intent to handleIntent on another, and
 * setSupportBackgroundTintMode or setPopupTheme unregisters it. onLoadFinished swaps the progress
 * views for the list, or shows a message when the cursor has no rows.
 */
package app.model;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public final class TermsFragment2 extends BaseListFragment {

	/**
	 * Key mixed into every character past the first four by the outer decryptString.
	 */
	private static long xorKey = 8939150174491178144L;
	// Control-flow counters; sNextIndex stays odd and sIndex even, so the parity traps never fire.
	private static int sIndex = 0;
	private static int sNextIndex = 1;

	/**
	 * Signals that a document has been selected.
	 */
	public interface DocumentCallback {
		/**
		 * Signals that the document is selected.
		 * @param documentEndpoint The endpoint of the document
		 * @param documentType The type of the document
		 */
		void write(String documentEndpoint, DocumentType documentType);
	}

	/**
	 * Set from the host context in RemoteActionCompatParcelizer and cleared in Keep; the list item
	 * handler calls it without a null check.
	 */
	private DocumentCallback callback;

	private ProgressBar loadingProgress;
	private TextView    loadingText;
	private ListView    termsList;

	private BroadcastReceiver   receiver;
	/**
	 * Read from the arguments in read(Bundle), then used for both the loader URI and the sync
	 * request.
	 */
	private int                 productRsc;

	/**
	 * Argument key for the product resource.
	 */
	private static final String EXTRA_PRODUCT_RSC = "EXTRA_PRODUCT_RSC";

	/**
	 * Returns a new instance of {@link TermsFragment2}.
	 * @param productRsc The product resource
	 * @return A new instance
	 */
	public static TermsFragment2 newInstance(final int productRsc) {
		final TermsFragment2 fragment = new TermsFragment2();
		final Bundle args = createArgs(productRsc);

		// The bundle from createArgs goes to setCheckable, and read(Bundle) later reads
		// EXTRA_PRODUCT_RSC back from setPopupCallback().
		fragment.setCheckable(args);
		sIndex = (sNextIndex + 87) % 128;
		return fragment;
	}

	/**
	 * Creates a new argument bundle with the given data.
	 * @param productRsc The product resource
	 * @return A new bundle.
	 */
	private static Bundle createArgs(final int productRsc) {
		final Bundle data = new Bundle();
		data.putInt(EXTRA_PRODUCT_RSC, productRsc);
		sNextIndex = (sIndex + 29) % 128;
		return data;
	}

	@Override
	public void RemoteActionCompatParcelizer(final Context context) {
		sIndex = (sNextIndex + 63) % 128;
		super.RemoteActionCompatParcelizer(context);
		// The cast throws ClassCastException if the host context does not implement
		// DocumentCallback.
		callback = (DocumentCallback) context;
		sIndex = (sNextIndex + 9) % 128;
	}

	@Override
	public void Keep() {
		sNextIndex = (sIndex + 41) % 128;
		// After this, read(ListView, ...) must not run, or callback.write throws
		// NullPointerException.
		callback = null;
		super.Keep();
		sNextIndex = (sIndex + 35) % 128;
	}

	@Override
	public void read(final Bundle savedInstanceState) {
		sIndex = (sNextIndex + 89) % 128;
		super.read(savedInstanceState);
		// The key must match the one createArgs writes; if the key is missing, getInt returns its
		// default of 0.
		this.productRsc = setPopupCallback().getInt(EXTRA_PRODUCT_RSC);
		sIndex = (sNextIndex + 83) % 128;
	}

	@Override
	public void IconCompatParcelizer(View view, final Bundle savedInstanceState) {
		super.IconCompatParcelizer(view, savedInstanceState);

		InstructionDialogView instructions = (InstructionDialogView)
				view.findViewById(R.id.instructionRelativeLayout);
		setTitleOptional();
		instructions.setText("Je ontvangt alle documenten ook per e-mail. Zo kun je alles later lezen, " +
				"opslaan, downloaden of printen.");

		// onLoadFinished uses these three views, so they are looked up here before any load result
		// is shown.
		loadingProgress = (ProgressBar) view.findViewById(R.id.loadingTermsProgress);
		loadingText = (TextView) view.findViewById(R.id.loadingTermsProgressText);

		termsList = (ListView) view.findViewById(android.R.id.list);

		final Button nextButton = (Button) view.findViewById(R.id.view_signup_normal_next_button);
		// The next button's clicks go to a ClickListener that holds this fragment.
		nextButton.setOnClickListener(new ClickListener(this));

		int next = sNextIndex + 99;
		sIndex = next % 128;
		if (next % 2 != 0) {
			int trap = 25 / 0;
		}
	}

	/**
	 * Goes back to the previous screen.
	 */
	public void setDropDownVerticalOffset() {
		int next = sIndex + 33;
		sNextIndex = next % 128;
		// Hands back navigation to onBackPressed on the object returned by setCheckable().
		setCheckable().onBackPressed();
		if (next % 2 == 0) {
			int trap = 65 / 0;
		}
		int last = sNextIndex + 119;
		sIndex = last % 128;
		if (last % 2 != 0) {
			int length = ((Object[]) null).length;
		}
	}

	@Override
	public void setDropDownBackgroundResource() {
		super.setDropDownBackgroundResource();
		setTitle(2131887209);
		Object[] firstAction = new Object[1];
		decryptString(ExpandableListView.getPackedPositionType(0L), new char[]{}, firstAction);
		// The filter takes two action names decoded at run time; TermsReceiver decodes its own
		// copies to tell them apart.
		IntentFilter intentFilter = new IntentFilter(((String) firstAction[0]).intern());
		Object[] secondAction = new Object[1];
		decryptString(ViewConfiguration.getWindowTouchSlop() >> 8, new char[]{}, secondAction);
		intentFilter.addAction(((String) secondAction[0]).intern());

		receiver = new TermsReceiver();
		// This registration is undone in setSupportBackgroundTintMode and, behind a null check, in
		// setPopupTheme.
		LocalBroadcasts.getInstance(setCheckable()).registerReceiver(receiver, intentFilter);
		Bundle args = new Bundle();
		Object[] intKey = new Object[1];
		decryptString(Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 1, new char[]{}, intKey);
		// The sync request carries productRsc and a false flag under two decoded keys.
		args.putInt(((String) intKey[0]).intern(), productRsc);
		Object[] booleanKey = new Object[1];
		decryptString(TextUtils.lastIndexOf("", '0') + 1, new char[]{}, booleanKey);
		args.putBoolean(((String) booleanKey[0]).intern(), false);
		// The receiver is registered first, so a broadcast sent in response to the sync can
		// already reach it.
		getToolbarCallbacks().requestSync(args);
		sIndex = (sNextIndex + 27) % 128;
	}

	@Override
	public void setSupportBackgroundTintMode() {
		sIndex = (sNextIndex + 79) % 128;
		// Unlike setPopupTheme, this unregisters without checking receiver for null.
		LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(receiver);
		super.setSupportBackgroundTintMode();
		int next = sNextIndex + 113;
		sIndex = next % 128;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
	}

	@Override
	public void setPopupTheme() {
		sNextIndex = (sIndex + 47) % 128;
		if (receiver != null) {
			int next = sIndex + 123;
			sNextIndex = next % 128;
			LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(receiver);
			// Nulling the field makes a second call skip the unregister.
			receiver = null;
			if (next % 2 == 0) {
				int length = ((Object[]) null).length;
			}
		}
		super.setPopupTheme();
		int last = sNextIndex + 57;
		sIndex = last % 128;
		if (last % 2 != 0) {
			((TermsFragment2) null).superHashCode();
		}
	}

	@Override
	public void read(final ListView listView, final View view, final int position, final long id) {
		final DocumentAdapter adapter = (DocumentAdapter) listView.getAdapter();
		// The adapter's item at position is used as a Cursor; wrapping it in CursorWrapper exposes
		// it as docCursor.cursor.
		Cursor cursor = (Cursor) adapter.getItem(position);
		CursorWrapper docCursor = new CursorWrapper(cursor);

		final String endpoint = docCursor.cursor.getString(
				docCursor.cursor.getColumnIndex("document"));
		// valueOf throws IllegalArgumentException if the stored documentType text matches no
		// constant, and NullPointerException if it is null.
		final DocumentType type = DocumentType.valueOf(docCursor.cursor.getString(
				docCursor.cursor.getColumnIndex("documentType")));

		callback.write(endpoint, type);
		sIndex = (sNextIndex + 29) % 128;
	}

	@Override
	public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
		// The URI depends only on productRsc, and id and args are ignored, so restartLoader(0,
		// null, ...) reruns the same query.
		final Uri uri = ProviderContract2.PackageManager.write(productRsc);

		// Null projection, selection, arguments and sort order ask the provider for all columns of
		// all rows in its default order.
		final CursorLoader loader = new CursorLoader(setCheckable(), uri, null, null, null, null);
		sIndex = (sNextIndex + 13) % 128;
		return loader;
	}

	@Override
	public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
		super.onLoadFinished(loader, data);

		// No view is touched when the fragment is not added.
		if (isAdded()) {
			sNextIndex = (sIndex + 31) % 128;
			loadingProgress.setVisibility(View.GONE);
			// moveToFirst returns false for an empty cursor. The progress bar is hidden either
			// way, but the text stays visible to show the unavailable message.
			if (data.moveToFirst()) {
				loadingText.setVisibility(View.GONE);
				final DocumentAdapter adapter = new DocumentAdapter(setCheckable(), data);

				termsList.setAdapter(adapter);
				return;
			} else {
				loadingText.setText("De overeenkomst en voorwaarden zijn nu niet beschikbaar. Probeer het later nog eens.");
				sNextIndex = (sIndex + 77) % 128;
			}
		}
		sNextIndex = (sIndex + 31) % 128;
	}

	final class TermsReceiver extends BroadcastReceiver {

		private static int slot = 0;
		private static long key = 1582423975927136672L;
		private static int nextSlot = 1;

		@Override
		public void onReceive(final Context context, final Intent intent) {
			slot = (nextSlot + 29) % 128;
			String action = intent.getAction();
			Object[] firstAction = new Object[1];
			decryptString(TextUtils.indexOf("", "", 0) + 157, new char[]{}, firstAction);
			// A match on the first decoded name restarts the loader, a match on the second goes to
			// handleIntent, and any other action is ignored. Calling equals on the decoded string
			// keeps a null action from throwing.
			if (!((String) firstAction[0]).intern().equals(action)) {
				Object[] secondAction = new Object[1];
				decryptString(63930 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L), new char[]{}, secondAction);
				if (((String) secondAction[0]).intern().equals(action)) {
					handleIntent(TermsFragment2.this, intent);
				}
				return;
			}
			slot = (nextSlot + 111) % 128;
			// Restarting loader 0 reruns onCreateLoader with the current productRsc, and
			// onLoadFinished then rebuilds the list.
			getLoaderManager().restartLoader(0, null, TermsFragment2.this);
		}

		private static void decryptString(int seed, char[] input, Object[] output) {
			String result;
			// The loop index lives in shared static fields of ValueCallback, so the lock keeps
			// concurrent decodes from overwriting each other's position.
			synchronized (ValueCallback.write) {
				ValueCallback.read = seed;
				char[] chars = new char[input.length];
				ValueCallback.RemoteActionCompatParcelizer = 0;
				while (ValueCallback.RemoteActionCompatParcelizer < input.length) {
					// Each char is XORed with (index times seed) XOR key, and the cast keeps the
					// low 16 bits; for index 2 and seed 157 the product is 314.
					chars[ValueCallback.RemoteActionCompatParcelizer] = (char) (input[ValueCallback.RemoteActionCompatParcelizer] ^ ((ValueCallback.RemoteActionCompatParcelizer * ValueCallback.read) ^ key));
					ValueCallback.RemoteActionCompatParcelizer++;
				}
				result = new String(chars);
			}
			output[0] = result;
		}

		private TermsReceiver() {
		}
	}

	private static void decryptString(int seed, char[] input, Object[] output) {
		String result;
		// The lock guards DecoderState's shared index and position fields during the loop.
		synchronized (DecoderState.lock) {
			char[] chars = DecoderState.prepare(xorKey, input, seed);
			// The first four chars are mixed into the rest and left out of the result.
			DecoderState.index = 4;
			while (DecoderState.index < chars.length) {
				DecoderState.position = DecoderState.index - 4;
				// The loop starts at 4, so chars[0] to chars[3] are never rewritten and index % 4
				// always reads their original values; for example, index 5 uses position 1 and
				// chars[1].
				chars[DecoderState.index] = (char) (chars[DecoderState.index] ^ chars[DecoderState.index % 4] ^ DecoderState.position * xorKey);
				DecoderState.index++;
			}
			result = new String(chars, 4, chars.length - 4);
		}
		output[0] = result;
	}

	public TermsFragment2() {
	}


	/**
	 * Static bridge that lets TermsReceiver pass an intent to this fragment's handleIntent.
	 */
	static void handleIntent(TermsFragment2 fragment, Intent intent) {
		sIndex = (sNextIndex + 11) % 128;
		fragment.handleIntent(intent);
		sNextIndex = (sIndex + 97) % 128;
	}

	@Override
	public final int setDropDownWidth() {
		sNextIndex = (sIndex + 89) % 128;
		int next = sIndex + 5;
		sNextIndex = next % 128;
		if (next % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		// Returns the terms title string resource; the counter updates above leave the result
		// unchanged.
		return R.string.terms_title;
	}

	@Override
	public final int setLastBaselineToBottomHeight() {
		sIndex = (sNextIndex + 73) % 128;
		sNextIndex = (sIndex + 111) % 128;
		// Returns the fragment_hapi_terms layout resource; the counter updates do not affect it.
		return R.layout.fragment_hapi_terms;
	}

	private int superHashCode() {
		// Calls the superclass hashCode directly.
		return super.hashCode();
	}
}
