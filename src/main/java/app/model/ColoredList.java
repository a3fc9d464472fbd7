/*
 * Entry data set that also acts as a color source, reporting a single stored color.
 */
package app.model;

import android.graphics.Color;

import java.util.List;

public abstract class ColoredList<T extends ChartEntry> extends EntryDataSet<T> implements ColorSource<T> {

    /**
     * Color.rgb sets alpha to 255, so this packs to 0xFFFFBB73.
     */
    private int color = Color.rgb(255, 187, 115);

    public ColoredList(List<T> items, String title) {
        super(items, title);
    }

    @Override
    public final int color() {
        return color;
    }
}
