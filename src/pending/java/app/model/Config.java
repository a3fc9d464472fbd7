/*
 * Holds a timestamp and a unit as public values, plus a cursor, helpers, a version and a type kept
 * private. Only the cursor and helpers are exposed, through the interface getters.
 */
package app.model;

public final class Config implements DebugUtils {
    public final long timestamp;
    public final DataUnit unit;
    private DayOfMonthCursor cursor;
    private ContainerHelpers helpers;
    private int version;
    private int type;

    /**
     * The last two ints go to version and type, in that order.
     */
    public Config(long j, DataUnit dataUnit, DayOfMonthCursor dayOfMonthCursor, ContainerHelpers containerHelpers, int i, int versionCode) {
        this.timestamp = j;
        this.unit = dataUnit;
        this.cursor = dayOfMonthCursor;
        this.helpers = containerHelpers;
        this.version = i;
        this.type = versionCode;
    }

    @Override
    public final DayOfMonthCursor getCursor() {
        return this.cursor;
    }

    @Override
    public final ContainerHelpers getHelpers() {
        return this.helpers;
    }
}
