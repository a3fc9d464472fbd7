package app.model;

import android.animation.TypeEvaluator;
import android.util.Property;

/**
 * A view that can be revealed as a growing circle; its reveal state is the circle's centre and radius.
 */
public interface RevealWidget {
    void prepareReveal();

    void finishReveal();

    RevealState getRevealState();

    void setRevealState(RevealState state);

    final class RevealState {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealState(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    /** Animates the widget's reveal state. */
    final class RevealProperty extends Property<RevealWidget, RevealState> {
        public static final Property<RevealWidget, RevealState> CIRCULAR_REVEAL = new RevealProperty();

        private RevealProperty() {
            super(RevealState.class, "circularReveal");
        }

        @Override
        public RevealState get(RevealWidget widget) {
            return widget.getRevealState();
        }

        @Override
        public void set(RevealWidget widget, RevealState state) {
            widget.setRevealState(state);
        }
    }

    /** Moves centre and radius linearly from the start state to the end state. */
    final class RevealEvaluator implements TypeEvaluator<RevealState> {
        public static final TypeEvaluator<RevealState> INSTANCE = new RevealEvaluator();

        @Override
        public RevealState evaluate(float fraction, RevealState start, RevealState end) {
            return new RevealState(start.centerX + fraction * (end.centerX - start.centerX),
                    start.centerY + fraction * (end.centerY - start.centerY),
                    start.radius + fraction * (end.radius - start.radius));
        }
    }
}
