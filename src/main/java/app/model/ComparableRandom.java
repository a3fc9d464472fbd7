/*
 * Presents a list of tutorial slide fragments through the SecureRandom superclass's interface,
 * where read reports how many slides there are and ComponentActivity$2 returns one slide as a
 * Comparable. The entropy argument is passed through to the superclass, and the slide list is kept
 * for the two lookups.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import app.model.Comparable;
import app.model.SecureRandom;

public final class ComparableRandom extends SecureRandom {
    private final ArrayList<TutorialSlideFragment> slides;

    public ComparableRandom(final Comparable entropy, final ArrayList<TutorialSlideFragment> slides) {
        // The argument check has to sit inside the super call's expression, because super must be
        // the constructor's first statement.
        super(checkArguments(entropy, slides));
        this.slides = slides;
    }

    // Both arguments are checked before the superclass is constructed.
    private static Comparable checkArguments(final Comparable entropy, final ArrayList<TutorialSlideFragment> slides) {
        Intrinsics.checkNotNullParameter(entropy, "");
        Intrinsics.checkNotNullParameter(slides, "");
        // Returns entropy unchanged so the call can serve as the super argument.
        return entropy;
    }

    @Override
    public int read() {
        return slides.size();
    }

    @Override
    public Comparable ComponentActivity$2(int index) {
        // An index outside 0 to size minus one throws IndexOutOfBoundsException.
        TutorialSlideFragment slide = slides.get(index);
        Intrinsics.checkNotNullExpressionValue(slide, "");
        return slide;
    }
}
