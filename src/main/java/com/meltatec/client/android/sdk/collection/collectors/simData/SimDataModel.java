/*
 * Holds operator name, mcc, mnc and iso values and serializes them as a five-element array.
 * buildStatic then wraps that array under CollectorID.SimData's static field name. The constructor
 * parameter order matches the array order, not the order in which the fields are declared.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class SimDataModel extends StaticCollectionItem {

    private final String iso;
    private final int mcc;
    private final int mnc;
    private final String operatorName;

    public SimDataModel(String operatorName, int mcc, int mnc, String iso) {
        this.operatorName = operatorName;
        this.mcc = mcc;
        this.mnc = mnc;
        this.iso = iso;
    }

    public final String getIso() {
        return this.iso;
    }

    public final int getMcc() {
        return this.mcc;
    }

    public final int getMnc() {
        return this.mnc;
    }

    public final String getOperatorName() {
        return this.operatorName;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        JSONArray jsonArray = new JSONArray();
        // Nothing prevents the two String fields from being null, so both go through clearNull
        // before insertion, while the int fields are added directly.
        jsonArray.put(clearNull(operatorName));
        jsonArray.put(mcc);
        jsonArray.put(mnc);
        jsonArray.put(clearNull(iso));
        // A fixed -1 fills the fifth position, after iso.
        jsonArray.put(-1);
        return buildStatic(CollectorID.SimData.getStaticFieldName(), jsonArray);
    }
}
