/*
 * Assembles a DrawableRes from four providers on demand: get asks each provider for its current
 * value and passes the four results to the DrawableRes constructor.
 */
package app.model;

public final class CurrentTimeMillisLong implements ObjectStreamException.TaskDescription<DrawableRes> {

    /**
     * Both range providers supply FloatRange values, and get keeps first ahead of second when
     * passing them on.
     */
    private final CheckedTextView<FloatRange> firstProvider;
    private final CheckedTextView<FloatRange> secondProvider;
    private final CheckedTextView<ColorLong> colorProvider;
    private final CheckedTextView<Condemned> condemnedProvider;

    public CurrentTimeMillisLong(CheckedTextView<FloatRange> firstProvider,
                                 CheckedTextView<FloatRange> secondProvider,
                                 CheckedTextView<ColorLong> colorProvider,
                                 CheckedTextView<Condemned> condemnedProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.colorProvider = colorProvider;
        this.condemnedProvider = condemnedProvider;
    }

    @Override
    public final DrawableRes get() {
        // The providers are queried on every call in a fixed order, with nothing cached, so each
        // get returns a newly built DrawableRes.
        FloatRange first = firstProvider.get();
        FloatRange second = secondProvider.get();
        ColorLong color = colorProvider.get();
        Condemned condemned = condemnedProvider.get();
        return new DrawableRes(first, second, color, condemned);
    }
}
