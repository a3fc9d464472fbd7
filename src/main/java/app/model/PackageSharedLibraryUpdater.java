/*
 * Chained editor over a PackageUserState held in RemoteActionCompatParcelizer. Each mutating
 * method first checks the read flag: if it is set, the method calls setContentHeight and clears
 * the flag. The method then forwards to the matching static helper on PackageUserState and returns
 * this. getItemsCount is the only method that skips the guard.
 */
package app.model;

public final class PackageSharedLibraryUpdater extends SQLiteTableLockedException<PackageUserState, PackageSharedLibraryUpdater> {
	private PackageSharedLibraryUpdater() {
		super(PackageUserState.DEFAULT_INSTANCE);
	}

	public final PackageSharedLibraryUpdater clearTimestamp() {
		// setContentHeight runs before the edit, never after it. read is cleared so that later
		// setters in the same chain go straight to their edit.
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.clearTimestamp((PackageUserState) this.RemoteActionCompatParcelizer);
		return this;
	}

	public final PackageSharedLibraryUpdater setRatio(double d) {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.setRatio((PackageUserState) this.RemoteActionCompatParcelizer, d);
		return this;
	}

	public final PackageSharedLibraryUpdater setTag(String str) {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.setTag((PackageUserState) this.RemoteActionCompatParcelizer, str);
		return this;
	}

	public final PackageSharedLibraryUpdater clearRatio() {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.clearRatio((PackageUserState) this.RemoteActionCompatParcelizer);
		return this;
	}

	/**
	 * Takes another builder, not a message. The result of setForceShowIcon on that builder is cast
	 * to PackageUserState and appended as a single element of the items list.
	 */
	public final PackageSharedLibraryUpdater addItems(PackageSharedLibraryUpdater packageSharedLibraryUpdater) {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.addItems((PackageUserState) this.RemoteActionCompatParcelizer,
				(PackageUserState) packageSharedLibraryUpdater.setForceShowIcon());
		return this;
	}

	public final PackageSharedLibraryUpdater clearTag() {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.clearTag((PackageUserState) this.RemoteActionCompatParcelizer);
		return this;
	}

	/**
	 * Reads straight from the wrapped state without the read guard, so it never calls
	 * setContentHeight or changes the flag.
	 */
	public final int getItemsCount() {
		return ((PackageUserState) this.RemoteActionCompatParcelizer).getItemsCount();
	}

	public final PackageSharedLibraryUpdater setName(String str) {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.setName((PackageUserState) this.RemoteActionCompatParcelizer, str);
		return this;
	}

	public final PackageSharedLibraryUpdater clearItems() {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.clearItems((PackageUserState) this.RemoteActionCompatParcelizer);
		return this;
	}

	public final PackageSharedLibraryUpdater setTimestamp(long j) {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.setTimestamp((PackageUserState) this.RemoteActionCompatParcelizer, j);
		return this;
	}

	public final PackageSharedLibraryUpdater addAllItems(Iterable<? extends PackageUserState> iterable) {
		if (this.read) {
			setContentHeight();
			this.read = false;
		}
		PackageUserState.addAllItems((PackageUserState) this.RemoteActionCompatParcelizer, iterable);
		return this;
	}

	/**
	 * The argument is ignored. PackageUserState.dynamicMethod calls this with null to create a new
	 * builder.
	 */
	PackageSharedLibraryUpdater(PackageCleanItem packageCleanItem) {
		super(PackageUserState.DEFAULT_INSTANCE);
	}
}
