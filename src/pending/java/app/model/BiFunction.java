/*
 * Abstract Executor subclass that only forwards an optional initial list to its superclass.
 */
package app.model;

import java.util.List;

public abstract class BiFunction<T extends LongStream<? extends IntFunction>> extends Executor<T> {
    public BiFunction() {
    }

    public BiFunction(List<T> list) {
        super(list);
    }
}
