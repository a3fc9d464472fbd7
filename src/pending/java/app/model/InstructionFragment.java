/*
 * Shows a step screen whose own content view is swapped, at creation, for an instruction layout,
 * and keeps a text view in that layout updated from the presenter's status observable. On each
 * update a base message is shown, extended with a second string once the state is complete.
 * Observers are registered in onViewCreated and again in every onResume. setTitle also writes into
 * the same text view, so whichever of a title or a status update comes last is what the user sees.
 */
package app.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public final class InstructionFragment extends StepFragment {
    private TextView instructionText;

    public static Comparable newInstance() {
        return new InstructionFragment();
    }

    @Override
    public final int getMessageRes() {
        return 2131886584;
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
    public final boolean showsActionBar() {
        return true;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public final int getTitleRes() {
        return 2131887917;
    }

    @Override
    public final int getHomeIconRes() {
        return -1;
    }

    @Override
    public final ScreenHost.Callbacks getCallbacks() {
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() must already return the root here; its parent is cast to LinearLayout, so any
        // other container type throws ClassCastException.
        view = this.getView();
        LinearLayout parent = (LinearLayout)view.getParent();
        // The index must be read before removeView, since afterwards the view is no longer a child
        // and indexOfChild would not find it.
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        // Replaces the default content with the instruction layout at the same position
        View instructionView = LayoutInflater.from(this.getContext()).inflate(2131558733, (ViewGroup)null);
        this.instructionText = (TextView)instructionView.findViewById(R.id.instructionText);
        parent.addView(instructionView, index);
        StatusObserver observer = new StatusObserver();
        this.presenter.getObservable().observe(observer);
    }

    @Override
    public final void onResume() {
        super.onResume();
        StatusObserver observer = new StatusObserver();
        this.presenter.getObservable().observe(observer);
    }

    @Override
    public final void setTitle(String title) {
        super.setTitle(title);
        TextView text = this.instructionText;
        // instructionText stays null until onViewCreated has run, so a title set earlier only
        // reaches the superclass.
        if (text != null) {
            text.setText(title);
        }

    }

    final class StatusObserver implements StatusObservable.Observer {
        private InstructionFragment owner;

        private StatusObserver() {
            this.owner = InstructionFragment.this;
        }

        @Override
        public final void onUpdate(ToolbarCallbacks callbacks) {
            // The base message is always set; for a complete state the second string is appended
            // directly, with no separator.
            String message = this.owner.getString(2131886582);
            if (this.owner.isComplete(callbacks.getState())) {
                StringBuilder builder = new StringBuilder();
                builder.append(message);
                builder.append(this.owner.getString(2131886583));
                message = builder.toString();
            }

            if (this.owner.instructionText != null) {
                this.owner.instructionText.setText(message);
            }

        }
    }
}
