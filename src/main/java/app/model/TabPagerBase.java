/*
 * A fragment pager whose pages are a list of tabs, each known by a tabTag string. The constructor
 * gets a FragmentManager from the host, stores the container and arguments, then fills tabs
 * through populate, addTabs and write for subclasses to override. getItem first looks up a
 * fragment already registered under the "android:switcher:<containerId>:<position>" tag. Only if
 * none exists does it build one through createItem, createTab, createPage and getFragment;
 * getFragment returns null unless it is overridden.
 */
package app.model;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public abstract class TabPagerBase extends FragmentPagerAdapter {
    private Bundle arguments;
    private ViewGroup container;
    protected FragmentManager exception;
    public final ArrayList<PaymentFields> tabs;

    /**
     * The page of the tab; subclasses give it under one of these names.
     */
    protected Comparable createItem(String tabTag) {
        return createTab(tabTag);
    }

    protected Comparable createTab(String tabTag) {
        return createPage(tabTag);
    }

    protected Comparable createPage(String tabTag) {
        return getFragment(tabTag);
    }

    protected Comparable getFragment(String tabTag) {
        return null;
    }

    /**
     * Adds the tabs; subclasses do this under one of these names.
     */
    protected void populate(ArrayList<PaymentFields> arrayList) {
        addTabs(arrayList);
    }

    protected void addTabs(ArrayList<PaymentFields> arrayList) {
        write(arrayList);
    }

    protected void write(ArrayList<PaymentFields> arrayList) {
    }

    public TabPagerBase(Object host, ViewGroup viewGroup, Bundle bundle) {
        super(fragmentManagerOf(host));
        this.exception = fragmentManagerOf(host);
        this.container = viewGroup;
        this.arguments = bundle;
        this.tabs = new ArrayList<>();
        // This runs inside the constructor, before any subclass field initialisers, so an override
        // of these hooks sees those fields at their defaults.
        populate(this.tabs);
    }

    /**
     * The fragment manager of the host: an activity's, a fragment's child manager, or the manager
     * itself.
     */
    private static FragmentManager fragmentManagerOf(Object host) {
        if (host instanceof FragmentActivity) {
            return ((FragmentActivity) host).getSupportFragmentManager();
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getChildFragmentManager();
        }
        // Any host that is neither an activity nor a fragment must itself be a FragmentManager, or
        // this cast throws ClassCastException.
        return (FragmentManager) host;
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final Comparable getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from the list.
        return findItem(this.tabs.get(position).tabTag);
    }

    public final Comparable findItem(String tabTag) {
        // The container must be non-null, since its id forms the tag. For example, container id 5
        // and tab index 2 give "android:switcher:5:2".
        Comparable findFragmentByTag = (Comparable) this.exception.findFragmentByTag(makeTag(this.container.getId(), (long) getTabPosition(tabTag)));
        return findFragmentByTag != null ? findFragmentByTag : createItem(tabTag);
    }

    public final int getTabPosition(String tabTag) {
        // Returns the first index whose tag is equal. An unknown tag gives 0, the same as the
        // first tab.
        int position = 0;
        for (int index = 0; index < this.tabs.size(); index++) {
            if (this.tabs.get(index).tabTag.equals(tabTag)) {
                position = index;
                break;
            }
        }
        return position;
    }

    private static String makeTag(int viewId, long id) {
        return new StringBuilder("android:switcher:").append(viewId).append(":").append(id).toString();
    }

    public final Bundle getArgs() {
        return this.arguments;
    }
}
