/*
 * Holds a name and a timestamp on a shared default instance registered in the static block, with
 * presence bits 1 and 2 in bitField. There are no getters. The static setters store values and set
 * bits, and dynamicMethod maps the base class's shifted index the same way as the other message
 * classes.
 */
package app.model;

public final class PackageStats extends DdmHandleExit<PackageStats, ParceledListSlice> {
	static final PackageStats DEFAULT_INSTANCE;
	int bitField;
	String name = "";
	private long timestamp;

	static {
		PackageStats instance = new PackageStats();
		DEFAULT_INSTANCE = instance;
		DdmHandleExit.IconCompatParcelizer(PackageStats.class, instance);
	}

	private PackageStats() {
	}

	public static ParceledListSlice getDefaultInstance() {
		return (ParceledListSlice) DEFAULT_INSTANCE.setImageBitmap();
	}

	static void setName(PackageStats packageStats, String name) {
		// getClass throws NullPointerException on a null name before any bit or field changes, so
		// a failed call leaves the object untouched.
		name.getClass();
		packageStats.bitField |= 1;
		packageStats.name = name;
	}

	// Dispatches on the operation index requested by the base class.
	@Override
	protected final Object dynamicMethod(int i, Object obj, Object obj2) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 3:
				return new PackageStats();
			case 4:
				return new ParceledListSlice(null);
			case 5:
				return DEFAULT_INSTANCE;
			case 2:
				Object[] objArr = {"", "", ""};
				return write(DEFAULT_INSTANCE, "", objArr);
		}
		return null;
	}

	static void setTimestamp(PackageStats packageStats, long timestamp) {
		packageStats.bitField |= 2;
		packageStats.timestamp = timestamp;
	}
}
