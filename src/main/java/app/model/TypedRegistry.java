/*
 * Maps classes to handlers; register returns the self type T so calls can be chained.
 */
package app.model;

public interface TypedRegistry<T extends TypedRegistry<T>> {
    <U> T register(Class<U> cls, TypeHandler<? super U> handler);
}
