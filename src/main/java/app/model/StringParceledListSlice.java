/*
 * Builder whose constructor gives the superclass XmlSerializerAndParser.DEFAULT_INSTANCE as its
 * starting point.
 */
package app.model;

// Builds a XmlSerializerAndParser.
public final class StringParceledListSlice extends SQLiteTableLockedException<XmlSerializerAndParser, StringParceledListSlice> {
    StringParceledListSlice(PackageCleanItem marker) {
        super(XmlSerializerAndParser.DEFAULT_INSTANCE);
    }
}
