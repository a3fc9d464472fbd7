package app.model;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the click actions: a function object of the given arity.
 */
public abstract class MenuItemHoverListener extends Lambda<Object> {

    public MenuItemHoverListener(int arity) {
        super(arity);
    }
}
