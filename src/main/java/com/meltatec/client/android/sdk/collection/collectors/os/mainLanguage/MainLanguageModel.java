/*
 * Wraps one main-language string and serialises it through buildStatic under the MainLanguage
 * collector ID's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class MainLanguageModel extends StaticCollectionItem {
    private final String mainLanguage;

    public MainLanguageModel(String str) {
        super();
        Intrinsics.checkNotNullParameter(str, "");
        this.mainLanguage = str;
    }

    public final String getMainLanguage() {
        return this.mainLanguage;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // Unlike the keyboard and language models, the single string is passed as is rather than
        // wrapped in a JSONArray.
        return buildStatic(CollectorID.MainLanguage.getStaticFieldName(), this.mainLanguage);
    }
}
