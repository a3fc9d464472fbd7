/*
 * Dialog fragment asking the user to rate the app; its cancelable flag travels in the arguments
 * Bundle so it survives re-creation, and the host activity is taken as the Listener while the
 * fragment is attached.
 */
package app.model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import nl.snsbank.snsbankieren.R;

/**
 * Asks the user to rate the app; "rate" hands over to the host, which opens the store listing. The host exists only
 * to ask, so either answer closes it.
 */
public class StorePrompt extends Comparable {
    private Listener listener;

    public interface Listener {
        void onOpenStore();
    }

    /**
     * Use this factory rather than the constructor: onCreate reads EXTRA_CANCELABLE from the
     * arguments, and getArguments is null when none were set.
     */
    public static StorePrompt newInstance(boolean cancelable) {
        StorePrompt prompt = new StorePrompt();
        Bundle arguments = new Bundle();
        arguments.putBoolean("EXTRA_CANCELABLE", cancelable);
        prompt.setArguments(arguments);
        return prompt;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement Listener.
        this.listener = (Listener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(getArguments().getBoolean("EXTRA_CANCELABLE"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.store_prompt_title)
                .setMessage(R.string.store_prompt_message)
                .setPositiveButton(R.string.store_prompt_rate, (dialog, which) -> {
                    // The listener is called before the activity finishes, while the fragment is
                    // still attached and listener is therefore set.
                    listener.onOpenStore();
                    requireActivity().finish();
                })
                .setNegativeButton(R.string.store_prompt_later, (dialog, which) -> requireActivity().finish())
                .create();
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }
}
