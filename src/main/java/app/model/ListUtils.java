/*
 * Static helpers that build lists with Kotlin-style null checks on their arguments. Empty inputs
 * map to the shared EmptyList instance or to a fresh ArrayList. Non-empty inputs are either
 * wrapped or returned as they are.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ListUtils extends CollectionUtilsBase {
    public static final <T> List<T> listOf(T... selfUpdateLib) {
        Intrinsics.checkNotNullParameter((Object[]) selfUpdateLib, "");
        // An empty varargs array yields the shared EmptyList. Otherwise Arrays.asList returns a
        // fixed-size view backed by the caller's array, so writes to the array show through.
        if (selfUpdateLib.length > 0) {
            Intrinsics.checkNotNullParameter((Object[]) selfUpdateLib, "");
            List<T> asList = Arrays.asList(selfUpdateLib);
            Intrinsics.checkNotNullExpressionValue((Object) (List) asList, "");
            return (List<T>) asList;
        }
        return (List<T>) (List) EmptyList.INSTANCE;
    }

    public static final <T> ArrayList<T> arrayListOf(T... selfUpdateLib) {
        Intrinsics.checkNotNullParameter((Object[]) selfUpdateLib, "");
        // Always returns a new, growable ArrayList, even for no arguments.
        return selfUpdateLib.length == 0 ? new ArrayList<>() : new ArrayList<>((Collection) new ArrayCollection(selfUpdateLib));
    }

    public static final <T> List<T> compactList(List<? extends T> list) {
        Intrinsics.checkNotNullParameter((Object) (List) list, "");
        int size = list.size();
        // Shrinks by size: 0 elements gives EmptyList, 1 gives an immutable singletonList, and 2
        // or more returns the same list object unchanged. For example, [7] becomes
        // singletonList(7).
        if (size == 0) {
            return (List<T>) (List) EmptyList.INSTANCE;
        }
        if (size != 1) {
            return (List<T>) list;
        }
        List<? extends T> singletonList = Collections.singletonList(list.get(0));
        Intrinsics.checkNotNullExpressionValue((Object) singletonList, "");
        return (List<T>) singletonList;
    }

    public static final <T> List<T> create() {
        return new ArrayList<>();
    }
}
