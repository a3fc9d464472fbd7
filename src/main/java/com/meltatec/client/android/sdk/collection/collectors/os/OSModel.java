package com.meltatec.client.android.sdk.collection.collectors.os;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;


import org.json.JSONArray;

/**
 * Immutable item holding the OS version string.
 */
public final class OSModel
        extends StaticCollectionItem {

    private final String os;

    /**
     * @param os the value of the OS version field as will be written in the JSON Array
     */
    public OSModel(final String os) {
        Intrinsics.checkNotNullParameter(os, "");

        this.os = os;
    }

    public String getOs() {
        return os;
    }

    @Override
    public JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The field name is fixed to CollectorID.OS to match OSCollector's ID. A missing name
        // surfaces as MissingStaticFieldNameException.
        return buildStatic(CollectorID.OS.getStaticFieldName(), os);
    }
}
