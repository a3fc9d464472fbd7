/*
 * Configures a step screen with an action bar, no home icon and an emptied options menu. It fills
 * the instruction dialog with one of two texts, depending on whether the current state counts as
 * complete.
 */
package app.model;

import android.view.Menu;
import android.view.MenuInflater;

public final class ChoiceFragment extends StepFragment {
    public static Comparable newInstance() {
        return new ChoiceFragment();
    }

    @Override
    public final void populate(ToolbarCallbacks callbacks, InstructionDialogView dialogView) {
        // isComplete from StepFragment decides between the two text resources; a complete state
        // picks the first one.
        boolean complete = this.isComplete(callbacks.getState());
        int textRes;
        if (complete) {
            textRes = 2131886694;
        } else {
            textRes = 2131886693;
        }

        dialogView.setText(textRes);
    }

    @Override
    public final boolean showsActionBar() {
        return true;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558510;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after the super call removes whatever the superclass added, leaving this step
        // with no menu items.
        menu.clear();
    }

    @Override
    public final int getTitleRes() {
        return 2131887963;
    }

    @Override
    public final int getHomeIconRes() {
        return -1;
    }
}
