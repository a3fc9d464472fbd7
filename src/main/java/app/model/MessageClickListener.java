package app.model;

import android.view.View;

// A tap on the transfer form's message fills the form from it (or asks to follow its link first).
public final class MessageClickListener implements View.OnClickListener {
    private final TransferFormFragment fragment;

    public MessageClickListener(TransferFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.applyPrefill();
    }
}
