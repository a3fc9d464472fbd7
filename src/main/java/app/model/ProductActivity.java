/*
 * Last signup screen: shows a next-step fragment for the product named in the intent and opens the
 * identification or more-info dialog on request. On done, or on back while the fragment shows, it
 * leaves for MainActivity or LauncherActivity3, depending on whether the session settings return
 * any entries. The intent's AI-identification flag is passed to the identification dialog.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

public class ProductActivity extends BottomNavActivity implements SignupCompleteNextStepFragment.Listener {

    /**
     * Read from the intent on every onCreate rather than from saved state.
     */
    private boolean hasAiIdentification;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundleExtra = getIntent().getExtras();
        String string = bundleExtra.getString("EXTRA_PRODUCT_NAME");
        this.hasAiIdentification = bundleExtra.getBoolean("EXTRA_HAS_AI_IDENTIFICATION");
        if (bundle == null) {
            // The same tag is looked up in onBackPressed, so the two must match.
            addFragment((Comparable) SignupCompleteNextStepFragment.newInstance(string), "SINGUP_COMPLETE");
        }
    }

    @Override
    public final void onStartIdentification() {
        showDialogFragment(SignupCompleteFragment.newInstance(this.hasAiIdentification));
    }

    @Override
    public final void onShowMoreInfo() {
        showDialogFragment(SignupCompleteFragment2.newInstance());
    }

    @Override
    public final void onDone() {
        openStartScreen();
    }

    @Override
    public void onBackPressed() {
        SignupCompleteNextStepFragment signupCompleteNextStepFragment = (SignupCompleteNextStepFragment) fragmentManager().findFragmentByTag("SINGUP_COMPLETE");
        // Back gets the default handling when the fragment is missing or not showing; while it
        // shows, back goes to the start screen.
        if (signupCompleteNextStepFragment == null || !signupCompleteNextStepFragment.isShowing()) {
            super.onBackPressed();
        } else {
            openStartScreen();
        }
    }

    private void openStartScreen() {
        try {
            LocaleContextWrapper accountStore = getSession().getSettings().delegate;
            List list;
            // The accounts are fetched through a reflective call; unwrap the invocation's cause
            try {
                // The resolved class must have a public write(boolean) method; it gets false as
                // its only argument, and its return value is cast to a List.
                Object[] args = {false};
                list = (List) ((Class) ClassResolver.resolve(Color.green(0) + 4,
                        693 - Gravity.getAbsoluteGravity(0, 0),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                        .getMethod("write", boolean.class).invoke(accountStore, args);
            } catch (Throwable e) {
                // Reflection wraps the callee's exception in an InvocationTargetException, so its
                // cause is rethrown; a throwable with no cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Sorts the returned list in place, which requires its elements to be mutually
            // Comparable.
            Collections.sort(list);
            // An empty list leads to LauncherActivity3.
            Intent intent = new Intent(this, list.size() > 0 ? MainActivity.class : LauncherActivity3.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves the method unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // method never returns normally.
        throw (T) thrown;
    }
}
