/*
 * Holds an optional limit and timestamp on a class-wide default instance, which the static block
 * registers through DdmHandleExit.IconCompatParcelizer. Each static setter stores a value and sets
 * its bit in bitField. hasLimit and hasTimestamp read those bits, so a value set to zero still
 * counts as present. getDefaultInstance returns the result of setImageBitmap on the default
 * instance, cast to PackageList.
 */
package app.model;

public final class PackageParserCacheHelper extends DdmHandleExit<PackageParserCacheHelper, PackageList> {
	private static final PackageParserCacheHelper DEFAULT_INSTANCE;
	/**
	 * Presence bits: 1 marks limit and 2 marks timestamp. Setters only OR bits in, and nothing
	 * here clears them.
	 */
	int bitField;
	int limit;
	private long timestamp;

	static {
		PackageParserCacheHelper instance = new PackageParserCacheHelper();
		DEFAULT_INSTANCE = instance;
		DdmHandleExit.IconCompatParcelizer(PackageParserCacheHelper.class, instance);
	}

	private PackageParserCacheHelper() {
	}

	public static PackageList getDefaultInstance() {
		return (PackageList) DEFAULT_INSTANCE.setImageBitmap();
	}

	// Dispatches on the operation index requested by the base class.
	@Override
	protected final Object dynamicMethod(int i, Object obj, Object obj2) {
		// The index is shifted down by one before matching. For example, 4 reaches case 3 and
		// builds a fresh instance, 6 returns the shared default, and an unlisted index yields
		// null.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 3:
				return new PackageParserCacheHelper();
			case 4:
				return new PackageList(null);
			case 5:
				return DEFAULT_INSTANCE;
			case 2:
				Object[] objArr = {"", "", ""};
				return write(DEFAULT_INSTANCE, "", objArr);
		}
		return null;
	}

	static PackageParserCacheHelper getInstance() {
		return DEFAULT_INSTANCE;
	}

	static void setTimestamp(PackageParserCacheHelper packageParserCacheHelper, long j) {
		packageParserCacheHelper.bitField |= 2;
		packageParserCacheHelper.timestamp = j;
	}

	static void setLimit(PackageParserCacheHelper packageParserCacheHelper, int i) {
		packageParserCacheHelper.bitField |= 1;
		packageParserCacheHelper.limit = i;
	}

	public final boolean hasLimit() {
		return (this.bitField & 1) != 0;
	}

	public final int getLimit() {
		return this.limit;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final boolean hasTimestamp() {
		return (this.bitField & 2) != 0;
	}
}
