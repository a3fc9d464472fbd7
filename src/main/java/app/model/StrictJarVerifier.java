/*
 * Chooses how to construct an object for a type descriptor and returns a factory that makes a new
 * instance on each call. forType tries, in order, a creator registered in the map for the exact
 * type and then for its raw class, the raw class's no-argument constructor when the class is not
 * abstract, and last an empty standard collection or map picked by the interface it implements.
 * When none fits it throws IllegalArgumentException.
 */
package app.model;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Finds how to make an instance of a type: a registered creator, its no-argument constructor, or for collection and map
 * interfaces a standard implementation.
 */
public final class StrictJarVerifier {
    private final Map<java.lang.reflect.Type, ApkSignatureSchemeV3Verifier<?>> instanceCreators;

    public StrictJarVerifier(Map<java.lang.reflect.Type, ApkSignatureSchemeV3Verifier<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    /**
     * A creator registered for the type, or for its raw class, comes first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <T> AccessibilityIterators<T> forType(InputEventReceiver<T> type) {
        Class<? super T> rawType = type.rawType;
        // The full type, with its type arguments, is looked up first, so a creator registered for
        // List<String> wins over one for List.
        ApkSignatureSchemeV3Verifier<?> creator = this.instanceCreators.get(type.type);
        if (creator == null) {
            creator = this.instanceCreators.get(rawType);
        }
        if (creator != null) {
            ApkSignatureSchemeV3Verifier<?> found = creator;
            return () -> (T) found.createInstance(type.type);
        }
        try {
            // getDeclaredConstructor also finds a private constructor, which setAccessible below
            // opens; an abstract class that has one falls through to the collection checks.
            Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!java.lang.reflect.Modifier.isAbstract(rawType.getModifiers())) {
                constructor.setAccessible(true);
                return () -> {
                    try {
                        return (T) constructor.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                    }
                };
            }
        } catch (NoSuchMethodException e) {
            // Interfaces and classes without one fall through to the standard implementations.
        }
        if (Collection.class.isAssignableFrom(rawType)) {
            // Order matters: SortedSet is tested before Set so it gets a TreeSet, and any other
            // Collection, such as List, gets an ArrayList.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return () -> (T) new TreeSet<>();
            }
            if (EnumSet.class.isAssignableFrom(rawType)) {
                // EnumSet needs its element class: EnumSet<Color> yields Color, while a raw
                // EnumSet or a type-variable argument is not a Class and ends in the exception.
                java.lang.reflect.Type elementType = type.type instanceof java.lang.reflect.ParameterizedType
                        ? ((java.lang.reflect.ParameterizedType) type.type).getActualTypeArguments()[0] : null;
                if (elementType instanceof Class) {
                    return () -> (T) EnumSet.noneOf((Class) elementType);
                }
                throw new IllegalArgumentException("Invalid EnumSet type: " + type);
            }
            if (Set.class.isAssignableFrom(rawType)) {
                return () -> (T) new LinkedHashSet<>();
            }
            return () -> (T) new ArrayList<>();
        }
        if (Map.class.isAssignableFrom(rawType)) {
            if (SortedMap.class.isAssignableFrom(rawType)) {
                return () -> (T) new TreeMap<>();
            }
            return () -> (T) new LinkedHashMap<>();
        }
        throw new IllegalArgumentException("Unable to create an instance of " + type + "; it has no no-argument constructor");
    }
}
