package app.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's pager adapters, under the method names its subclasses implement: write() is
 * the page count, RemoteActionCompatParcelizer(container, position) builds a page,
 * ComponentActivity$2 removes one, write(view, object) matches a view to its page and
 * RemoteActionCompatParcelizer() gives the position of a page after a data change.
 */
public abstract class ProtectionDomain extends PagerAdapter {

    public abstract int write();

    public abstract boolean write(View view, Object object);

    public abstract Object RemoteActionCompatParcelizer(ViewGroup container, int position);

    public abstract void ComponentActivity$2(ViewGroup container, int position, Object object);

    public int RemoteActionCompatParcelizer() {
        return POSITION_UNCHANGED;
    }

    @Override
    public final int getCount() {
        return write();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return write(view, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return RemoteActionCompatParcelizer(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ComponentActivity$2(container, position, object);
    }

    @Override
    public final int getItemPosition(Object object) {
        return RemoteActionCompatParcelizer();
    }
}
