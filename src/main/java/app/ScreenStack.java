/*
 * Wraps an activity's FragmentManager as a stack of screens. Registering Callbacks adds a
 * lifecycle listener that reports only ScreenFragment views, and the map keeps each listener so it
 * can later be unregistered. pop, clear and popBackStack move back through the back stack.
 */
package app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import app.model.ScreenFragment;

/**
 * The stack of screens of an activity, over its FragmentManager.
 */
public final class ScreenStack {

    private final FragmentManager fragmentManager;
    /**
     * Each Callbacks maps to the listener made for it, since unregistering needs that same
     * listener instance.
     */
    private final Map<Callbacks, FragmentManager.FragmentLifecycleCallbacks> registered = new HashMap<>();

    public ScreenStack(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void registerCallbacks(final Callbacks callbacks, boolean recursive) {
        FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle savedInstanceState) {
                if (fragment instanceof ScreenFragment) {
                    callbacks.onFragmentViewCreated(ScreenStack.this, (ScreenFragment) fragment);
                }
            }
        };
        registered.put(callbacks, lifecycleCallbacks);
        // With recursive set, fragments in child fragment managers are reported too.
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, recursive);
    }

    public void unregisterCallbacks(Callbacks callbacks) {
        // Callbacks that are unknown or already removed are ignored.
        FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = registered.remove(callbacks);
        if (lifecycleCallbacks != null) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragmentByTag(String tag) {
        // The cast is unchecked, so a fragment of another type fails with ClassCastException where
        // the caller assigns it.
        return (T) fragmentManager.findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragmentById(int id) {
        return (T) fragmentManager.findFragmentById(id);
    }

    public void popBackStack(String name, int flags) {
        fragmentManager.popBackStack(name, flags);
    }

    /**
     * Goes back to the previous screen.
     */
    public void pop() {
        // The pop is queued and runs with the FragmentManager's pending transactions, not at once.
        fragmentManager.popBackStack();
    }

    /**
     * Goes back to the first screen.
     */
    public void clear() {
        // A null name with INCLUSIVE pops every back stack entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The number of screens above the first one.
     */
    public int getDepth() {
        // Counts back stack entries, so a stack showing only its first screen gives 0.
        return fragmentManager.getBackStackEntryCount();
    }

    public int size() {
        return getDepth();
    }

    /**
     * Told about the screens of the stack.
     */
    public abstract static class Callbacks {

        /**
         * Empty by default, so subclasses override only what they need.
         */
        public void onFragmentViewCreated(ScreenStack stack, ScreenFragment fragment) {
        }
    }
}
