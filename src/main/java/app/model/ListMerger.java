/*
 * Merges and freezes list-typed fields reached by raw offset through FieldMemory. mergeListsAt
 * first ensures the target field holds a list that accepts additions, replacing empty,
 * unmodifiable, view and non-writable primitive lists with growable ones, then appends the source.
 * freezeListAt swaps the field for a read-only form suited to the list's kind.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ListMerger extends ListFieldHandler {
    /**
     * Because the probe wraps a random-access list, this is the wrapper class Collections uses for
     * random-access lists, so the isAssignableFrom checks below match only such wrappers.
     */
    private static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /* synthetic */ ListMerger(AccessMarker accessMarker) {
        this();
    }

    private ListMerger() {
        super(null);
    }

    // Appends the list stored at the offset in otherMessage to the one in message, first replacing the target with a copy that can grow.
    @Override
    final <E> void mergeListsAt(Object message, Object otherMessage, long offset) {
        // list is the source read from otherMessage; list2 is the target currently held by
        // message.
        List list = (List) FieldMemory.getObject(otherMessage, offset);
        int size = list.size();
        List list2 = (List) FieldMemory.getObject(message, offset);
        List arrayList;
        // An empty target is replaced outright by a new empty list of a matching kind, sized for
        // the source.
        if (list2.isEmpty()) {
            if (list2 instanceof ViewableList) {
                list2 = new ViewableArrayList(size);
            } else if ((list2 instanceof PrimitiveCollection) && (list2 instanceof GestureLibraries)) {
                list2 = ((GestureLibraries) list2).read(size);
            } else {
                list2 = new ArrayList(size);
            }
            arrayList = list2;
            FieldMemory.putObject(message, offset, list2);
            list2 = arrayList;
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list2.getClass())) {
            arrayList = new ArrayList(list2.size() + size);
            arrayList.addAll(list2);
            FieldMemory.putObject(message, offset, arrayList);
            list2 = arrayList;
        } else if (list2 instanceof UnmodifiableViewList) {
            ViewableArrayList gestureStroke = new ViewableArrayList(list2.size() + size);
            gestureStroke.addAll(gestureStroke.size(), (UnmodifiableViewList) list2);
            FieldMemory.putObject(message, offset, gestureStroke);
            list2 = gestureStroke;
        } else if ((list2 instanceof PrimitiveCollection) && (list2 instanceof GestureLibraries)) {
            GestureLibraries gestureLibraries = (GestureLibraries) list2;
            if (!gestureLibraries.write()) {
                list2 = gestureLibraries.read(list2.size() + size);
                FieldMemory.putObject(message, offset, list2);
            }
        }
        // Sizes are taken after any replacement, so an empty target gives size2 of 0 and skips
        // addAll; e.g. 3 target and 2 source elements leave 5 in list2, which is stored.
        int size2 = list2.size();
        int size3 = list.size();
        if (size2 > 0 && size3 > 0) {
            list2.addAll(list);
        }
        // If the target was empty, the source list object itself is stored, so message and
        // otherMessage then share one list.
        if (size2 > 0) {
            list = list2;
        }
        FieldMemory.putObject(message, offset, list);
    }

    // Replaces the list stored at the offset with a read-only one.
    @Override
    final void freezeListAt(Object message, long offset) {
        List list = (List) FieldMemory.getObject(message, offset);
        List read;
        // A viewable list is replaced by its own unmodifiable view.
        if (list instanceof ViewableList) {
            read = ((ViewableList) list).getUnmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            // A primitive list is frozen in place when write() is true and is never replaced, so
            // the field keeps the same object.
            if ((list instanceof PrimitiveCollection) && (list instanceof GestureLibraries)) {
                GestureLibraries gestureLibraries = (GestureLibraries) list;
                if (gestureLibraries.write()) {
                    gestureLibraries.freeze();
                }
                return;
            }
            // Any other list is wrapped by Collections.unmodifiableList, which rejects changes
            // made through the wrapper but still reflects changes to the list underneath.
            read = Collections.unmodifiableList(list);
        }
        FieldMemory.putObject(message, offset, read);
    }
}
