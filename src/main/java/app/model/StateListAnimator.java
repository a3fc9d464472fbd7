package app.model;

public final class StateListAnimator {
    private StateListAnimator() {
    }

    // Subscriber methods of a class known ahead of time (Navigator uses these before reflection).
    public interface SubscriberInfo {
        Class<?> getSubscriberClass();

        SubscriberMethod[] getSubscriberMethods();

        SubscriberInfo getSuperSubscriberInfo();

        // As an index: the info it holds for subscriberClass, or null.
        SubscriberInfo findSubscriberInfo(Class<?> subscriberClass);
    }
}
