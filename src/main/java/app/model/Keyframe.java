/*
 * An abstract value exposing its byte form and an iterable of OperationCanceledException items;
 * the nested abstract builder sets both, each setter returning a builder, and build produces the
 * value.
 */
package app.model;

public abstract class Keyframe {

    public abstract static class StateListAnimator {
        public abstract StateListAnimator setBytes(byte[] bytes);

        public abstract StateListAnimator setItems(Iterable<OperationCanceledException> iterable);

        public abstract Keyframe build();
    }

    public abstract byte[] toBytes();

    public abstract Iterable<OperationCanceledException> getItems();
}
