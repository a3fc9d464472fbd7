/*
 * Static collection item that carries an application name and a package name, serialized under the
 * ApplicationName static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class ApplicationNameModel extends StaticCollectionItem {
    private final String applicationName;
    private final String packageName;

    public ApplicationNameModel(String applicationName, String packageName) {
        Intrinsics.checkNotNullParameter(applicationName, "");
        Intrinsics.checkNotNullParameter(packageName, "");
        this.applicationName = applicationName;
        this.packageName = packageName;
    }

    public final String getApplicationName() {
        return this.applicationName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Builds a nested result: an inner array of the two values, each passed through clearNull, is
     * paired with the field name by buildStatic, giving the shape [fieldName, [applicationName,
     * packageName]]. The signature declares MissingStaticFieldNameException.
     */
    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        JSONArray array = new JSONArray();
        array.put(clearNull(this.applicationName));
        array.put(clearNull(this.packageName));
        return buildStatic(CollectorID.ApplicationName.getStaticFieldName(), array);
    }
}
