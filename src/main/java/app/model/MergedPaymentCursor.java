/*
 * Wraps several cursors in one MultiCursor and adds, through getExtras, two boolean flags taken
 * from the row counts of three of them. The keys for those flags come from decode, which builds
 * each key from a static character table while holding a shared lock. getExtras builds a new
 * Bundle on every call, so the flags follow the counts at that moment.
 */
package app.model;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * Cursor that concatenates the rows of several cursors; its extras tell which of the given cursors have rows.
 */
final class MergedPaymentCursor extends MultiCursor
{
	private static int flowState = 1;
	private static boolean useCharIndices = true;
	private static int flowSeed;
	/**
	 * Lookup table for decode: each output character is an entry of this table, reached through an
	 * index plus or minus the offset, less charShift.
	 */
	private static char[] charTable = {};
	private static boolean useByteIndices = true;
	private static int charShift = 45;
	private PaymentCursorProvider provider;

	/**
	 * Kept apart from the concatenated array so getExtras can ask each one for its row count; all
	 * three must be non-null, because getExtras calls getCount on each.
	 */
	private Cursor scheduledCursor;
	private Cursor transactionCursor;
	private Cursor billingCursor;

	MergedPaymentCursor(final PaymentCursorProvider provider, final Cursor[] cursors, final String notfiyUri, final Cursor scheduledCursor, final Cursor transactionCursor,
			final Cursor billingCursor)
	{
		super(cursors, notfiyUri);

		this.provider = provider;
		this.scheduledCursor = scheduledCursor;
		this.transactionCursor = transactionCursor;
		this.billingCursor = billingCursor;
	}

	@Override
	public final Bundle getExtras()
	{
		flowState = (flowSeed + 29) % 128;
		// Short-circuit: the transaction cursor is not counted when the scheduled cursor already
		// has rows.
		final boolean hasScheduledOrTransactions = this.scheduledCursor.getCount() > 0 || this.transactionCursor.getCount() > 0;
		final boolean hasBilling;
		if (this.billingCursor.getCount() > 0)
		{
			flowState = (flowSeed + 35) % 128;
			hasBilling = true;
		}
		else
		{
			hasBilling = false;
		}

		final Bundle bundle = new Bundle();
		// makeMeasureSpec(0, 0) packs size 0 with mode 0 and yields 0, so this offset is 127.
		final int firstKeyOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
		final byte[] firstKeyIndices = {};
		final Object[] firstKey = new Object[1];
		decode(firstKeyOffset, null, firstKeyIndices, null, firstKey);
		bundle.putBoolean(((String) firstKey[0]).intern(), hasScheduledOrTransactions);
		final int secondKeyOffset = TextUtils.indexOf("", '0', 0, 0) + 128;
		final byte[] secondKeyIndices = {};
		final Object[] secondKey = new Object[1];
		decode(secondKeyOffset, null, secondKeyIndices, null, secondKey);
		bundle.putBoolean(((String) secondKey[0]).intern(), hasBilling);

		return bundle;
	}

	/**
	 * Decodes a string by looking up the given indices, in reverse order, in the character table;
	 * the result is stored in out[0].
	 */
	private static void decode(final int offset, final char[] charIndices, final byte[] byteIndices, final int[] intIndices, final Object[] out)
	{
		// The loop counter and length live in static fields of TableDecoderState, so concurrent
		// calls must hold this lock or they would overwrite each other's position.
		final Object lock = TableDecoderState.lock;
		String result;
		synchronized (lock)
		{
			final char[] table = charTable;
			final int shift = charShift;
			// useByteIndices starts true and nothing in this class reassigns it, so this branch is
			// the one that runs.
			if (useByteIndices)
			{
				final char[] chars = new char[TableDecoderState.length = byteIndices.length];
				TableDecoderState.index = 0;
				while (TableDecoderState.index < TableDecoderState.length)
				{
					// Indices are read back to front. With byteIndices {3, 5}, offset 127 and
					// shift 45, chars[0] is table[132] - 45 and chars[1] is table[130] - 45.
					chars[TableDecoderState.index] = (char) (table[byteIndices[TableDecoderState.length
							- 1 - TableDecoderState.index] + offset] - shift);
					TableDecoderState.index++;
				}
				result = new String(chars);
			}
			else if (useCharIndices)
			{
				final char[] chars = new char[TableDecoderState.length = charIndices.length];
				TableDecoderState.index = 0;
				while (TableDecoderState.index < TableDecoderState.length)
				{
					// The char and int branches subtract the offset from each index instead of
					// adding it.
					chars[TableDecoderState.index] = (char) (table[charIndices[TableDecoderState.length
							- 1 - TableDecoderState.index] - offset] - shift);
					TableDecoderState.index++;
				}
				result = new String(chars);
			}
			else
			{
				final char[] chars = new char[TableDecoderState.length = intIndices.length];
				TableDecoderState.index = 0;
				while (TableDecoderState.index < TableDecoderState.length)
				{
					chars[TableDecoderState.index] = (char) (table[intIndices[TableDecoderState.length
							- 1 - TableDecoderState.index] - offset] - shift);
					TableDecoderState.index++;
				}
				result = new String(chars);
			}
		}
		out[0] = result;
	}
}
