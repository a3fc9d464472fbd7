package app.model;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction whose animations, transition and back stack entry are set as fields:
 * the animations apply to the operations added after them, the rest on commit.
 */
public final class ScreenTransaction {
    private final FragmentTransaction transaction;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int transition;
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String backStackName;

    public ScreenTransaction(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public ScreenTransaction replace(int containerId, Fragment fragment, String tag) {
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public int commit() {
        transaction.setTransition(transition);
        if (addToBackStack) {
            transaction.addToBackStack(backStackName);
        }
        return transaction.commit();
    }
}
