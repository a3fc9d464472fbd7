package app.model;

import android.view.View;

// The accept or decline button of the terms: the answer goes to the fragment's host.
public final class TermsAnswerListener implements View.OnClickListener {
    private final TermsFragment fragment;
    private final boolean accepted;

    public TermsAnswerListener(TermsFragment fragment, boolean accepted) {
        this.fragment = fragment;
        this.accepted = accepted;
    }

    @Override
    public void onClick(final View view) {
        fragment.new ActionListener(accepted).ComponentActivity$2(() -> new ContextHolder(view.getContext()));
    }
}
