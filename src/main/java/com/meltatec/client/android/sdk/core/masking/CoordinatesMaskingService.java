/*
 * Overwrites touch coordinates with a fixed sentinel whenever the "enableCoordinatesMasking"
 * configuration flag is on, and otherwise passes them through untouched. The flag is read on every
 * call, so a configuration change affects the next touch.
 */
package com.meltatec.client.android.sdk.core.masking;

import com.meltatec.client.android.sdk.collection.collectors.touch.TouchLocation;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

import org.jetbrains.annotations.NotNull;

public final class CoordinatesMaskingService {
    private final ConfigurationRepository configurationRepository;

    private final int coordinatesMaskingValue;

    public CoordinatesMaskingService(@NotNull ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
        this.coordinatesMaskingValue = -1000;
    }

    private boolean isMaskingEnabled() {
        return this.configurationRepository.getBoolean("enableCoordinatesMasking");
    }

    @NotNull
    public TouchLocation mask(@NotNull TouchLocation coordinates) {
        if (isMaskingEnabled()) {
            coordinates.setX(coordinatesMaskingValue);
            coordinates.setY(coordinatesMaskingValue);
        }

        return coordinates;
    }
}
