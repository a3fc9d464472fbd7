package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmClock extends PrinterId {

    /**
     * Checks the channel for null and casts it to a {@link CallLog}.
     */
    static CallLog toCallLog(ObjectStreamException.TaskDescription channel) {
        return read(channel);
    }

    private static CallLog read(ObjectStreamException.TaskDescription channel) {
        Intrinsics.checkNotNull(channel, "channel must not be null");
        // A channel of any other type throws ClassCastException here.
        return (CallLog) channel;
    }
}
