/*
 * Shows the saved card design and lets the user go on or edit it. The image file name comes
 * through newInstance's arguments. onViewCreated sets the instruction text, loads the image from
 * the sessionData store onto a placeholder and wires the next and edit buttons. The host activity
 * must implement Listener, and the bitmap is detached from the view when the view is destroyed.
 */
package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import nl.snsbank.snsbankieren.R;

public final class DesignSavedFragment extends BaseFragment {

    Listener listener;
    private ImageView cardImage;
    /**
     * File name of the design image inside sessionData, used by loadCardImage.
     */
    public String imageName;

    public static DesignSavedFragment newInstance(final String imageName) {

        final DesignSavedFragment result = new DesignSavedFragment();

        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_IMAGE_NAME", imageName);
        result.setArguments(arguments);

        return result;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Listener, or this cast throws ClassCastException on
        // attach.
        listener = (Listener) context;
    }

    @Override
    public final void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the image name from the arguments that newInstance set.
        readArguments(getArguments());
    }

    @Override
    public final void onDestroyView() {
        // Drops the view's reference to the composed bitmap before the view goes away.
        if (cardImage != null)
            cardImage.setImageBitmap(null);
        super.onDestroyView();
    }

    @Override
    public final void readArguments(final Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        if (savedInstanceState != null) {
            imageName = savedInstanceState.getString("EXTRA_IMAGE_NAME");
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        outState.putString("EXTRA_IMAGE_NAME", imageName);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        InstructionDialogView instructionField = view.findViewById(R.id.instructionRelativeLayout);
        setupTitle();
        instructionField.setText("Je ontwerp is opgeslagen. Bekijk het resultaat van je persoonlijke pas. Ga verder om te bevestigen of bewerk je ontwerp.");

        cardImage = view.findViewById(R.id.view_signup_card_image);

        loadCardImage();

        Button next = view.findViewById(R.id.view_signup_next_button);
        next.setOnClickListener(new TransitionClickListener(this));
        Button edit = view.findViewById(R.id.view_signup_edit_button);
        edit.setOnClickListener(new CustomViewClickListener3(this));
    }

    /**
     * Loads the stored image scaled to the screen width, draws it on the placeholder drawable and
     * shows the composed result. It needs imageName to be set and must run after cardImage has
     * been assigned in onViewCreated.
     */
    public final void loadCardImage() {
        int width = CardImageUtils.Bitmaps.getScreenWidth(getHostActivity());
        HostActivity activity = getHostActivity();

        Bitmap cardImageBitmap = ImageStorage.loadBitmap(activity, "sessionData", imageName, width, null);

        Bitmap resized = CardImageUtils.Bitmaps.composeOnPlaceholder(activity, 2131231361, cardImageBitmap, true);
        // The loaded bitmap is recycled right after composing, so only the composed bitmap stays
        // in use.
        cardImageBitmap.recycle();

        cardImage.setImageBitmap(resized);
    }

    private void setButtonText(int textResId) {
        ((Button) getView().findViewById(R.id.view_signup_next_button)).setText(textResId);
    }

    @Override
    public final void setupButtons() {
        super.setupButtons();
        setButtonText(2131887158);
    }

    @Override
    public final int getTitleResId() {
        return 2131888084;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558552;
    }

    public interface Listener {
        void onConfirmDesign();
        void onEditDesign();
    }
}
