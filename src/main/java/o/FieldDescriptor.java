/*
 * Identifies a field by its name plus a map from class to property object. Two descriptors are
 * equal when both name and map are equal, and hashCode mixes the same two parts.
 */
package o;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    private final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references match at once. Otherwise the other object must be a FieldDescriptor
        // with an equal name and an equal map, so a null name throws here.
        return this == obj ? true : obj instanceof FieldDescriptor ? this.name.equals(((FieldDescriptor) obj).name) && this.properties.equals(((FieldDescriptor) obj).properties) : false;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
