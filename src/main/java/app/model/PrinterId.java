package app.model;

/**
 * Channels between nodes: Activity is a channel, TaskDescription hears what happens on one.
 */
public abstract class PrinterId {

    /** A channel, known by its token, node id and path. */
    public interface Activity extends ObjectStreamException.TaskDescription {
    }

    /** Hears a channel's events: the two ints are the close reason and the app's error code. */
    public interface TaskDescription {
        void update(Activity channel, int reason, int errorCode);

        void readRange(Activity channel, int reason, int errorCode);

        void write(Activity channel);

        void writeRange(Activity channel, int reason, int errorCode);
    }
}
