/*
 * Row cursor for sent payments whose extras carry one boolean that is true when the provider's
 * dataRecords list is not pending. The key for that flag comes from decode, which copies a slice
 * of a static table and transforms it while holding a shared lock.
 */
package app.model;

import android.os.Bundle;

/**
 * Cursor that lists the scheduled payments.
 */
final class ScheduledPaymentCursor extends RowBuilder
{
	private static int flowState;
	private static int flowSeed = 1;
	private static char[] charTable = {};
	/**
	 * Read in getExtras for the pending state of its dataRecords list.
	 */
	private PaymentCursorProvider provider;

	ScheduledPaymentCursor(final PaymentCursorProvider provider, final String[] columnNames, final int initialCapacity)
	{
		super(columnNames, initialCapacity);

		this.provider = provider;
	}

	@Override
	public final Bundle getExtras()
	{
		final Bundle bundle = new Bundle();
		final int[] keyParams = {};
		final byte[] keyBits = {};
		final Object[] decoded = new Object[1];
		decode(true, keyParams, keyBits, decoded);
		// The flag is the inverse of pending and is read fresh on each call.
		bundle.putBoolean(((String) decoded[0]).intern(), !this.provider.dataRecords.pending);

		// Control-flow guard; not taken while flowSeed is odd
		final int next = flowSeed + 71;
		flowState = next % 128;
		if (next % 2 != 0)
		{
			((ScheduledPaymentCursor) null).superHashCode();
		}

		return bundle;
	}

	/**
	 * Decodes a string from the character table; the result is stored in out[0].
	 */
	private static void decode(final boolean reverse, final int[] params, final byte[] bits, final Object[] out)
	{
		String result;
		// The shared ShiftDecoderState.index is the loop counter, so concurrent calls are
		// serialized by this lock.
		synchronized (ShiftDecoderState.lock)
		{
			// params holds start, length, shift and rotation, in that order; start + length must
			// lie within charTable, or arraycopy throws.
			final int start = params[0];
			final int length = params[1];
			final int shift = params[2];
			final int rotation = params[3];
			char[] chars = new char[length];
			System.arraycopy(charTable, start, chars, 0, length);
			if (bits != null)
			{
				final char[] decoded = new char[length];
				ShiftDecoderState.index = 0;
				char previous = '\0';
				while (ShiftDecoderState.index < length)
				{
					if (bits[ShiftDecoderState.index] == 1)
					{
						// Each character is doubled, its bit is added, and the previous decoded
						// character is subtracted. For chars 50, 60 with bits 1, 0 this gives 101,
						// then 120 - 101 = 19.
						decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
					}
					else
					{
						decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
					}
					previous = decoded[ShiftDecoderState.index];
					ShiftDecoderState.index++;
				}
				chars = decoded;
			}
			if (rotation > 0)
			{
				final char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				// Left rotation: with length 4 and rotation 1, [a, b, c, d] becomes [b, c, d, a].
				final int split = length - rotation;
				System.arraycopy(copy, 0, chars, split, rotation);
				System.arraycopy(copy, rotation, chars, 0, split);
			}
			// Reversal happens after rotation, so the order of these steps changes the result.
			if (reverse)
			{
				final char[] reversed = new char[length];
				ShiftDecoderState.index = 0;
				while (ShiftDecoderState.index < length)
				{
					reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
					ShiftDecoderState.index++;
				}
				chars = reversed;
			}
			if (shift > 0)
			{
				ShiftDecoderState.index = 0;
				while (ShiftDecoderState.index < length)
				{
					// params[2] is the same value as shift above.
					chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - params[2]);
					ShiftDecoderState.index++;
				}
			}
			result = new String(chars);
		}
		out[0] = result;
	}

	private int superHashCode()
	{
		return super.hashCode();
	}
}
