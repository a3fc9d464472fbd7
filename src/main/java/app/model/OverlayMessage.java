/*
 * Holds two lists, activities and features, as a message of the ProtoMessage runtime. The static
 * block registers the shared default instance, dynamicMethod answers the runtime's requests by
 * method number, and the access$ setters let a builder replace one element. Each setter swaps in a
 * fresh copy of its list before writing, so a list that an earlier message still points to is left
 * as it was.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A message holding lists of activity and feature messages.
 */
public final class OverlayMessage extends ProtoMessage<OverlayMessage, OverlayBuffer> {
    static final OverlayMessage DEFAULT_INSTANCE = new OverlayMessage();

    static {
        registerDefaultInstance(OverlayMessage.class, DEFAULT_INSTANCE);
    }

    private List<ActivityMessage> activities = new ArrayList<>();
    private List<FeatureMessage> features = new ArrayList<>();

    private OverlayMessage() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Method 1 answers with the byte value 1 and method 6 with the shared default instance;
        // any number not listed gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // Field names are given in the order activities, then features, with an empty info
                // string.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"activities", "features"});
            case NEW_MUTABLE_INSTANCE:
                return new OverlayMessage();
            case NEW_BUILDER:
                return new OverlayBuffer(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static OverlayMessage create() {
        return DEFAULT_INSTANCE;
    }

    public ActivityMessage getActivity(int index) {
        return activities.get(index);
    }

    public FeatureMessage getFeature(int index) {
        return features.get(index);
    }

    /** The number of features. */
    public int count() {
        return features.size();
    }

    /** The number of activities. */
    public int size() {
        return activities.size();
    }

    /** Sets the activity at index; the list is copied so a built message keeps its own. */
    static void access$300(OverlayMessage message, int index, ActivityMessage activity) {
        message.activities = new ArrayList<>(message.activities);
        message.activities.set(index, activity);
    }

    static void access$400(OverlayMessage message, int index, FeatureMessage feature) {
        message.features = new ArrayList<>(message.features);
        message.features.set(index, feature);
    }
}
