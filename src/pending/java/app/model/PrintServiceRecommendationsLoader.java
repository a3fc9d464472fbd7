/*
 * Finds items in a frame by turning it into a bitmap and passing that bitmap, rotation-cleared
 * metadata and a region holder to the tuner adapter. It then regroups the returned states by group
 * id into AppStateList values keyed by that id. A frame bitmap is used as is; otherwise the raw
 * buffer goes through a JPEG round trip. Clearing the listener also releases the adapter.
 */
package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Detector that runs the tuner adapter on a frame and groups the found states into lists.
 */
public final class PrintServiceRecommendationsLoader extends PrintServicesLoader<AppStateList> {
    /**
     * The TunerAdapter that does all of our detecting.
     */
    private final TunerAdapter tunerAdapter;

    /**
     * Always throws, so every instance comes from a constructor that takes an adapter.
     */
    private PrintServiceRecommendationsLoader() {
        throw new IllegalStateException("Default constructor called");
    }

    private PrintServiceRecommendationsLoader(final TunerAdapter adapter) {
        tunerAdapter = adapter;
    }

    @Override
    public SparseArray<AppStateList> detect(final PrintJobInfo frame) {
        // The region holder is built before any frame check and handed to the adapter with the
        // bitmap.
        RadioManager manager = new RadioManager(new Rect());

        if (frame != null) {
            KeyphraseMetadata metadata = KeyphraseMetadata.fromFrame(frame);
            Bitmap bitmap;
            // A supplied bitmap takes priority over imageData, so the JPEG conversion below runs
            // only for buffer-only frames.
            if (frame.bitmap != null) {
                bitmap = frame.bitmap;
            } else {
                // Build a bitmap from the raw image data.
                PrintJobInfo.ActionBar info = frame.actionBar;
                Bitmap source = frame.bitmap;
                ByteBuffer buffer;
                if (source != null) {
                    if (source == null) {
                        buffer = null;
                    } else {
                        int sourceWidth = source.getWidth();
                        int sourceHeight = frame.bitmap.getHeight();
                        int pixelCount = sourceWidth * sourceHeight;
                        int[] pixels = new int[pixelCount];
                        frame.bitmap.getPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
                        byte[] luminance = new byte[pixelCount];
                        for (int index = 0; index < pixelCount; index++) {
                            luminance[index] =
                                    (byte) (Color.red(pixels[index]) * 0.299f + Color.green(pixels[index]) * 0.587f +
                                            Color.blue(pixels[index]) * 0.114f);
                        }

                        buffer = ByteBuffer.wrap(luminance);
                    }
                } else {
                    buffer = frame.imageData;
                }

                // A frame with neither a bitmap nor imageData fails here with a
                // NullPointerException.
                if (buffer == null) {
                    throw new NullPointerException("null reference");
                }

                int format = info.format;
                int width = metadata.width;
                int height = metadata.height;
                byte[] data;
                // The backing array is reused only when it is reachable and starts at offset 0;
                // otherwise the bytes are copied out into a new array sized to the buffer's
                // capacity.
                if (buffer.hasArray() && buffer.arrayOffset() == 0) {
                    data = buffer.array();
                } else {
                    data = new byte[buffer.capacity()];
                    buffer.get(data);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The bytes are read in the frame's own format, NV21 when set through the builder,
                // at the size taken from the derived metadata. They are compressed whole at
                // quality 100 and then decoded, which yields a Bitmap.
                new YuvImage(data, format, width, height, null)
                        .compressToJpeg(new Rect(0, 0, width, height), 100, stream);
                byte[] jpeg = stream.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            }

            if (bitmap == null) {
                throw new NullPointerException("null reference");
            }

            Bitmap rotatedBitmap = UsbDevice.applyRotation(bitmap, metadata);
            if (!manager.region.isEmpty()) {
                // Map the region into the rotated coordinate space.
                Rect region = manager.region;
                int frameWidth = frame.actionBar.width;
                int frameHeight = frame.actionBar.height;
                int rotation = metadata.rotation;
                // The frame size here comes from frame.actionBar. Example for a 640x480 frame and
                // region (10,20,110,70): rotation 1 gives (410,10,460,110), rotation 2 gives
                // (530,410,630,460), and rotation 3 gives (20,530,70,630). Any other rotation
                // value leaves the region unchanged.
                if (rotation == 1) {
                    region = new Rect(frameHeight - region.bottom, region.left, frameHeight - region.top, region.right);
                } else if (rotation == 2) {
                    region = new Rect(frameWidth - region.right, frameHeight - region.bottom,
                            frameWidth - region.left, frameHeight - region.top);
                } else if (rotation == 3) {
                    region = new Rect(region.top, frameWidth - region.right, region.bottom, frameWidth - region.left);
                }
                manager.region.set(region);
            }
            // The bitmap is already rotated at this point, so the adapter receives metadata with
            // rotation 0.
            metadata.rotation = 0;

            NanoAppState[] states = tunerAdapter.detect(rotatedBitmap, metadata, manager);
            SparseArray<SparseArray<NanoAppState>> groups = new SparseArray<>();

            // SparseArray.append falls back to put for keys that are not increasing. A later state
            // with the same groupId and indexInGroup therefore replaces the earlier one, and an
            // empty states array yields an empty result.
            for (NanoAppState state : states) {
                SparseArray<NanoAppState> group = groups.get(state.groupId);
                if (group == null) {
                    group = new SparseArray<>();
                    groups.append(state.groupId, group);
                }
                group.append(state.indexInGroup, state);
            }

            // SparseArray keeps its keys sorted, so the result lists group ids in ascending order.
            SparseArray<AppStateList> result = new SparseArray<>(groups.size());
            for (int i = 0; i < groups.size(); i++) {
                result.append(groups.keyAt(i), new AppStateList(groups.valueAt(i)));
            }

            return result;
        }

        // A null frame is rejected with IllegalArgumentException.
        throw new IllegalArgumentException("No frame supplied.");
    }

    @Override
    public boolean read() {
        return tunerAdapter.read();
    }

    @Override
    public void clearListener() {
        // The listener is cleared under the lock first, and only then is the adapter released.
        super.clearListener();
        tunerAdapter.release();
    }

    /**
     * The byte argument only selects this public overload and is ignored.
     */
    public PrintServiceRecommendationsLoader(TunerAdapter adapter, byte unused) {
        this(adapter);
    }

    public static final class Activity {
        public Context context;
        public TunerCallbackAdapter callbackAdapter;

        public Activity(Context context) {
            this.context = context;
            // Each Activity gets its own new TunerCallbackAdapter.
            this.callbackAdapter = new TunerCallbackAdapter();
        }
    }
}
