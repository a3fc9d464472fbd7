package app.model;

import java.lang.reflect.Type;

/**
 * Makes an instance of a type for the JSON binder to fill, registered per type.
 */
public interface ApkSignatureSchemeV3Verifier<T> {
    T createInstance(Type type);
}
