/*
 * Abstract base for a dialog delegate. The two create factories return a FragmentManager built for
 * an Activity or a platform Dialog, together with a LoaderManager callback, and subclasses
 * implement the lifecycle, content, theme and menu methods. A static list records registered
 * instances as weak references. register and unregister change it under one shared lock, and each
 * change also prunes references whose dialog has been collected. getDefaultNightMode and
 * getLocalNightMode both report -100 unless a subclass overrides the latter.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class Dialog {


    private static int defaultNightMode = -100;
    /**
     * Weak references let a registered dialog be garbage collected without being unregistered. Its
     * cleared entry is removed the next time register or unregister edits the list.
     */
    private static final OnHoverListener<WeakReference<Dialog>> activeDialogs = new OnHoverListener<WeakReference<Dialog>>();
    private static final Object lock = new Object();


    public static Dialog create(Activity activity, LoaderManager callback){
        return new FragmentManager(activity,callback);
    }

    public static Dialog create(android.app.Dialog dialog,LoaderManager callback){
        return new FragmentManager(dialog,callback);
    }

    /**
     * The constructor is package-private, so subclasses can only be declared in app.model.
     */
    Dialog(){}

    public abstract void setContentView(View v);

    public abstract void setContentView(View v, ViewGroup.LayoutParams params);

    public abstract <T extends View> T findViewById(int id);

    public abstract void onStart();

    public abstract void setLocalNightMode(int mode);

    public int getLocalNightMode(){
        return -100;
    }

    public abstract void onStop();

    public abstract void onPostResume();

    public abstract void onDestroy();

    public abstract MenuInflater getMenuInflater();

    /**
     * This and attachBaseContext do nothing by default; subclasses override them only when they
     * need the call.
     */
    public void setTheme(int themeId){

    }

    public void attachBaseContext(Context context){

    }

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void setUiMode(Gravity uiMode);

    public abstract StateListAnimator getActionBar();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void installViewFactory();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);

    public abstract void invalidateOptionsMenu();

    public static int getDefaultNightMode(){
        return defaultNightMode;
    }

    static void register(Dialog dialog){
        final Object synLock = lock;
        synchronized (synLock){
            // Removing first keeps at most one entry per dialog, so registering the same dialog
            // twice still leaves a single reference.
            removeFromList(dialog);
            activeDialogs.add(new WeakReference<Dialog>(dialog));
        }
    }

    static void unregister(Dialog dialog){
        final Object synLock = lock;
        synchronized (synLock){
            removeFromList(dialog);
        }
    }

    // drops the given dialog and any cleared references
    private static void removeFromList(Dialog dialog){
        // Taking the lock again from register or unregister is allowed because Java monitors are
        // reentrant.
        final Object synLock = lock;
        synchronized (synLock){
            final Iterator<WeakReference<Dialog>> iterator = activeDialogs.iterator();
            while(iterator.hasNext()) {
                final WeakReference<Dialog> iteratorRef = iterator.next();
                final Dialog iteratorObject = iteratorRef.get();
                if (iteratorObject == dialog || iteratorObject == null) {
                    iterator.remove();
                }
            }
        }
    }
}
