/*
 * Base data set that holds display options, namely an alpha value, a dash effect and background
 * and checkable switches, and serves them through final getters for StyledDataSet.
 */
package app.model;

import android.graphics.DashPathEffect;

import java.util.List;

public abstract class OptionBase<T extends DataEntry> extends EntryDataSet<T> implements StyledDataSet<T> {
    private float alpha = 0.5f;
    /**
     * Public and mutable; the getters read these fields directly.
     */
    public boolean backgroundEnabled = true;
    public boolean checkable = true;
    private DashPathEffect pathEffect = null;

    public OptionBase(List<T> itemsList, String listName) {
        super(itemsList, listName);
        // The 0.5 default is passed through Metrics.scale once, at construction, so getAlpha
        // returns the scaled value rather than 0.5.
        this.alpha = Metrics.scale(this.alpha);
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final DashPathEffect getPathEffect() {
        return this.pathEffect;
    }

    @Override
    public final boolean isBackgroundEnabled() {
        return this.backgroundEnabled;
    }

    @Override
    public final boolean isCheckable() {
        return this.checkable;
    }
}
