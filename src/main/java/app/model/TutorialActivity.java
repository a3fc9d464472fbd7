/*
 * Shows a titled slide tutorial inside a TutorialFragment. The static start methods pass a title
 * resource and a slide list to TutorialLauncher.launch, which stores them in the intent as
 * EXTRA_TITLE and EXTRA_TUTORIAL_SLIDES. onCreate reads the slides back and builds the fragment,
 * and onResume applies the title.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;

public final class TutorialActivity extends BottomNavActivity {
    private static TutorialLauncher tutorialHelper = new TutorialLauncher((byte) 0);

    @Override
    public final void onResume() {
        super.onResume();
        // The title is reapplied on every resume; if the extra is missing, resource id 0 is
        // passed.
        setTitle(getIntent().getIntExtra("EXTRA_TITLE", 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        app.ActionBarController actionBar = getActionBarController();
        if (actionBar != null) {
            actionBar.setHomeVisible(true);
        }
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("EXTRA_TUTORIAL_SLIDES");
        // A non-null bundle means the activity is being recreated, so the fragment is built only
        // on a fresh start. A missing slide list leaves the activity without a tutorial fragment.
        if (bundle == null && parcelableArrayListExtra != null) {
            TutorialFragment.Companion companion = TutorialFragment.Companion;
            Intrinsics.checkNotNullParameter(parcelableArrayListExtra, "");
            TutorialFragment tutorialFragment = new TutorialFragment();
            Bundle bundle2 = new Bundle();
            // The slides are copied into the fragment's own argument bundle under the same key the
            // intent uses.
            bundle2.putParcelableArrayList("EXTRA_TUTORIAL_SLIDES", parcelableArrayListExtra);
            tutorialFragment.setCheckable(bundle2);
            replaceFragment((Comparable) tutorialFragment);
        }
    }

    @Override
    public final boolean shouldShowBackButton() {
        return true;
    }

    public static final class TutorialLauncher {
        private TutorialLauncher() {
        }

        public TutorialLauncher(byte b) {
            this();
        }

        /**
         * The slides travel as a parcelable list extra, so TutorialSlide must implement
         * Parcelable.
         */
        static void launch(Context context, int i, ArrayList<TutorialSlide> arrayList) {
            Intent intent = new Intent(context, TutorialActivity.class);
            intent.putExtra("EXTRA_TITLE", i);
            intent.putParcelableArrayListExtra("EXTRA_TUTORIAL_SLIDES", arrayList);
            context.startActivity(intent);
        }
    }

    /** The tutorial the app opens by default: the first one. */
    public static final void start(Context context) {
        startFirstTutorial(context);
    }

    public static final void startFirstTutorial(Context context) {
        // A null context fails this check before any intent is built.
        Intrinsics.checkNotNullParameter(context, "");
        TutorialLauncher launcher = tutorialHelper;
        TutorialSlides slides = TutorialSlides.INSTANCE;
        // This passes the primary slides with their title resource; startSecondTutorial differs
        // only in its title resource and its use of the secondary slides.
        TutorialLauncher.launch(context, 2131888039, TutorialSlides.getPrimarySlides());
    }

    public static final void startSecondTutorial(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        TutorialLauncher launcher = tutorialHelper;
        TutorialSlides slides = TutorialSlides.INSTANCE;
        TutorialLauncher.launch(context, 2131888050, TutorialSlides.getSecondarySlides());
    }
}
