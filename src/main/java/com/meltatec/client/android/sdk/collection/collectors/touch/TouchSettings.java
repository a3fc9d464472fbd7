/*
 * Reads touch collection options from ConfigurationRepository on every getter call, with no
 * caching, so a change in the repository shows up on the next read. The key strings must match the
 * stored configuration names.
 */
package com.meltatec.client.android.sdk.collection.collectors.touch;

import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

public final class TouchSettings {
    private final ConfigurationRepository configurationRepository;

    public TouchSettings(ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    public final boolean getEnableGlobalTouchCollectionMode() {
        return this.configurationRepository.getBoolean("enableGlobalTouchCollectionMode");
    }

    public final int getTouchSizePrecision() {
        return this.configurationRepository.getInt("touchSizePrecision");
    }
}
