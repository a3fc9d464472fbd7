/*
 * On-demand collector that measures the device time zone's offset from UTC at the current moment
 * and returns it in minutes inside a TimeZoneModel. The current time comes from the Utils
 * dependency and the offset from the TimeZone wrapper, so both can be replaced as a pair.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.wrappers.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneCollector extends OnDemandCollector<TimeZoneModel> {
    private final TimeZone timeZone;
    private final Utils utils;

    public TimeZoneCollector(TimeZone timeZone, Utils utils) {
        super();
        Intrinsics.checkNotNullParameter(timeZone, "");
        Intrinsics.checkNotNullParameter(utils, "");
        this.timeZone = timeZone;
        this.utils = utils;
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.Timezone;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableTimeZoneFeature;
    }

    @Override
    public final String getFriendlyName() {
        String str = "time_zone";
        return str;
    }

    @Override
    public final TimeZoneModel runCollection() {
        // The offset is looked up for this instant, not as a fixed raw offset, so a zone with
        // daylight saving gives the value in force now.
        long currentTimeMillis = this.utils.currentTimeMillis();
        // The offset is taken as milliseconds; integer division by 60000 truncates toward zero, so
        // 19800000 ms gives 330 and -12600000 ms gives -210.
        TimeZone timeZone2 = this.timeZone;
        // offset in minutes
        return new TimeZoneModel(timeZone2.getOffset(currentTimeMillis) / 60000);
    }
}
