/*
 * Event bundling a detected set of views: the root view, the collection of views, a Resources
 * object, and an Activity that may be null. All four are fixed at construction and exposed through
 * getters.
 */
package com.meltatec.client.android.sdk.events;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewsDetectedEvent implements IEvent {
    @NotNull
    private final View rootView;
    @NotNull
    private final Collection<View> views;

    @NotNull
    private final Resources resources;

    /**
     * The only nullable field, so callers of getActivity must handle a missing Activity; the other
     * three fields are non-null.
     */
    @Nullable
    private final Activity activity;

    public Activity getActivity() {
        return activity;
    }

    @NotNull
    public final Resources getResources() {
        return this.resources;
    }

    @NotNull
    public final View getRootView() {
        return this.rootView;
    }

    @NotNull
    public final Collection<View> getViews() {
        return this.views;
    }

    public ViewsDetectedEvent(@Nullable Activity activity, @NotNull View rootView, @NotNull Collection<? extends View> views, @NotNull Resources resources) {
        super();
        this.activity = activity;

        this.rootView = rootView;
        // The caller's collection is stored as is, not copied, so later changes to it show through
        // getViews; the raw cast turns Collection<? extends View> into Collection<View>.
        this.views = (Collection) views;
        this.resources = resources;
    }
}
