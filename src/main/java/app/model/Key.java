/*
 * Serializes fields into an Android Parcel as a run of entries, each laid out as a size int, a
 * field id int and the field's payload, and reads them back by scanning for an id. On output,
 * read(int) opens an entry with a placeholder size, and read() later backpatches that size once
 * the payload is written, so a field must be opened before its payload is written. On input,
 * write(int) walks entries from readOffset until it reaches the requested id, leaving the parcel
 * at that entry's payload. createChild builds a nested Key over the same parcel for a sub-object,
 * and the typed write and read calls must be paired in the same order.
 */
package app.model;

public final class Key extends Guard {
	/**
	 * Maps each output field id to the parcel offset of its size slot, so read() can go back and
	 * fill that slot in.
	 */
	private final android.util.SparseIntArray positions;
	private final java.lang.String name;
	/**
	 * Exclusive end of the region scanned for entries; startPos is where this Key's region begins.
	 */
	private final int endPos;
	private final android.os.Parcel parcel;
	private final int startPos;
	/**
	 * currentValue is the id of the most recently scanned entry and lastWritten is the id of the
	 * open output entry, both -1 for none; readOffset is the offset of the next entry header to
	 * scan.
	 */
	private int currentValue, lastWritten, readOffset;
	/**
	 * Lookup table that decode indexes with shifted input values; useFirstTable and useAltTable
	 * choose which input array decode reads.
	 */
	private static char[] keyChars = { 0x27 };
	private static boolean useAltTable = true, useFirstTable = true;
	// charShift offsets decoded chars; stateA and stateB only steer the opaque branches below
	private static int charShift = 0x7, stateA = 1, stateB = 0;

	private Key(android.os.Parcel parcel, int startPos, int endPos, java.lang.String name, androidx.collection.ArrayMap<java.lang.String, java.lang.reflect.Method> write, androidx.collection.ArrayMap<java.lang.String, java.lang.reflect.Method> read, androidx.collection.ArrayMap<java.lang.String, java.lang.Class> parcelizer) {
		super(write, read, parcelizer);
		this.positions = new android.util.SparseIntArray();
		this.lastWritten = -1;
		this.readOffset = 0;
		// -1 means no entry has been scanned yet; as a string, "-1" sorts before any non-negative
		// id, so the first lookup of such an id scans rather than failing.
		this.currentValue = -1;
		this.parcel = parcel;
		this.startPos = startPos;
		this.endPos = endPos;
		// Scanning starts at the region's first entry.
		this.readOffset = startPos;
		this.name = name;
	}

