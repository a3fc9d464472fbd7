package app.model;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function, used as a click action (the clicked view in, a result out).
 * Implementations give the body under one of the two names; each name calls the other.
 */
public interface ImageButton extends Function1<Object, Object> {

    default Object ComponentActivity$2(Object argument) {
        return invoke(argument);
    }

    @Override
    default Object invoke(Object argument) {
        return ComponentActivity$2(argument);
    }
}
