/*
 * Carries the list of language strings gathered elsewhere and serialises it as a single nested
 * JSON array through the base class's buildStatic, keyed by the Language collector ID's static
 * field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.language;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class LanguageModel extends StaticCollectionItem {
    private final List<String> languagesList;

    public LanguageModel(List<String> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "");
        this.languagesList = list;
    }

    public final List<String> getLanguagesList() {
        return this.languagesList;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // A MissingStaticFieldNameException raised while building the entry is not caught here and
        // reaches the caller of toJSONArray.
        return buildStatic(CollectorID.Language.getStaticFieldName(), new JSONArray(this.languagesList));
    }
}
