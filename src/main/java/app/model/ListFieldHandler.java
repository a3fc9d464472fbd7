package app.model;

// Merges and freezes the list fields of messages, addressed by raw field offset.
abstract class ListFieldHandler {
    ListFieldHandler(AccessMarker marker) {
    }

    abstract <E> void mergeListsAt(Object obj, Object obj2, long offset);

    abstract void freezeListAt(Object obj, long offset);
}
