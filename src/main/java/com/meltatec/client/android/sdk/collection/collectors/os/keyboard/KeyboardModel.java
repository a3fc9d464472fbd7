/*
 * Holds a list of keyboard identifier strings gathered elsewhere and turns it into the JSON form
 * built by the StaticCollectionItem base, filed under the static field name of the Keyboards
 * collector ID.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.keyboard;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class KeyboardModel extends StaticCollectionItem {
    private final List<String> keyboardList;

    public KeyboardModel(List<String> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "");
        this.keyboardList = list;
    }

    public final List<String> getKeyboardList() {
        return this.keyboardList;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The whole list is wrapped in one JSONArray, so it becomes a single nested array value
        // rather than one entry per keyboard; an empty list gives an empty array.
        return buildStatic(CollectorID.Keyboards.getStaticFieldName(), new JSONArray(this.keyboardList));
    }
}
