/*
 * Builds a device platform label from the manufacturer and model that a BuildInfo abstraction
 * reports, under the ClientPlatform collector ID and the enablePlatformFeature config key.
 * runCollection reads both values on every call, adds the manufacturer in front of the model when
 * needed, and wraps the result in a ClientPlatformModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.os;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;


public final class ClientPlatformCollector
        extends OnDemandCollector<ClientPlatformModel> {

    private final BuildInfo buildInfo;

    /**
     * Only constructor for the class, stores the buildInfo device abstraction used to run the collection
     *
     * @param buildInfo {@link BuildInfo} used to run the collection
     */
    public ClientPlatformCollector(final BuildInfo buildInfo) {
        Intrinsics.checkNotNullParameter(buildInfo, "");
        this.buildInfo = buildInfo;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.ClientPlatform;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enablePlatformFeature;
    }

    @Override
    public String getFriendlyName() {
        return "client_platform";
    }

    @Override
    public ClientPlatformModel runCollection() {

        final String manufacturer = buildInfo.getManufacturer();
        String clientPlatform = buildInfo.getModel();
        // The null checks run before startsWith, so a null from BuildInfo fails at the check.
        Intrinsics.checkNotNullParameter(clientPlatform, "");
        Intrinsics.checkNotNullParameter(manufacturer, "");
        // The prefix test is case-sensitive. Manufacturer "Maker" with model "X1" gives "Maker
        // X1", and model "Maker X1" stays as it is, but model "maker X1" becomes "Maker maker X1".
        if (!clientPlatform.startsWith(manufacturer)) {
            clientPlatform = manufacturer + " " + clientPlatform;
        }

        return new ClientPlatformModel(clientPlatform);
    }

}
