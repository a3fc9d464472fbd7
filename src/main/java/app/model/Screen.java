package app.model;

import android.content.Context;
import android.os.Bundle;

/**
 * A screen fragment kept by an {@link ActivityHost}, created by class name through a
 * {@link ScreenFactory}.
 */
public class Screen {
    Bundle arguments;

    /** A screen's saved state, kept by its host while the screen is re-created. */
    public static final class State {
        final Bundle state;

        State(Bundle state) {
            this.state = state;
        }
    }

    /** Creates the screen of class {@code className} with a public no-argument constructor. */
    public static Screen instantiate(Context context, String className, Bundle arguments) {
        try {
            Screen screen = (Screen) Class.forName(className, false, context.getClassLoader())
                    .getConstructor().newInstance();
            if (arguments != null) {
                arguments.setClassLoader(screen.getClass().getClassLoader());
                screen.arguments = arguments;
            }
            return screen;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to instantiate screen " + className, e);
        }
    }
}
