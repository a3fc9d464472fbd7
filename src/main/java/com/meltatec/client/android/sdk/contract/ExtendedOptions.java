/*
 * Plain mutable holder of start options: an HTTP client factory, two masking switches and the list
 * of element values to mask.
 */
package com.meltatec.client.android.sdk.contract;

import com.meltatec.client.android.sdk.contract.http.ICustomHttpClientFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Start options set by the app. A null customHttpClientFactory means the built-in HTTP client.
 */
public final class ExtendedOptions {
    private ICustomHttpClientFactory customHttpClientFactory;
    /**
     * False unless set, like enableCoordinatesMasking.
     */
    private boolean enableElementValuesMasking;
    /**
     * Starts as an empty list, so reading it before any set gives an empty list rather than null.
     */
    private List<String> elementValuesMaskingList = new ArrayList<>();
    private boolean enableCoordinatesMasking;

    public final ICustomHttpClientFactory getCustomHttpClientFactory() {
        return customHttpClientFactory;
    }

    public final void setCustomHttpClientFactory(ICustomHttpClientFactory customHttpClientFactory) {
        this.customHttpClientFactory = customHttpClientFactory;
    }

    public final boolean getEnableElementValuesMasking() {
        return enableElementValuesMasking;
    }

    public final void setEnableElementValuesMasking(boolean enableElementValuesMasking) {
        this.enableElementValuesMasking = enableElementValuesMasking;
    }

    public final List<String> getElementValuesMaskingList() {
        // Returns the held list itself, so changes made through it change these options.
        return elementValuesMaskingList;
    }

    public final void setElementValuesMaskingList(List<String> elementValuesMaskingList) {
        // Keeps the caller's list by reference, so later changes to it show here; null is stored
        // as given.
        this.elementValuesMaskingList = elementValuesMaskingList;
    }

    public final boolean getEnableCoordinatesMasking() {
        return enableCoordinatesMasking;
    }

    public final void setEnableCoordinatesMasking(boolean enableCoordinatesMasking) {
        this.enableCoordinatesMasking = enableCoordinatesMasking;
    }
}
