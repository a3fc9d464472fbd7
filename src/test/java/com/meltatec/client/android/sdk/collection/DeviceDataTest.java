/*
 * Runs device and hardware collectors against the Robolectric application through an
 * ApplicationCache and checks the single [name, value] item each yields. The memory value comes
 * from ActivityManager memory info placed on the shadow before collection. A collector given null
 * instead of its BuildInfo returns null rather than throwing.
 */
package com.meltatec.client.android.sdk.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.meltatec.client.android.sdk.backend.CollectionItem;
import com.meltatec.client.android.sdk.collection.collectors.Collector;
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.DeviceCoresCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplayCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.MemoryCollector;
import com.meltatec.client.android.sdk.core.ApplicationCache;
import com.meltatec.client.android.sdk.core.device.HardwareService;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;
import com.meltatec.client.android.sdk.wrappers.DisplayMetricsFactory;

import java.util.Collection;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Device, OS and app data are collected as static fields, [name, value].
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDataTest {

    /**
     * Fails unless the collector returns exactly one item, then gives that item as a JSON array
     * for index checks.
     */
    private static JSONArray collectOne(Collector collector) throws Exception {
        Collection<CollectionItem> items = collector.collect();
        assertEquals(1, items.size());
        return items.iterator().next().toJSONArray();
    }

    @Test
    public void collectorsSendTheirStaticFields() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ApplicationCache cache = new ApplicationCache();
        // The cache holds the application before the display, cores and memory collectors are
        // built from it.
        cache.set(application);

        JSONArray model = collectOne(new DeviceModelCollector(new BuildInfo()));
        assertEquals("device_model", model.getString(0));
        assertEquals(Build.MODEL, model.getString(1));

        JSONArray display = collectOne(new DisplayCollector(cache, new DisplayMetricsFactory()));
        assertEquals("display", display.getString(0));
        // The display value is itself an array; only its second element is checked, and only for
        // being positive.
        assertTrue(display.getJSONArray(1).getInt(1) > 0);

        JSONArray cores = collectOne(new DeviceCoresCollector(new HardwareService(cache)));
        // The cores value equals the JVM's available processor count, compared as the whole
        // serialized pair.
        assertEquals("[\"cores\"," + Runtime.getRuntime().availableProcessors() + "]", cores.toString());

        // Memory is sent in gigabytes, rounded up to a power of two: 3 GB gives 4.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 3 × 1024³ = 3,221,225,472 bytes, between 2 and 4 GiB, so rounding up gives 4.
        memoryInfo.totalMem = 3L * 1024 * 1024 * 1024;
        // The shadow returns this info from getMemoryInfo, so it is set before the collector runs.
        Shadows.shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        JSONArray memory = collectOne(new MemoryCollector(new HardwareService(cache)));
        assertEquals("device_memory", memory.getString(0));
        assertEquals(4.0, memory.getDouble(1), 0.0);
    }

    @Test
    public void aFailingCollectorGivesNothing() {
        // With a null BuildInfo, collect gives null instead of an empty collection or an
        // exception.
        assertNull(new DeviceModelCollector(null).collect());
    }
}
