/*
 * Shows a camera preview for one document side, captures a photo, stores it encrypted and reports
 * it to the host activity. The document type and screen size arrive through the arguments built by
 * newInstance and are read in onCreate. onViewCreated uses them to size the document frame and to
 * pick the instruction text, the example image and, for some types, an info dialog. The preview is
 * added on each resume and removed on each pause. When a picture is taken, the callback
 * downsamples the JPEG, writes it encrypted under a random file name and passes the type, file
 * name and key to the PictureSaver the host implements.
 */
package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera.PictureCallback;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.UUID;

import nl.snsbank.snsbankieren.R;

public final class CameraScanFragment extends BaseFragment {

	/**
	 * Which document side is being scanned. It selects the layout ratio, instruction image and
	 * dialog in onViewCreated, and it is passed back with each saved picture.
	 */
	private DocumentType2 scanType;
	private PictureSaver saver;
	/**
	 * Screen size from the arguments, handed to FormatUtils.applyLayout to size the document area.
	 */
	private int screenWidth;
	private int screenHeight;
	CameraPreview cameraPreview;
	ImageButton takePictureButton;

	/**
	 * Packs the document type and screen size into the arguments bundle under the same keys
	 * readArguments reads, so the values survive the system recreating the fragment.
	 */
	public static CameraScanFragment newInstance(DocumentType2 doc, final int width, final int height) {
		CameraScanFragment fragment = new CameraScanFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable("EXTRA_SCAN_TYPE", doc);
		arguments.putInt("EXTRA_SCREEN_WIDTH", width);
		arguments.putInt("EXTRA_SCREEN_HEIGHT", height);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public final void onAttach(final Context androidContext) {
		super.onAttach(androidContext);
		// The host activity must implement PictureSaver; any other host makes this cast throw
		// ClassCastException when the fragment attaches.
		saver = (PictureSaver)androidContext;
	}

	@Override
	public final void onDetach() {
		// Cleared on detach so the fragment keeps no reference to the old activity.
		saver = null;
		super.onDetach();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads from the arguments rather than from savedInstanceState, so the values come from
		// what newInstance stored.
		readArguments(getArguments());
	}

	@Override
	public final void readArguments(Bundle savedInstanceState) {
		super.readArguments(savedInstanceState);
		if(savedInstanceState != null) {
			scanType = (DocumentType2)savedInstanceState.getParcelable("EXTRA_SCAN_TYPE");
			screenWidth = savedInstanceState.getInt("EXTRA_SCREEN_WIDTH");
			screenHeight = savedInstanceState.getInt("EXTRA_SCREEN_HEIGHT");

		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		//Save the current scanType
		outState.putParcelable("EXTRA_SCAN_TYPE", scanType);
		super.onSaveInstanceState(outState);


	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Set the scanInstruction to the scanType
		final TextView scanInstruction = (TextView) view.findViewById(R.id.scan_instruction_textView);
		final ImageView scan_info_image = (ImageView) view.findViewById(R.id.scan_info_image);
		final LinearLayout documentView = (LinearLayout) view.findViewById(R.id.documentArea);
		ProgressBar scanProgress = (ProgressBar) view.findViewById(R.id.scanProgress);
		scanProgress.setVisibility(View.GONE);
		takePictureButton = (ImageButton) view.findViewById(R.id.activity_take_picture_button);

		// Passport photos get a different aspect ratio from the card-shaped documents, and every
		// other type uses the second ratio.
		if(scanType == DocumentType2.PASSPORT_PHOTO) {

			FormatUtils.applyLayout(1.4204545454545454, documentView, 28, null, screenWidth, screenHeight);
		}
		else  {

			FormatUtils.applyLayout(1.585772508336421, documentView, 38, null, screenWidth, screenHeight);
		}
		if( scanType == DocumentType2.IDCARD_FRONT) {
			scanInstruction.setText("Maak een foto. Zorg dat het volledige ID-bewijs goed leesbaar is op de foto.");
			scan_info_image.setImageResource(2131231302);
				{
				final HostActivity context = getHostActivity();
				final int title = 2131887074;
				final int message = 2131887073;
				// DialogHelper returns a builder with either a platform builder or a compat
				// builder set, so the button goes on whichever one is present. A null listener
				// means the button only closes the dialog.
				final DialogHelper.DialogBuilder dialog = DialogHelper.create(context, title, message, true);
				if (dialog.platformBuilder != null) {
					dialog.platformBuilder.setPositiveButton(2131887726, null);
				} else {
					dialog.compatBuilder.setPositiveButton(2131887726, null);
				}
				DialogHelper.show(context, dialog);
			}
		} else if (scanType == DocumentType2.DRIVERS_LICENSE_FRONT) {
			scanInstruction.setText("Maak een foto. Zorg dat het volledige ID-bewijs goed leesbaar is op de foto.");
			scan_info_image.setImageResource(2131231384);
				{
				final HostActivity context = getHostActivity();
				final int title = 2131887072;
				final int message = 2131887071;
				final DialogHelper.DialogBuilder dialog = DialogHelper.create(context, title, message, true);
				if (dialog.platformBuilder != null) {
					dialog.platformBuilder.setPositiveButton(2131887726, null);
				} else {
					dialog.compatBuilder.setPositiveButton(2131887726, null);
				}
				DialogHelper.show(context, dialog);
			}
		} else if (scanType == DocumentType2.DRIVERS_LICENSE_BACK) {
			scanInstruction.setText("Maak een foto. Zorg dat het volledige ID-bewijs goed leesbaar is op de foto.");
			scan_info_image.setImageResource(2131231383);
				{
				final HostActivity context = getHostActivity();
				final int title = 2131887070;
				final int message = 2131887069;
				final DialogHelper.DialogBuilder dialog = DialogHelper.create(context, title, message, true);
				if (dialog.platformBuilder != null) {
					dialog.platformBuilder.setPositiveButton(2131887726, null);
				} else {
					dialog.compatBuilder.setPositiveButton(2131887726, null);
				}
				DialogHelper.show(context, dialog);
			}
		} else if (scanType == DocumentType2.PASSPORT_PHOTO) {
			scanInstruction.setText("Maak een foto. Zorg dat het volledige ID-bewijs goed leesbaar is op de foto.");
			scan_info_image.setImageResource(2131231364);
		} else if (scanType == DocumentType2.IDCARD_BACK_PHOTO) {
			scanInstruction.setText("Maak een foto. Zorg dat het volledige ID-bewijs goed leesbaar is op de foto.");
			scan_info_image.setImageResource(2131231301);
		}

		takePictureButton.setOnClickListener(new CaptureClickListener(this));
		takePictureButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs once per captured picture with the JPEG bytes from the camera.
	 */
	PictureCallback pictureCallback = new PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, android.hardware.Camera camera) {
			try {
				// Disabled first so a second capture can't start while this picture is being
				// decoded and stored.
				takePictureButton.setEnabled(false);

				//create a unique filename
				String fileName = UUID.randomUUID().toString() + ".jpg";
				// the encryption key comes from a class resolved at runtime
				byte[] encryptionKey;
				try {
					long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
					long uptime = SystemClock.uptimeMillis();
					encryptionKey = (byte[]) ((Class<?>) ClassResolver.resolve(
							4 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
							(uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 708,
							(char) (14728 - (Process.myPid() >> 22))))
							.getMethod("IconCompatParcelizer", int.class).invoke(null, new Object[]{16});
				} catch (Throwable e) {
					// Method.invoke wraps anything the target throws in an
					// InvocationTargetException, so the cause is rethrown to surface the original
					// error.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				HostActivity context = getHostActivity();
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Two-pass decode: the first pass reads only the dimensions, which
				// calculateSampleSize turns into a sample size for the 1920 limit. The second pass
				// then decodes the reduced bitmap without first building the full-resolution one.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);
				options.inSampleSize = ImageStorage.calculateSampleSize(options, 1920);
				options.inJustDecodeBounds = false;
				Bitmap temporalFullBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				// The file goes into the sessionData directory under the random UUID name, so
				// captures don't overwrite each other.
				File directory = new File(ImageStorage.getDirectory(context, "sessionData", true), fileName);
				ImageStorage.saveEncrypted(temporalFullBitmap, directory, encryptionKey);

				// Gets the raw captured bytes after the encrypted copy has been written. Errors
				// are unwrapped the same way as above.
				try {
					((Class<?>) ClassResolver.resolve(4 - (ViewConfiguration.getTapTimeout() >> 16),
							View.MeasureSpec.makeMeasureSpec(0, 0) + 709,
							(char) (14728 - TextUtils.getCapsMode("", 0, 0))))
							.getMethod("read", byte[].class).invoke(null, new Object[]{data});
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				// Reports only after the file is written, giving the host the name and key it
				// needs to read the image back.
				saver.save(scanType, fileName, encryptionKey);
			} catch (Throwable thrown) {
				// Any failure, checked or not, leaves the callback unchanged; rethrow lets it pass
				// through a method that declares no checked exceptions.
				throw rethrow(thrown);
			}
		}

		// rethrows checked exceptions unchanged
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// T is inferred as RuntimeException at the call site, so the compiler accepts throwing
			// a checked Throwable unchanged. The RuntimeException return type lets callers write
			// throw rethrow(...) so the compiler sees that the branch ends.
			throw (T) thrown;
		}

	};

	@Override
	public final void onResume() {
		super.onResume();

		FrameLayout preview = (FrameLayout)getView().findViewById(R.id.camera_preview);


		// A new preview is built on every resume. onPause removes it, so previews don't pile up in
		// the frame.
		this.cameraPreview = new CameraPreview(getHostActivity());

		preview.addView(cameraPreview);
	}

	@Override
	public final void onPause() {

		FrameLayout preview = (FrameLayout) getView().findViewById(R.id.camera_preview);
		preview.removeAllViews();
		super.onPause();
	}

	@Override
	public final int getTitleResId() {
		return 2131888108;
	}

	@Override
	public final int getLayoutResId() {
		return 2131558576;
	}

	/**
	 * Implemented by the host activity. It receives each stored picture with its document type,
	 * its file name in sessionData and the key used to encrypt it.
	 */
	public interface PictureSaver {
		void save(DocumentType2 scanType, String filename, byte[] encryptionKey);
	}
}
