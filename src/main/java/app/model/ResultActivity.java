/*
 * Base for scan screens that return a typed result. On first creation it installs the fragment
 * from createPresenter, and the fragment can switch screens through showScreen. A scanned code is
 * tracked as a success event, and deliverResult then hands the model to the subclass. A back press
 * is tracked as cancelled after the normal back handling has run.
 */
package app.model;

import android.content.ContentValues;
import android.os.Bundle;

public abstract class ResultActivity<T> extends BottomNavActivity implements ScanFragmentBase.Listener<T>, ScanFragmentBase.Host {

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Skipped after a recreation, so no second presenter is installed.
        if (savedInstanceState == null) {
            replaceFragment (createPresenter ());
        }
    }

    protected abstract void deliverResult(T model);

    @Override
    public final void showScreen (androidx.fragment.app.Fragment fragment) {
        replaceFragment (fragment);
    }

    @Override
    public final void onCodeScanned (ScanFragmentBase.ScanType presenter, T model) {
        // The success event is sent before deliverResult, because a subclass may finish the
        // activity there.
        Tracker.PageTracker.setPageName (this, 2131887547);
        ContentValues extras = Tracker.PageTracker.buildValues ();
        extras.put ("EVENT", "success");
        Tracker.PageTracker.send (this, extras);
        deliverResult(model);
    }

    @Override
    public void onActionHandled (String intentAction, boolean intentProcessed){

    }

    @Override
    public void onBackPressed () {
        // Normal back handling runs first. The cancelled event is sent afterwards in every case.
        super.onBackPressed ();
        Tracker.PageTracker.setPageName (this, 2131887547);
        ContentValues extras = Tracker.PageTracker.buildValues ();
        extras.put ("EVENT", "cancelled");
        Tracker.PageTracker.send (this, extras);
    }

    @Override
    public void onDismissed () {

    }

    protected abstract ScanFragmentBase createPresenter();

}
