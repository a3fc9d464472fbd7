/*
 * Describes an event with a transport name, a code, a payload, two timestamps and a
 * string-to-string metadata map; the typed getters parse values out of that map. The Builder
 * stores ints and longs as decimal strings. toBuilder copies an event into a
 * TransportEventImpl.Builder with a fresh copy of the map, so edits to the copy never reach the
 * original.
 */
package app.model;

import java.util.Collections;
import java.util.HashMap;

public abstract class TransportEvent {
    public abstract java.lang.Integer getCode();

    public abstract EventPayload getEncoding();

    protected abstract java.util.Map<java.lang.String, java.lang.String> getMap();

    public abstract long getEventMillis();

    public abstract java.lang.String getTransportName();

    public abstract long getUptimeMillis();

    public final int getInt(java.lang.String key) {
        java.lang.String value = getMap().get(key);
        // An absent key gives 0. A present value that is not a valid int throws
        // NumberFormatException: "12" gives 12, but "1.5" fails.
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value).intValue();
    }

    public final long getLong(java.lang.String key) {
        java.lang.String value = getMap().get(key);
        if (value == null) {
            return 0;
        }
        return Long.valueOf(value).longValue();
    }

    public final java.lang.String getString(java.lang.String key) {
        java.lang.String value = getMap().get(key);
        // A missing key and a stored empty string both come back as "".
        return value == null ? "" : value;
    }

    public final java.util.Map<java.lang.String, java.lang.String> asMap() {
        // The view is read-only, but changes to the underlying map still show through it.
        return Collections.unmodifiableMap(getMap());
    }

    public abstract static class Builder {
        public abstract TransportEvent build();

        public final Builder addInt(java.lang.String key, int value) {
            // Values are stored as text, so getInt reads them back. A value stored with addLong
            // beyond the int range would make getInt throw.
            getMap().put(key, java.lang.String.valueOf(value));
            return this;
        }

        public final Builder addLong(java.lang.String key, long value) {
            getMap().put(key, java.lang.String.valueOf(value));
            return this;
        }

        public final Builder addMetadata(java.lang.String key, java.lang.String value) {
            getMap().put(key, value);
            return this;
        }

        protected abstract Builder setMetadata(java.util.Map<java.lang.String, java.lang.String> map);

        protected abstract java.util.Map<java.lang.String, java.lang.String> getMap();

        public abstract Builder setCode(java.lang.Integer code);

        public abstract Builder setEncoding(EventPayload payload);

        public abstract Builder setEventMillis(long millis);

        public abstract Builder setTransportName(java.lang.String transportName);

        public abstract Builder setUptimeMillis(long millis);
    }

    public final Builder toBuilder() {
        TransportEventImpl.Builder builder = new TransportEventImpl.Builder();
        java.lang.String transportName = getTransportName();
        // Only the transport name is checked for null; the other fields are passed to the setters
        // as they are.
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        builder.transportName = transportName;
        // Copying into a new HashMap keeps later builder edits from reaching this event's map.
        return builder.setCode(getCode()).setEncoding(getEncoding()).setUptimeMillis(getUptimeMillis()).setEventMillis(getEventMillis()).setMetadata(new HashMap(getMap()));
    }
}
