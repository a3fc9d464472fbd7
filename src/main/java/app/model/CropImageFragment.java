/*
 * Shows one stored photo in a crop view with a fixed aspect ratio. The user can rotate it in
 * 90-degree steps or ask the hosting activity for a new photo. The EditState comes from saved
 * state or the newInstance arguments in onCreate. onViewCreated sets up the crop view from the
 * state's edges and rotation and loads the bitmap from "sessionData" storage under the state's
 * image name. Rotation changes that same state object, and onSaveInstanceState writes it back. The
 * activity must implement Listener, which onAttach casts to.
 */
package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import nl.snsbank.snsbankieren.R;

/**
 * CropImageFragment wraps the custom image view to crop a photo.
 */
public final class CropImageFragment extends BaseFragment {

    public interface Listener {
        void onCropConfirmed(EditState state);

        void onPickNewPhoto();
    }

    /**
     * Set from the activity in onAttach and cleared in onDetach; the menu and click handlers use
     * it while attached.
     */
    Listener listener;

    // ------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // ------------------------------------------------------------------------------------------------------------

    public EditState state;

    /**
     * Null until onViewCreated, which is why loadBitmap and onDestroy check it.
     */
    CropImageView cropImageView;

    public ImageOverlayView overlayView;

    // ------------------------------------------------------------------------------------------------------------
    // FACTORY METHODS
    // ------------------------------------------------------------------------------------------------------------

    /**
     * Instantiate a new fragment for the crop of one of the user's photos
     *
     * @param state previous state
     * @return      instance
     */
    public static CropImageFragment newInstance(EditState state) {
        final CropImageFragment instance     = new CropImageFragment();
        final Bundle            args         = new Bundle();
        // The state travels in the arguments, so a fresh fragment gets it in onCreate before its
        // view is built.
        args.putParcelable("EXTRA_EDIT_STATE", state);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the arguments through BaseFragment's onCreate only; the state and the bitmap are
        // already set by onCreate and onViewCreated.
        super.onCreate(getArguments());
        // The rotate and edit items only appear once options-menu support is switched on here.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first start there is no saved state, and the view, made before onActivityCreated,
        // needs the state from the arguments.
        if (null == savedInstanceState) {
            savedInstanceState = getArguments();
        }
        // State must be non-null by onViewCreated, which reads state.edges without a check.
        if (null != savedInstanceState) {
            state = savedInstanceState.getParcelable("EXTRA_EDIT_STATE");
            // Before onViewCreated cropImageView is still null, so this call returns without work;
            // the bitmap is really loaded in onViewCreated.
            loadBitmap();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putParcelable("EXTRA_EDIT_STATE", state);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // An activity that does not implement Listener fails here with ClassCastException.
        listener = (Listener) context;
    }

    // ------------------------------------------------------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------------------------------------------------------

    @Override
    public final void onDetach() {
        // Cleared on detach, not with the view: a view made again from the back stack gets no new onAttach.
        listener = null;
        super.onDetach();
    }

    @Override
    public final void onDestroy() {
        if (null != cropImageView) {
            // Drops the view's reference to the loaded bitmap when the fragment is destroyed.
            cropImageView.setImageBitmap(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cropImageView = (CropImageView) view.findViewById(R.id.view_crop_image);

        cropImageView.setFixedAspectRatio(true);
        cropImageView.setGuidelines(0);

        // the overlay drawable only provides the aspect ratio of the crop area
        final Bitmap overlaySource = ImageStorage.decodeResource(getContext(), 2131231360);
        // The width and height are read before recycle(), because a recycled bitmap can no longer
        // be used; only these two numbers are kept.
        final Point overlaySize = new Point(overlaySource.getWidth(), overlaySource.getHeight());
        overlaySource.recycle();
        cropImageView.setAspectRatio(overlaySize.x, overlaySize.y);

        overlayView = (ImageOverlayView) cropImageView.findViewById(R.id.CropOverlayView);
        overlayView.setOverlayImage(2131231361);
        // Restores the crop rectangle saved in the state; after a rotation it is null, so the
        // overlay picks its own start.
        overlayView.setInitialEdges(state.edges);

        loadBitmap();

        // Applied after the bitmap is set so it acts on the loaded image; a stored rotation of 180
        // turns the fresh image by 180 degrees.
        cropImageView.rotateImage(state.rotation);

        Button button = (Button) view.findViewById(R.id.view_signup_normal_next_button);
        // The click listener gets this fragment, so it can reach the state and the listener.
        button.setOnClickListener(new CropClickListener(this));
    }

    public final void loadBitmap() {
        if (null != cropImageView) {
            // The sample size is computed with the same folder, image name and requested size as
            // the load below, and is kept in the state.
            final int reqSize = ImageStorage.getRequestedSize(getContext());
            state.sampleSize = ImageStorage.getSampleSize(getContext(),"sessionData",state.imageName, reqSize);

            Bitmap sampleBitmap = ImageStorage.loadBitmap(getContext(), "sessionData", state.imageName, reqSize, null);
            cropImageView.setImageBitmap(sampleBitmap);
        }
    }

    @Override
    public final void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131623946, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.menu_action_rotate_cw) {
            int rotation = state.rotation;
            // Adds 90 and wraps at 360: 0 becomes 90, and 270 becomes 0. The edges are cleared
            // because the old rectangle belongs to the previous orientation.
            state.rotation = (rotation + 90) % 360;
            state.edges = null;

            overlayView.setInitialEdges(null);
            // The view turns by 90 relative to its current angle, while state.rotation keeps the
            // absolute angle for the next rebuild.
            cropImageView.rotateImage(90);
            System.gc();
        } else
        if (item.getItemId() == R.id.menu_action_edit) {
            // Hands the choice of a new photo to the activity.
            listener.onPickNewPhoto();
        } else {
            // Any other item goes to the base class; the two handled items return true.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131887005);
    }

    @Override
    public final int getLayoutResId() { return 2131558550; }

    @Override
    public final int getTitleResId() { return 2131888081; }

}
