package app.model;

/** Holds the listener type of channel events that TaskDescriptionWrapper adapts. */
public final class PrinterInfo {

    /** Hears a channel's events: the two ints are the close reason and the app's error code. */
    public interface TaskDescription {
        void update(ObjectStreamException.TaskDescription channel, int reason, int errorCode);

        void read(ObjectStreamException.TaskDescription channel, int reason, int errorCode);

        void write(ObjectStreamException.TaskDescription channel);

        void write(ObjectStreamException.TaskDescription channel, int reason, int errorCode);
    }
}
