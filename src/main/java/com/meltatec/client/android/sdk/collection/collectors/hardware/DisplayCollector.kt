/*
 * Reads the default display's pixel width, height and x/y density on each on-demand run and
 * returns them in a DisplayModel. The window manager is looked up once, when the collector is
 * built, and every run reuses it.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import android.content.Context
import android.view.WindowManager

import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.ApplicationCache
import com.meltatec.client.android.sdk.wrappers.DisplayMetricsFactory

class DisplayCollector(
    cache: ApplicationCache,
    private val metricsFactory: DisplayMetricsFactory
) : OnDemandCollector<DisplayModel>() {

    /**
     * This lookup runs in the constructor, so the cache must already return a usable context when
     * the collector is created.
     */
    private val windowManager: WindowManager = cache.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    override fun getCollectorID() = CollectorID.Display
    override fun getFriendlyName() = "display"
    override fun getConfigKey() = ConfigKeys.enableDisplayFeature

    public override fun runCollection(): DisplayModel? {
        val display = windowManager.defaultDisplay
        // Each run gets a new metrics object from the factory, and getMetrics on the next line
        // fills it in place.
        val metrics = metricsFactory.createMetrics()
        display.getMetrics(metrics)
        // The first constructor argument is always the constant -1.
        return DisplayModel(
            -1,
            metrics.widthPixels,
            metrics.heightPixels,
            metrics.xdpi,
            metrics.ydpi
        )
    }

}
