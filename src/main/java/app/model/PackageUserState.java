/*
 * Message with name, tag, timestamp, scale, ratio and a nested list of PackageUserState items.
 * Presence of each scalar is tracked in bitField: name 1, tag 2, timestamp 4, scale 8 and ratio
 * 16. PackageSharedLibraryUpdater, obtained from newBuilder, drives the static set, clear and add
 * helpers. The items list starts as a setTextClassifier result. ensureItemsIsMutable runs before
 * each add and may replace that list.
 */
package app.model;

import java.util.List;

public final class PackageUserState extends DdmHandleExit<PackageUserState, PackageSharedLibraryUpdater> {
	static final PackageUserState DEFAULT_INSTANCE;
	int bitField;
	GestureLibraries<PackageUserState> items;
	String name = "";
	double ratio;
	/**
	 * Has a getter and presence bit 8, but no helper in this class sets scale or that bit.
	 */
	private float scale;
	String tag = "";
	long timestamp;

	static {
		PackageUserState instance = new PackageUserState();
		DEFAULT_INSTANCE = instance;
		DdmHandleExit.IconCompatParcelizer(PackageUserState.class, instance);
	}

	private PackageUserState() {
		this.items = setTextClassifier();
	}

	/**
	 * Swaps in a new setTextClassifier result instead of emptying the list in place. bitField is
	 * untouched because items has no presence bit.
	 */
	static void clearItems(PackageUserState packageUserState) {
		packageUserState.items = setTextClassifier();
	}

	static void setTag(PackageUserState packageUserState, String tag) {
		tag.getClass();
		packageUserState.bitField |= 2;
		packageUserState.tag = tag;
	}

	static void addAllItems(PackageUserState packageUserState, Iterable iterable) {
		// Mutability is ensured first, then DatabaseObjectNotClosedException.read feeds the
		// iterable into items.
		packageUserState.ensureItemsIsMutable();
		DatabaseObjectNotClosedException.read(iterable, packageUserState.items);
	}

	static void addItems(PackageUserState packageUserState, PackageUserState packageUserState2) {
		// A null element throws NullPointerException before the list is touched.
		packageUserState2.getClass();
		packageUserState.ensureItemsIsMutable();
		packageUserState.items.add(packageUserState2);
	}

	public static PackageSharedLibraryUpdater newBuilder() {
		return (PackageSharedLibraryUpdater) DEFAULT_INSTANCE.setImageBitmap();
	}

	final void ensureItemsIsMutable() {
		GestureLibraries<PackageUserState> gestureLibraries = this.items;
		// When write() reports false, this.items is reassigned, so any list reference taken
		// earlier no longer tracks later additions.
		if (!gestureLibraries.write()) {
			this.items = DdmHandleExit.IconCompatParcelizer(gestureLibraries);
		}
	}

	static void setName(PackageUserState packageUserState, String name) {
		name.getClass();
		packageUserState.bitField |= 1;
		packageUserState.name = name;
	}

	// Dispatches on the operation index requested by the base class.
	@Override
	protected final Object dynamicMethod(int i, Object obj, Object obj2) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 3:
				return new PackageUserState();
			case 4:
				return new PackageSharedLibraryUpdater(null);
			case 5:
				return DEFAULT_INSTANCE;
			case 2:
				Object[] objArr = {"", "", "", "", "", "", "", PackageUserState.class};
				return write(DEFAULT_INSTANCE, "", objArr);
		}
		return null;
	}

	public final int getItemsCount() {
		return this.items.size();
	}

	static void clearTimestamp(PackageUserState packageUserState) {
		// -5 equals ~4, so only the timestamp bit drops. For example, 23 (0b10111) becomes 19
		// (0b10011).
		packageUserState.bitField &= -5;
		packageUserState.timestamp = 0L;
	}

	static void setTimestamp(PackageUserState packageUserState, long j) {
		packageUserState.bitField |= 4;
		packageUserState.timestamp = j;
	}

	static void clearRatio(PackageUserState packageUserState) {
		// -17 equals ~16, so only the ratio bit drops. For example, 19 becomes 3.
		packageUserState.bitField &= -17;
		packageUserState.ratio = 0.0d;
	}

	static void setRatio(PackageUserState packageUserState, double d) {
		packageUserState.bitField |= 16;
		packageUserState.ratio = d;
	}

	static void clearTag(PackageUserState packageUserState) {
		// -3 equals ~2, so only the tag bit drops. tag reverts to DEFAULT_INSTANCE's value rather
		// than to null.
		packageUserState.bitField &= -3;
		packageUserState.tag = DEFAULT_INSTANCE.tag;
	}

	public final List<PackageUserState> getItemsList() {
		// Returns the field itself, so it shares the list with this object until
		// ensureItemsIsMutable replaces it.
		return this.items;
	}

	public final boolean hasTag() {
		return (this.bitField & 2) != 0;
	}

	public final float getScale() {
		return this.scale;
	}

	public final String getTag() {
		return this.tag;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final boolean hasTimestamp() {
		return (this.bitField & 4) != 0;
	}

	public final boolean hasName() {
		return (this.bitField & 1) != 0;
	}

	public final double getRatio() {
		return this.ratio;
	}

	public final boolean hasRatio() {
		return (this.bitField & 16) != 0;
	}

	public final boolean hasScale() {
		return (this.bitField & 8) != 0;
	}

	public final String getName() {
		return this.name;
	}
}
