/*
 * Chainable builder that edits a ShortcutInfo held in the inherited instance field, starting from
 * ShortcutInfo.DEFAULT_INSTANCE. Each mutator first runs the same guard on the inherited read
 * flag. It then hands instance and its argument to the same-named static ShortcutInfo method and
 * returns this, so calls can be strung together.
 */
package app.model;

public final class Signature extends SQLiteTableLockedException<ShortcutInfo, Signature> {
    private Signature() {
        super(ShortcutInfo.DEFAULT_INSTANCE);
    }

    public final Signature clearIds() {
        // When read is set, setContentHeight runs and the flag is cleared before the edit. In a
        // run of calls only the first pays for it. Every mutator below opens with this guard, and
        // it must stay ahead of the ShortcutInfo call.
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        ShortcutInfo.clearIds((ShortcutInfo) this.instance);
        return this;
    }

    public final Signature addId(int i) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        ShortcutInfo.addId((ShortcutInfo) this.instance, i);
        return this;
    }

    public final Signature addAllIds(Iterable<? extends Long> iterable) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        ShortcutInfo.addAllIds((ShortcutInfo) this.instance, iterable);
        return this;
    }

    public final Signature addTime(int i) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        ShortcutInfo.addTime((ShortcutInfo) this.instance, i);
        return this;
    }

    /**
     * Times are added as ShortcutServiceInternal objects here, while addTime takes an int.
     */
    public final Signature addAllTimes(Iterable<? extends ShortcutServiceInternal> iterable) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        ShortcutInfo.addAllTimes((ShortcutInfo) this.instance, iterable);
        return this;
    }

    public final Signature clearTimes() {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        ShortcutInfo.clearTimes((ShortcutInfo) this.instance);
        return this;
    }

    public final Signature addAllFirstItems(Iterable<? extends Long> iterable) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        ShortcutInfo.addAllFirstItems((ShortcutInfo) this.instance, iterable);
        return this;
    }

    public final Signature addAllSecondItems(Iterable<? extends PackageParserCacheHelper> iterable) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        ShortcutInfo.addAllSecondItems((ShortcutInfo) this.instance, iterable);
        return this;
    }

    /**
     * Builds the same starting state as the private constructor.
     */
    Signature(PackageCleanItem item) {
        super(ShortcutInfo.DEFAULT_INSTANCE);
    }
}
