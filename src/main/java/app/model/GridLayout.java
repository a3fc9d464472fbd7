package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GridLayout {
    private GridLayout() {
    }

    /**
     * A copy, so the caller may iterate it while the source changes.
     */
    public static <T> List<T> write(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
