/*
 * Registers the fragment with its parent host, cast to NestedItemsFragment.Controller, in
 * onCreate, and unregisters it in onDestroy before superclass teardown, so the controller tracks
 * it only while it exists; the parent host must implement Controller.
 */
package app.model;

import android.os.Bundle;

public abstract class ControlledFragment<T extends ValidatedField<?>> extends NestedItemsFragment<T> {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NestedItemsFragment.Controller controller = (NestedItemsFragment.Controller)this.getParentHost();
        controller.register(this);
    }

    @Override
    public void onDestroy() {
        NestedItemsFragment.Controller controller = (NestedItemsFragment.Controller)this.getParentHost();
        controller.unregister(this);
        super.onDestroy();
    }
}
