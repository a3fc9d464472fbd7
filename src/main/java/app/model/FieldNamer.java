/*
 * Maps a reflected Field to the name to use for it.
 */
package app.model;

import java.lang.reflect.Field;

public interface FieldNamer {

    String nameOf(Field field);
}
