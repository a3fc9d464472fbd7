/*
 * Reports the processor count from the runtime and total memory from the activity manager of the
 * cached application.
 */
package com.meltatec.client.android.sdk.core.device;

import android.app.ActivityManager;
import android.content.Context;

import com.meltatec.client.android.sdk.core.ApplicationCache;

public final class HardwareService {
    private final ApplicationCache applicationCache;

    public HardwareService(ApplicationCache applicationCache) {
        this.applicationCache = applicationCache;
    }

    public final int numberOfCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Total memory in kilobytes, or -1 when it cannot be read.
     */
    public final double getRAM() {
        // applicationCache.get throws if no application has been set yet.
        ActivityManager activityManager = (ActivityManager) applicationCache.get().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return -1;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes, so 4,294,967,296 bytes reads 4,194,304 kilobytes.
        return memoryInfo.totalMem / 1024.0d;
    }
}
