package app.model;

import java.lang.reflect.Field;

/**
 * Gives the JSON name of a model field.
 */
public interface TimedRemoteCaller {
    String translateName(Field field);
}
