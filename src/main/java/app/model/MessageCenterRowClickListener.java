package app.model;

import android.content.Intent;
import android.view.View;

// The message center row of the message settings opens the MESSAGES tab.
public final class MessageCenterRowClickListener implements View.OnClickListener {
    private final SettingsFragment3 fragment;

    public MessageCenterRowClickListener(SettingsFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), MessagesActivity.class));
    }
}
