/*
 * Applies a new CSID in three steps: it logs the value, stores it in the local CsidCache, then
 * forwards it to the backend through updateCsid. The cache is written before the backend call, so
 * if updateCsid throws, the cached CSID has already changed.
 */
package com.meltatec.client.android.sdk.core.session;

import com.meltatec.client.android.sdk.backend.BackendService;
import com.meltatec.client.android.sdk.core.logging.Log;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class CsidService {
    private final CsidCache csidCache;
    private final BackendService backendService;

    public CsidService(@NotNull CsidCache csidCache, @NotNull BackendService backendService) {

        this.csidCache = csidCache;
        this.backendService = backendService;
    }

    public final void set(@NotNull String csid){
        Log logger = Log.Companion.getLogger();
        String logParam = String.format("Updating CSID: %s", Arrays.copyOf(new Object[]{csid}, 1));
        logger.info(logParam);
        this.csidCache.set(csid);
        this.backendService.updateCsid(csid);
    }
}
