/*
 * Event carrying two non-null strings, a class name and a context name, both fixed at
 * construction; the getters return them unchanged and nothing in the class alters them afterwards.
 */
package com.meltatec.client.android.sdk.events;

import org.jetbrains.annotations.NotNull;

public final class ContextChangedEvent implements IEvent {
    @NotNull
    private final String className;
    @NotNull
    private final String contextName;

    @NotNull
    public final String getClassName() {
        return this.className;
    }

    @NotNull
    public final String getContextName() {
        return this.contextName;
    }

    public ContextChangedEvent(@NotNull String className, @NotNull String contextName) {
        super();
        this.className = className;
        this.contextName = contextName;
    }
}
