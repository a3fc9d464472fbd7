/*
 * Abstract base for a controller that exposes a title, subtitle, custom view, menu and menu
 * inflater, and can be finished or invalidated. Subclasses supply all of these. The nested
 * Activity interface receives create, prepare, item-click and destroy events, and each event is
 * passed the wrapper that raised it.
 */
package app.model;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ContextWrapper
{

    /**
     * flag is written only through setFlag in this class, and tag has no accessor here, so package
     * code uses both directly.
     */
    boolean flag;
    Object tag;

    public ContextWrapper()
    {
    }

    /**
     * Returns false by default, and subclasses may override it.
     */
    public boolean isOptional()
    {
        return false;
    }

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void finish();

    public abstract void invalidate();

    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }

    public abstract void setSubtitle(int i);

    public abstract void setSubtitle(CharSequence charsequence);

    public abstract void setTitle(int i);

    public abstract void setTitle(CharSequence charsequence);

    public abstract void setCustomView(View view);

    /**
     * The boolean callbacks report a result back to whoever raised the event.
     */
    public interface Activity
    {

        boolean onActionItemClicked(ContextWrapper contextwrapper, MenuItem menuitem);

        boolean onCreateActionMenu(ContextWrapper contextwrapper, Menu menu);

        void onDestroyActionMode(ContextWrapper contextwrapper);

        boolean onPrepareActionMenu(ContextWrapper contextwrapper, Menu menu);
    }
}
