/*
 * Holds a reflected Type and its raw class as a key for looking up an adapter. equals and hashCode
 * look only at the Type, so two instances for the same type are equal however they were built. The
 * protected constructor takes the type from the subclass's generic superclass. The public one
 * takes it directly.
 */
package app.model;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A type, generic arguments included, for looking up its JSON adapter. Subclasses that fix the
 * type argument (AssertionListAdapter) stand for that argument.
 */
public class InputEventReceiver<T> {
    public final Type type;
    public final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    protected InputEventReceiver() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass that extends this class without a type argument has nothing to read, so
        // construction fails.
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        this.rawType = (Class<? super T>) ProtoParseException.rawTypeOf(this.type);
    }

    @SuppressWarnings("unchecked")
    public InputEventReceiver(Type type) {
        // Null is rejected here rather than failing later in rawTypeOf or hashCode.
        if (type == null) {
            throw new NullPointerException("type");
        }
        this.type = type;
        this.rawType = (Class<? super T>) ProtoParseException.rawTypeOf(type);
    }

    @Override
    public final boolean equals(Object other) {
        // rawType is not compared because it follows from type.
        return other instanceof InputEventReceiver && this.type.equals(((InputEventReceiver<?>) other).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return this.type.getTypeName();
    }
}
