/*
 * getExtras decodes a key string with the private decode helper and scans a copy of the provider's
 * order records for one with status EXPIRED. It stores that result as a boolean under the decoded
 * key. decode keeps its scratch values in the OffsetDecoderState statics, so it holds
 * OffsetDecoderState.lock while it works.
 */
package app.model;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewConfiguration;
import java.util.ArrayList;

/**
 * Cursor over the orders; its extras tell whether any of the orders has expired.
 */
final class PaymentRequestCursor extends RowBuilder
{
	private static int flowSeed;
	private static int charOffset = 130;
	private static int flowState = 1;
	private PaymentCursorProvider provider;

	PaymentRequestCursor(final PaymentCursorProvider provider, final String[] columnNames, final int initialCapacity)
	{
		super(columnNames, initialCapacity);

		this.provider = provider;
	}

	@Override
	public final Bundle getExtras()
	{
		final Bundle bundle = new Bundle();
		final char[] encodedKey = {};
		final int keyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39;
		final int keyOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 209;
		boolean expiredStatus = false;
		final int keyRotation = 34 - Gravity.getAbsoluteGravity(0, 0);
		final Object[] decoded = new Object[1];
		decode(true, encodedKey, keyLength, keyOffset, keyRotation, decoded);
		final String key = ((String) decoded[0]).intern();

		// The records are first copied into a new list, so the loop does not walk the provider's
		// collection directly; the first EXPIRED record ends the scan.
		for (final OrderRecord orderRecord : new ArrayList<OrderRecord>(this.provider.orderRecords.asCollection()))
		{
			if (orderRecord.status == Priority.EXPIRED)
			{
				flowState = (flowSeed + 25) % 128;
				expiredStatus = true;
				break;
			}
		}
		if (!expiredStatus)
		{
			flowState = (flowSeed + 31) % 128;
		}

		// With no records, or with none expired, the flag stored is false.
		bundle.putBoolean(key, expiredStatus);

		return bundle;
	}

	/**
	 * Decodes a string from the given characters; the result is stored in out[0].
	 */
	private static void decode(final boolean reverse, final char[] source, final int length, final int offset, final int rotation, final Object[] out)
	{
		String result;
		synchronized (OffsetDecoderState.lock)
		{
			char[] chars = new char[length];
			OffsetDecoderState.index = 0;
			// Each source character c becomes c plus offset minus charOffset; both steps narrow to
			// char, so the result wraps around as char arithmetic does.
			while (OffsetDecoderState.index < length)
			{
				OffsetDecoderState.current = source[OffsetDecoderState.index];
				chars[OffsetDecoderState.index] = (char) (OffsetDecoderState.current + offset);
				chars[OffsetDecoderState.index] -= charOffset;
				OffsetDecoderState.index++;
			}
			// Rotates left by rotation positions. For example, with length 5 and rotation 2, abcde
			// becomes cdeab: the second copy moves the head ab to the end, and the third moves cde
			// to the front.
			if (rotation > 0)
			{
				OffsetDecoderState.rotation = rotation;
				final char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				System.arraycopy(copy, 0, chars, length - OffsetDecoderState.rotation, OffsetDecoderState.rotation);
				System.arraycopy(copy, OffsetDecoderState.rotation, chars, 0, length - OffsetDecoderState.rotation);
			}
			if (reverse)
			{
				final char[] reversed = new char[length];
				OffsetDecoderState.index = 0;
				while (OffsetDecoderState.index < length)
				{
					reversed[OffsetDecoderState.index] = chars[length - OffsetDecoderState.index - 1];
					OffsetDecoderState.index++;
				}
				chars = reversed;
			}
			result = new String(chars);
		}
		out[0] = result;
	}
}
