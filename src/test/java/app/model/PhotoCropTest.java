/*
 * openCropScreen saves a 300 x 200 bitmap as "photo" in the sessionData store and starts
 * PhotoCropActivity with an EditState that names it and gives a rotation. It then idles the main
 * looper so the crop fragment can load the photo. The tests read the crop frame through CropEdge's
 * static getters and check the EditState and the saved bitmap that come back. They also check the
 * size of the turned bitmap, the dialog for a photo that is too small, and the card image on
 * CreateAccountActivity's review screen. NATIVE graphics mode gives real bitmap sizes and pixel
 * values.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import nl.snsbank.snsbankieren.R;

/** A picked photo is framed at the overlay's ratio, and the confirmed crop is saved and returned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class, qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropTest {

    /** The crop screen on a saved 300 x 200 photo. */
    private static PhotoCropActivity openCropScreen(Context context, int rotation) {
        // The bitmap has to be saved before the activity is built, because the EditState names it
        // only by "photo".
        ImageStorage.saveBitmap(context, Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), "sessionData", "photo");
        EditState state = new EditState();
        state.imageName = "photo";
        state.rotation = rotation;
        Intent intent = new Intent(context, PhotoCropActivity.class).putExtra("EXTRA_EDIT_STATE", state);
        PhotoCropActivity activity = Robolectric.buildActivity(PhotoCropActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void confirmedCropIsTheLargestSquareOfThePhoto() {
        // AsyncTask work now runs right away on the calling thread, so saving the crop is done
        // before the result is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        PhotoCropActivity activity = openCropScreen(context, 0);

        // the 24 x 24 overlay makes the frame square: 200 x 200, centred on the 300 x 200 photo
        assertEquals(200f, CropEdge.getCropWidth(), 0.5f);
        assertEquals(200f, CropEdge.getCropHeight(), 0.5f);

        // the action bar's edit item picks another photo
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_action_edit));
        // Request code 5 marks the photo pick; the refused-photo test feeds its result back with
        // that same code.
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // The next button confirms the crop, and idling the looper lets the save and the finish
        // complete.
        activity.findViewById(R.id.view_signup_normal_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        EditState cropped = result.getParcelableExtra("EXTRA_RESULT_EDIT_STATE");
        // A 200-wide frame centred on a 300-wide photo starts at (300 - 200) / 2 = 50 and ends at
        // 50 + 200 = 250.
        assertEquals(50f, cropped.bitmapRect.left, 0.5f);
        assertEquals(250f, cropped.bitmapRect.right, 0.5f);
        // The saved image is found through the name returned in the result and loaded with a 640
        // size argument and a null last argument.
        Bitmap saved = ImageStorage.loadBitmap(context, "sessionData", result.getStringExtra("EXTRA_RESULT_CROPPED_IMAGE_NAME"), 640, null);
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    // Back from the back stack the view is made again without a new attach
    @Test
    public void editItemStillPicksAPhotoAfterTheBackStack() {
        PhotoCropActivity activity = openCropScreen(RuntimeEnvironment.getApplication(), 0);
        FragmentManager manager = activity.getSupportFragmentManager();
        int container = manager.findFragmentByTag("FRAGMENT_COMPOSE").getId();
        // The crop fragment is replaced and the change goes on the back stack; popping it brings
        // the crop fragment back with a newly made view.
        manager.beginTransaction().replace(container, new Fragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        manager.popBackStackImmediate();

        // After the pop, the edit item still starts the pick with code 5.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_action_edit));
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cropReopenedWithAQuarterTurnShowsThePhotoTurned() {
        // With a rotation of 90, the 300 x 200 photo becomes 200 wide and 300 high, the two sides
        // swapped.
        PhotoCropActivity activity = openCropScreen(RuntimeEnvironment.getApplication(), 90);
        CropImageFragment fragment = (CropImageFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_COMPOSE");
        assertEquals(200, fragment.cropImageView.bitmap.getWidth());
        assertEquals(300, fragment.cropImageView.bitmap.getHeight());
    }

    @Test
    public void photoSmallerThanTheOverlayIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        ImageStorage.saveBitmap(context, Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888), "sessionData", "small");
        // EXTRA_PICK starts the screen in picking mode, without an EditState.
        Intent intent = new Intent(context, PhotoCropActivity.class).putExtra("EXTRA_PICK", true);
        PhotoCropActivity activity = Robolectric.buildActivity(PhotoCropActivity.class, intent).setup().get();

        // The Uri points at the "small" file in the sessionData directory, as a picker would
        // return it.
        Uri picked = Uri.fromFile(new File(ImageStorage.getDirectory(context, "sessionData", false), "small"));
        // The result is fed in with request code 5, as if the picker had come back with the 20 x
        // 30 photo.
        activity.onActivityResult(5, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();

        // neither way round does 20 x 30 hold the 24 x 24 overlay
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("De foto is te klein. Maak een foto met meer pixels.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the refusal no crop fragment has been added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_COMPOSE"));
    }

    // The design review shows the saved photo through the card frame, not a grey square
    @Test
    public void designReviewShowsTheCroppedPhoto() {
        Context context = RuntimeEnvironment.getApplication();
        // A plain red 200 x 200 image makes any grey or placeholder pixel easy to spot.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ImageStorage.saveBitmap(context, photo, "sessionData", "card");
        ApplicantData data = new ApplicantData();
        data.type = ApplicantType.MEDE_REKENINGHOUDER;
        Applicant coHolder = new Applicant();
        coHolder.type = ApplicantType.MEDE_REKENINGHOUDER;
        coHolder.cardImageName = "card";
        data.addApplicant(coHolder, new AccountInfo());
        CreateAccountActivity activity = Robolectric.buildActivity(CreateAccountActivity.class,
                new Intent(context, CreateAccountActivity.class).putExtra("EXTRA_CREATE_ACCOUNT_DATA", data)).setup().get();
        // onNextPressed moves the form on to the design review, and idling the looper lets the
        // card image load.
        activity.onNextPressed();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView card = activity.findViewById(R.id.view_signup_card_image);
        int centre = ((BitmapDrawable) card.getDrawable()).getBitmap().getPixel(100, 100);
        // A grey pixel has red and green close to each other, so red above 240 together with green
        // below 16 holds only when the saved red photo shows through.
        assertTrue(Color.red(centre) > 240 && Color.green(centre) < 16);
    }
}