	public Key(final android.os.Parcel parcel) {
		// Covers the parcel from its current position up to its data size, with an empty name and
		// fresh method and class caches.
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new androidx.collection.ArrayMap<java.lang.String, java.lang.reflect.Method>(), new androidx.collection.ArrayMap<java.lang.String, java.lang.reflect.Method>(), new androidx.collection.ArrayMap<java.lang.String, java.lang.Class>());
	}

	@Override
	public final boolean write(final int val) {
		while (true) {
			// Scans while entries remain; once readOffset reaches endPos, the result depends only
			// on whether the last scanned id matches.
			if (readOffset < endPos) {
				if (currentValue == val) {
					return true;
				}
				// Ids are compared as decimal strings, so the scan stops early once it passes the
				// wanted id in that order; for example, wanting id 5 while at entry 7 returns
				// false because "7" sorts after "5", and wanting 10 while at 9 also returns false
				// because "9" sorts after "10".
				if (java.lang.String.valueOf(currentValue).compareTo(java.lang.String.valueOf(val)) > 0) {
					stateA = (stateB + 21) % 128;
					return false;
				}
				// Scan through the blob until we find the correct ID or pass the insertion point
				parcel.setDataPosition(readOffset);
				// The size counts from the size slot itself, so adding it to readOffset lands on
				// the next entry's header; after these two reads the parcel sits at this entry's
				// payload.
				final int size = parcel.readInt();
				currentValue = parcel.readInt();
				readOffset += size;
				stateB = (stateA + 123) % 128;
				continue;
			}
			final boolean found = currentValue == val;
			final int n = stateA + 53;
			stateB = n % 128;
			if (n % 2 == 0) {
				return found;
			}
			((Key) null).superHashCode();
			return found;
		}
	}

	@Override
	public final void read(final int val) {
		stateB = (stateA + 89) % 128;
		// Closes the previous entry first, so its size is backpatched before a new entry starts.
		read();
		lastWritten = val;
		// Records where the size slot begins; the 0 written next is a placeholder until read()
		// overwrites it.
		positions.put(val, parcel.dataPosition());
		writeInt(0);
		writeInt(val);
		stateA = (stateB + 35) % 128;
	}

	// Goes back to the previous entry and updates the data size field
	@Override
	public final void read() {
		final int n = stateA + 85;
		stateB = n % 128;
		if (n % 2 != 0) {
			final int trap = 44 / 0;
		}
		// Nothing has been opened yet, so there is no size slot to fill.
		if (lastWritten < 0) {
			return;
		}
		final int m = stateB + 95;
		stateA = m % 128;
		if (m % 2 == 0) {
			final int sizePosition = positions.get(lastWritten);
			final int dpos = parcel.dataPosition();
			parcel.setDataPosition(sizePosition);
			parcel.writeInt(dpos >>> sizePosition);
			parcel.setDataPosition(dpos);
		} else {
			final int sizePosition = positions.get(lastWritten);
			final int dpos = parcel.dataPosition();
			parcel.setDataPosition(sizePosition);
			// The size spans from the size slot to the current end: with the slot at 100 and an id
			// plus one 4-byte int written, the end is 112 and 12 is stored, which write(int) later
			// adds to 100 to reach the next entry.
			parcel.writeInt(dpos - sizePosition);
			// Restores the position so later writes append after the payload.
			parcel.setDataPosition(dpos);
		}
		stateA = (stateB + 45) % 128;
	}

	@Override
	protected final Guard createChild() {
		stateA = (stateB + 107) % 128;
		final android.os.Parcel p = parcel;
		final int dataPosition = p.dataPosition();
		// The child's region ends where the parent's next unscanned entry begins; if nothing has
		// been scanned, readOffset still equals startPos and the child runs to the parent's end.
		int end = readOffset;
		if (end == startPos) {
			stateA = (stateB + 57) % 128;
			end = endPos;
			stateB = (stateA + 79) % 128;
		}
		// The child's name is this name plus a suffix produced by decode.
		final java.lang.StringBuilder builder = new java.lang.StringBuilder().append(name);
		final java.lang.Object[] result = new java.lang.Object[1];
		decode(new byte[] { -127, -127 }, null, android.text.TextUtils.lastIndexOf("", '0', 0) + 128, null, result);
		builder.append(((java.lang.String) result[0]).intern());
		// The child starts at the parcel's current position and shares the parent's parcel and
		// caches.
		return new Key(p, dataPosition, end, builder.toString(), write, readMethods, read);
	}

	@Override
	public final void writeByteArray(final byte[] bArr) {
		if (bArr == null) {
			// A length of -1 marks null, which readByteArray turns back into null.
			parcel.writeInt(-1);
			final int n = stateB + 49;
			stateA = n % 128;
			if (n % 2 == 0) {
				((Key) null).superHashCode();
			}
			return;
		}
		final int n = stateA + 79;
		stateB = n % 128;
		// Parcel.writeByteArray adds its own length prefix, so the length appears twice;
		// readByteArray reads the first copy itself and Parcel.readByteArray(byte[]) consumes the
		// second.
		parcel.writeInt(bArr.length);
		parcel.writeByteArray(bArr);
		if (n % 2 != 0) {
			((Key) null).superHashCode();
		}
		final int m = stateB + 1;
		stateA = m % 128;
		if (m % 2 == 0) {
			final int trap = 0 / 0;
		}
	}

	@Override
	public final void writeInt(final int value) {
		final int m = stateA + 113;
		stateB = m % 128;
		parcel.writeInt(value);
		if (m % 2 != 0) {
			final int trap = 94 / 0;
		}
		stateA = (stateB + 13) % 128;
	}

	@Override
	public final void write(final java.lang.String value) {
		stateB = (stateA + 87) % 128;
		parcel.writeString(value);
		final int n = stateB + 13;
		stateA = n % 128;
		if (n % 2 == 0) {
			final int trap = 81 / 0;
		}
	}

	@Override
	public final void writeParcelable(final android.os.Parcelable parcelable) {
		final int n = stateB + 49;
		stateA = n % 128;
		if (n % 2 != 0) {
			parcel.writeParcelable(parcelable, 0);
		} else {
			parcel.writeParcelable(parcelable, 1);
		}
	}

	@Override
	public final void writeBoolean(final boolean val) {
		final int n = stateB + 87;
		stateA = n % 128;
		// Booleans travel as ints and are read back by write(), which treats any nonzero value as
		// true.
		parcel.writeInt(val ? 1 : 0);
		if (n % 2 == 0) {
			((Key) null).superHashCode();
		}
	}

	@Override
	protected final void writeCharSequence(final java.lang.CharSequence text) {
		stateB = (stateA + 93) % 128;
		// Pairs with readCharSequence, which reads through TextUtils.CHAR_SEQUENCE_CREATOR.
		android.text.TextUtils.writeToParcel(text, parcel, 0);
		stateA = (stateB + 77) % 128;
	}

	@Override
	protected final java.lang.CharSequence readCharSequence() {
		stateA = (stateB + 83) % 128;
		final java.lang.CharSequence charSequence = android.text.TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
		final int n = stateA + 91;
		stateB = n % 128;
		if (n % 2 != 0) {
			final int length = ((java.lang.Object[]) null).length;
		}
		return charSequence;
	}

	@Override
	public final int readInt() {
		stateA = (stateB + 57) % 128;
		final int readInt = parcel.readInt();
		stateB = (stateA + 103) % 128;
		return readInt;
	}

	@Override
	public final java.lang.String readString() {
		final int n = stateB + 111;
		stateA = n % 128;
		final java.lang.String s = parcel.readString();
		if (n % 2 == 0) {
			((Key) null).superHashCode();
		}
		return s;
	}

	@Override
	public final byte[] readByteArray() {
		stateB = (stateA + 31) % 128;
		final int readInt = parcel.readInt();
		// A negative length, which writeByteArray writes for null, yields null.
		if (readInt < 0) {
			stateB = (stateA + 35) % 128;
			return null;
		}
		final byte[] array = new byte[readInt];
		parcel.readByteArray(array);
		return array;
	}

	@Override
	public final <T extends android.os.Parcelable> T readParcelable() {
		stateB = (stateA + 61) % 128;
		// Classes are resolved with the class loader that loaded Key.
		final android.os.Parcelable parcelable = parcel.readParcelable(getClass().getClassLoader());
		final int n = stateA + 27;
		stateB = n % 128;
		if (n % 2 != 0) {
			final int trap = 40 / 0;
		}
		return (T) parcelable;
	}

	@Override
	public final boolean write() {
		stateB = (stateA + 121) % 128;
		final boolean z;
		if (parcel.readInt() != 0) {
			stateA = (stateB + 105) % 128;
			z = true;
		} else {
			z = false;
		}
		stateB = (stateA + 13) % 128;
		return z;
	}

	// Decodes an obfuscated string from one of the three index arrays into oArr[0]
	private static void decode(final byte[] bArr, final char[] cArr, final int n, final int[] array, final java.lang.Object[] oArr) {


		java.lang.Object being = UrlInterceptHandler.read;
		java.lang.String z;


		// Holds the shared lock because the loop counters live in static UrlInterceptHandler
		// fields, which concurrent calls would otherwise overwrite.
		synchronized (being) {
			char[] kep = keyChars;


			int shift = charShift;



			if (useFirstTable) {


				UrlInterceptHandler.write = bArr.length;
				char[] replacements = new char[UrlInterceptHandler.write];
				int start = 0;



				UrlInterceptHandler.index = start;
				while (UrlInterceptHandler.index < UrlInterceptHandler.write) {
					// Fills the output in reverse: output char i takes input element len-1-i, adds
					// n, uses the sum as an index into keyChars, then subtracts charShift.
					replacements[UrlInterceptHandler.index] = (char) (kep[bArr[UrlInterceptHandler.write - 1 - UrlInterceptHandler.index] + n] - shift);
					UrlInterceptHandler.index++;
				}
				z = new java.lang.String(replacements);

			} else {


				if (useAltTable) {




					UrlInterceptHandler.write = cArr.length;
					char[] replacements = new char[UrlInterceptHandler.write];


					int start = 0;
					UrlInterceptHandler.index = start;


					while (UrlInterceptHandler.index < UrlInterceptHandler.write) {
						// The char and int paths subtract n from the input value instead of adding
						// it.
						replacements[UrlInterceptHandler.index] = (char) (kep[cArr[UrlInterceptHandler.write - 1 - UrlInterceptHandler.index] - n] - shift);
						UrlInterceptHandler.index++;
					}
					z = (new java.lang.String(replacements));

				} else {




					UrlInterceptHandler.write = array.length;
					char[] replacements = new char[UrlInterceptHandler.write];


					int start = 0;
					UrlInterceptHandler.index = start;
					while (UrlInterceptHandler.index < UrlInterceptHandler.write) {
						replacements[UrlInterceptHandler.index] = (char) (kep[array[UrlInterceptHandler.write - 1 - UrlInterceptHandler.index] - n] - shift);
						UrlInterceptHandler.index++;
					}
					z = new java.lang.String(replacements);

				}

			}
		}

		// The result goes out through oArr[0] rather than as a return value.
		oArr[0] = z;
	}

	// Called on a null receiver in the opaque branches, so it throws there
	private int superHashCode() {
		return super.hashCode();
	}
}
