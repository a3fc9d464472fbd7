package app.model;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Map;
import java.util.Properties;

/**
 * Helpers on reflected types for the JSON adapters.
 */
public final class ProtoParseException {
    private ProtoParseException() {
    }

    /**
     * The class a type stands for: the raw class of a parameterized type, an array class for a
     * generic array, Object for a type variable, the upper bound of a wildcard.
     */
    public static Class<?> rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }

    /**
     * The key and value types of a map type, found on the nearest parameterized Map supertype;
     * Object for both when the map is raw.
     */
    public static Type[] mapKeyAndValueTypes(Type context, Class<?> contextRawType) {
        if (context == Properties.class) {
            return new Type[]{String.class, String.class};
        }
        Type mapType = mapSupertype(context);
        if (mapType instanceof ParameterizedType) {
            return ((ParameterizedType) mapType).getActualTypeArguments();
        }
        return new Type[]{Object.class, Object.class};
    }

    private static Type mapSupertype(Type type) {
        if (type == null || type == Object.class) {
            return null;
        }
        Class<?> raw = rawTypeOf(type);
        if (!Map.class.isAssignableFrom(raw)) {
            return null;
        }
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments().length == 2) {
            return type;
        }
        for (Type supertype : raw.getGenericInterfaces()) {
            Type found = mapSupertype(supertype);
            if (found != null) {
                return found;
            }
        }
        return mapSupertype(raw.getGenericSuperclass());
    }
}
