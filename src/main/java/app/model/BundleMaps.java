/*
 * Rebuilds a map from a Bundle in which each key is a map key written as text and each value is a
 * Parcelable. The nested Reader turns each key back into a K with the given StringConverter.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps kept in a Bundle: each value under its key as the StringConverter formats it.
 */
public final class BundleMaps {

    private BundleMaps() {
    }

    public static final class Reader {

        private Reader() {
        }

        public static <K, V extends Parcelable> Map<K, V> readMap(Bundle bundle, Class<V> type, StringConverter<K> converter) {
            Map<K, V> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                try {
                    // One key that the converter cannot parse ends the whole read with an
                    // IllegalArgumentException. A value of another class makes the cast throw
                    // ClassCastException.
                    map.put(converter.parse(key), type.cast(bundle.getParcelable(key)));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return map;
        }
    }
}
