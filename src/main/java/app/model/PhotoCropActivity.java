/*
 * Lets the user pick or photograph an image, fits it to the minimum crop size and hands it to a
 * crop fragment, then renders the confirmed crop in the background and returns it as the activity
 * result. onCreate either opens the picker or shows the crop fragment for a given EditState.
 * onActivityResult decodes the image downsampled, applies its EXIF rotation, checks it against
 * cropBounds (turning it a quarter if only then it fits), saves it under a random name in
 * "sessionData" and loads it into a new or existing crop fragment. onCropConfirmed runs CropTask,
 * which checks the rendered crop again before saving it and finishing. The camera's output URI is
 * kept in saved state, so it survives recreation while another app has the focus.
 */
package app.model;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class PhotoCropActivity extends BottomNavActivity implements CropImageFragment.Listener {
    /**
     * Width (x) and height (y) of the overlay drawable; set on every onCreate, so it is ready
     * before any result arrives.
     */
    private Point cropBounds;
    /**
     * File URI handed to the camera app as its output; used when the result intent carries no data
     * URI.
     */
    private Uri photoUri;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("PHOTO_URI", photoUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("PHOTO_URI");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {

            // Precondition: the intent must have extras; a missing EditState means starting by
            // picking a photo.
            EditState editState = (EditState) getIntent().getExtras().getParcelable("EXTRA_EDIT_STATE");
            if (editState == null) {
                openImagePicker();
            } else {
                addFragment((Comparable) CropImageFragment.newInstance(editState), "FRAGMENT_COMPOSE");
            }
        }
        // The overlay drawable's size is the minimum size a photo must have
        Bitmap overlay = ImageStorage.decodeResource(this, 2131231360);
        // Only the overlay's dimensions are kept, so the bitmap is recycled right after they are
        // read.
        cropBounds = new Point(overlay.getWidth(), overlay.getHeight());
        overlay.recycle();
    }

    @Override
    public final void onCropConfirmed(EditState editState) {
        new CropTask().execute(editState);
    }

    @Override
    public final void onPickNewPhoto() {
        openImagePicker();
    }


    private void openImagePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        // With a cache directory, a temporary jpg is created and a chooser offers the document
        // picker plus a camera capture writing into it; without one, or if the file cannot be
        // created, only the picker starts and photoUri keeps its old value.
        if (ImageStorage.isDirectoryAvailable("cache")) {
            String uuid = UUID.randomUUID().toString();
            File file = null;
            try {
                file = File.createTempFile(uuid, ".jpg", new File(ImageStorage.getDirectory(this, "cache", true)));
            } catch (IOException e) {
                ErrorReporter.getInstance().report(e);
                // Request code 5 is the one onActivityResult handles.
                startActivityForResult(intent, 5);
                return;
            }
            photoUri = Uri.fromFile(file);
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            captureIntent.putExtra("output", photoUri);
            Intent chooser = Intent.createChooser(intent, "Kies je foto");
            // Adds the camera capture as an extra option beside the apps matching the picker
            // intent.
            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{captureIntent});
            startActivityForResult(chooser, 5);
            return;
        }
        startActivityForResult(intent, 5);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(2131887005);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // A camera given an output file may return no data URI, so the stored photoUri is
                // used instead.
                Uri data = intent != null ? intent.getData() : null;
                if (data == null) {
                    data = photoUri;
                }
                Bitmap bitmap = null;
                try {
                    if (data != null) {
                        // Two-pass decode: the first pass with inJustDecodeBounds reads only the
                        // size, calculateSampleSize sets inSampleSize from it and maxImageSize,
                        // then the second pass decodes the pixels; inScaled false turns off
                        // density scaling.
                        int maxSize = ImageStorage.maxImageSize();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        options.inScaled = false;
                        ImageStorage.decodeUri(this, data, options);
                        options.inSampleSize = ImageStorage.calculateSampleSize(options, maxSize);
                        options.inJustDecodeBounds = false;
                        Bitmap decoded = ImageStorage.decodeUri(this, data, options);
                        // A null decode shows an error, but bitmap stays null, so none of the
                        // steps below run.
                        if (decoded == null) {
                            showErrorDialog(2131887004, 2131887003);
                        }
                        bitmap = decoded;
                    } else {
                        showErrorDialog(2131887002, 2131887001);
                    }
                } catch (IOException e) {
                    ErrorReporter.getInstance().report(e);
                    showErrorDialog(2131887002, 2131887001);
                }
                if (bitmap != null) {
                    ExifInterface exif = ImageStorage.readExif(data);
                    if (exif != null) {
                        // A missing tag reads as 1, which takes the rotate-by-0 path; 0 skips the
                        // rotation entirely.
                        int attributeInt = exif.getAttributeInt("Orientation", 1);
                        // Orientation values 6, 3 and 8 turn the photo 90, 180 and 270 degrees;
                        // every other nonzero value rotates by 0.
                        if (attributeInt != 0) {
                            bitmap = ImageStorage.rotate(bitmap, attributeInt == 6 ? 90 : attributeInt == 3 ? 180 : attributeInt == 8 ? 270 : 0);
                        }
                    }
                    // Use the photo as is, or turned a quarter if only then it fits the crop bounds
                    Bitmap fitted = null;
                    // Example with bounds 600x400: a 500x700 photo fails as is (500 < 600), but
                    // the rotated check gives 500 >= 400 and 700 >= 600, so it is turned into a
                    // 700x500 copy.
                    if (!fitsCrop(new Point(bitmap.getWidth(), bitmap.getHeight()), false)) {
                        if (fitsCrop(new Point(bitmap.getWidth(), bitmap.getHeight()), true)) {
                            fitted = ImageStorage.rotate(bitmap, 90);
                        }
                    } else {
                        fitted = bitmap;
                    }
                    // The decoded bitmap is recycled whenever it is not the one kept: when a
                    // rotated copy replaced it, and when neither orientation fits.
                    if (fitted != bitmap) {
                        bitmap.recycle();
                    }
                    if (fitted != null) {
                        EditState editState = new EditState();
                        editState.imageName = UUID.randomUUID().toString();
                        ImageStorage.saveBitmap(this, fitted, "sessionData", editState.imageName);
                        // If a crop fragment is already shown, as after onPickNewPhoto, it gets a
                        // fresh EditState holding only the image name, its overlay edges reset and
                        // its bitmap reloaded, instead of a second fragment being added.
                        if (((CropImageFragment) fragmentManager().findFragmentByTag("FRAGMENT_COMPOSE")) == null) {
                            addFragment((Comparable) CropImageFragment.newInstance(editState), "FRAGMENT_COMPOSE");
                        } else {
                            CropImageFragment fragment = (CropImageFragment) fragmentManager().findFragmentByTag("FRAGMENT_COMPOSE");
                            EditState fragmentState = new EditState();
                            fragmentState.imageName = editState.imageName;
                            fragment.state = fragmentState;
                            fragment.overlayView.setInitialEdges(null);
                            fragment.loadBitmap();
                        }
                    } else {
                        showErrorDialog(2131887011, 2131887010);
                    }
                }
            } else if (((CropImageFragment) fragmentManager().findFragmentByTag("FRAGMENT_COMPOSE")) == null) {
                onBackPressed();
            }
        }
    }

    // When rotated, the photo's width is compared with the bounds' height and the other way round
    private boolean fitsCrop(Point point, boolean rotated) {
        // Both sides must reach the bounds, and equal sizes count as fitting.
        boolean fits = false;
        if (rotated) {
            if (point.x >= this.cropBounds.y && point.y >= this.cropBounds.x) {
                fits = true;
            }
            return fits;
        }
        if (point.y >= this.cropBounds.y && point.x >= this.cropBounds.x) {
            fits = true;
        }
        return fits;
    }


    private void showErrorDialog(int titleRes, int messageRes) {
        // The button gets a DismissClickListener4 only when no crop fragment is present; with one,
        // the button has no listener and only closes the dialog.
        DismissClickListener4 listener = ((CropImageFragment) fragmentManager().findFragmentByTag("FRAGMENT_COMPOSE")) == null ? new DismissClickListener4(this) : null;
        DialogHelper.DialogBuilder dialog = DialogHelper.create(this, titleRes, messageRes, true);
        AlertDialog.Builder builder = dialog.builder;
        if (builder != null) {
            builder.setPositiveButton(2131887726, listener);
        } else {
            dialog.compatBuilder.setPositiveButton(2131887726, listener);
        }
        DialogHelper.show(this, dialog);
    }

    /**
     * onPreExecute shows a progress dialog on the main thread, doInBackground renders and saves
     * the crop, and onPostExecute dismisses the progress and then shows an error or finishes with
     * the result.
     */
    final class CropTask extends AsyncTask<EditState, Void, CropResult> {
        private final PhotoCropActivity activity = PhotoCropActivity.this;

        private CropTask() {
        }

        @Override
        protected final CropResult doInBackground(EditState... editStates) {
            EditState editState = editStates[0];

            String imageName;
            // The rendered crop must still meet the bounds without rotation; otherwise nothing is
            // saved and the image name stays null.
            Bitmap bitmap = ImageStorage.render(activity, editState);
            CropResult result = new CropResult();
            result.editState = editState;
            if (activity.fitsCrop(new Point(bitmap.getWidth(), bitmap.getHeight()), false)) {
                imageName = UUID.randomUUID().toString();
                bitmap.getWidth();
                bitmap.getHeight();
                ImageStorage.saveBitmap(activity, bitmap, "sessionData", imageName);
            } else {
                imageName = null;
            }
            result.croppedImageName = imageName;
            return result;
        }

        @Override
        protected final void onPostExecute(CropResult result) {
            super.onPostExecute(result);
            DialogHelper.dismissProgress(activity, false);
            // A null or empty name means the crop was too small; an error dialog shows and the
            // activity stays open for another try.
            Boolean noImage = Boolean.valueOf(result.croppedImageName == null || result.croppedImageName.isEmpty());
            if (noImage.booleanValue()) {
                PhotoCropActivity host = activity;
                DialogHelper.DialogBuilder dialog = DialogHelper.create(host, 2131887009, 2131887008, true);
                AlertDialog.Builder builder = dialog.builder;
                if (builder != null) {
                    builder.setPositiveButton(2131887726, null);
                } else {
                    dialog.compatBuilder.setPositiveButton(2131887726, null);
                }
                DialogHelper.show(host, dialog);
                return;
            }
            Intent intent = new Intent();
            // The caller receives the name under which the crop was saved in "sessionData", along
            // with the edit state that produced it.
            intent.putExtra("EXTRA_RESULT_CROPPED_IMAGE_NAME", result.croppedImageName);
            intent.putExtra("EXTRA_RESULT_EDIT_STATE", result.editState);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            PhotoCropActivity host = activity;
            DialogHelper.showProgress(host, host.getString(2131887708), host.getString(2131887730));
        }
    }

    /**
     * Carries the saved crop's name (null when too small) and its edit state from the background
     * thread to onPostExecute.
     */
    static final class CropResult {
        public String croppedImageName;
        public EditState editState;

        private CropResult() {
        }
    }
}
