/*
 * Pairs a task that applies a load result to a host's chart state with a nested class of static
 * bitmap routines. In call(), a transient error removes the items and asks the renderer to retry.
 * Any other state adds the items, records a count when the state is OK, and requests a renderer
 * update once the queue is full. BitmapHelper crops, rotates, decodes and composites bitmaps,
 * sized by the available heap, and as a Runnable dispatches a ScreenUpdate for its stored
 * controller.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public final class LoadTask implements TaskScheduler.Task {
	public static final class BitmapHelper implements Runnable {
		public static final int RESOURCE_ID = 2131887697;

		private ScreenController store;

		public BitmapHelper(ScreenController store) {
			this.store = store;
		}

		public BitmapHelper() {}

		/**
		 * Crops the stored session image to crop.bounds after rotation, scaling the bounds by
		 * crop.scale divided by the decode sample size. Width and height come from rounded edges:
		 * left 10.4 and right 110.6 give 111 - 10 = 101, and with a factor of 0.5 the output is
		 * Math.round(50.5) = 51 pixels wide.
		 */
		public static Bitmap cropBitmap(Context context, RectParcel crop) {
			RectF bounds = crop.bounds;
			float left = bounds.left;
			float top = bounds.top;
			float width = (float) (Math.round(bounds.right) - Math.round(bounds.left));
			float height = (float) (Math.round(bounds.bottom) - Math.round(bounds.top));
			int sampleSize = app.model.ImageStorage.getSampleSize(context, "sessionData", crop.id, maxBitmapSize());
			float scaleLeft = crop.scale / sampleSize;
			float scaleTop = crop.scale / sampleSize;
			float scaleWidth = crop.scale / sampleSize;
			float scaleHeight = crop.scale / sampleSize;
			Bitmap source = app.model.ImageStorage.loadBitmap(context, "sessionData", crop.id, maxBitmapSize(), null);
			source.getWidth();
			source.getHeight();
			Bitmap rotated;
			if (crop.rotation != 0) {
				rotated = rotate(source, crop.rotation);
			} else {
				rotated = source;
			}

			if (rotated != source) {
				source.recycle();
				System.gc();
			}

			Matrix matrix = new Matrix();
			// Moves the crop's top-left corner to the output origin, so only the crop area lands
			// inside the result bitmap.
			matrix.postTranslate(-left * scaleLeft, -top * scaleTop);
			Bitmap result = Bitmap.createBitmap(Math.round(width * scaleWidth), Math.round(height * scaleHeight), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			canvas.drawBitmap(rotated, matrix, paint);
			rotated.recycle();
			System.gc();
			return result;
		}


		@SuppressWarnings("deprecation")
		public static Bitmap decodeResource(Context context, int resId) {
			try {
				InputStream stream = context.getResources().openRawResource(resId);
				Bitmap bitmap = BitmapFactory.decodeStream(stream);
				// the stream is closed reflectively; an IOException from close is only reported
				try {
					Method method = InputStream.class.getMethod("close", new Class[0]);
					method.invoke(stream, new Object[0]);
				} catch (Throwable throwable) {
					try {
						// Method.invoke wraps an exception thrown by close in an
						// InvocationTargetException, so the cause is unwrapped first. Only an
						// IOException is caught here; anything else goes to the outer catch.
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					} catch (IOException e) {
						CrashReporter.instance().logger.errors.report(Thread.currentThread(), e);
					}
				}

				return bitmap;
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}



		/**
		 * Reads EXIF data from the uri's file path and returns null after logging the uri and the
		 * error when reading fails.
		 */
		public static ExifInterface readExif(Uri uri) {
			try {
				ExifInterface exifInterface = new ExifInterface(uri.getPath());
				return exifInterface;
			} catch (IOException e) {
				CrashReporter.instance().logger.errors.log("uri", uri.toString());
				CrashReporter.instance().logger.errors.report(Thread.currentThread(), e);
			}
			return null;
		}


		/**
		 * Rotates with filtering, and when a new bitmap is produced the input is recycled, so the
		 * caller must not use the input afterwards.
		 */
		public static Bitmap rotate(Bitmap bitmap, int degrees) {
			Matrix matrix = new Matrix();
			matrix.postRotate(degrees);
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (rotated != bitmap)
				bitmap.recycle();
			return rotated;
		}

        public static int screenMaxDimension(Context context) {
            Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            return Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }

        /**
         * Gives the side of a square ARGB_8888 bitmap (4 bytes per pixel) that fits in half of the
         * heap left after reserving 41943040 bytes, capped at 4096, or -1 when the heap is below
         * the reserve. For a 67108864-byte heap: 25165824 / 8 = 3145728, square root 1773.
         */
        public static int maxBitmapSize() {
            long l = Runtime.getRuntime().maxMemory() - 41943040L;
            if (l < 0L)
                return -1;
            return (int)Math.min((long)Math.sqrt(l / 2L / 4L), 4096L);
        }

        public static Bitmap scaleResource(Context context, int resId, Bitmap bitmap, boolean stretch) {
            InputStream stream = context.getResources().openRawResource(resId);
            Bitmap image;
            try {
                image = BitmapFactory.decodeStream(stream);
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    CrashReporter.instance().logger.errors.report(Thread.currentThread(), e);
                }
            }
            int mWidth = image.getWidth();
            int mHeight = image.getHeight();
            boolean mLarger=(mWidth>= bitmap.getWidth() && mHeight>= bitmap.getHeight());
            Matrix matrix1=new Matrix();
            Matrix matrix2=new Matrix();
            Bitmap mResult;
            // With stretch on and a resource image that does not cover the bitmap, the output
            // takes the bitmap's size and the resource is scaled up. Otherwise the bitmap is
            // scaled to the resource's size. For a 200x100 bitmap and a 100x50 resource, stretch
            // gives 200x100 with the resource doubled, and no stretch gives 100x50 with the bitmap
            // halved.
            if(!mLarger && stretch){
                mResult=Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888);
                matrix2.postScale(bitmap.getWidth()/(float)image.getWidth(),bitmap.getHeight()/(float)image.getHeight());
            } else{
                mResult=Bitmap.createBitmap(image.getWidth(),image.getHeight(),Bitmap.Config.ARGB_8888);
                matrix1.postScale(image.getWidth()/(float)bitmap.getWidth(),
                        image.getHeight()/(float)bitmap.getHeight());
            }

            Paint paint=new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            Canvas canvas=new Canvas(mResult);
            canvas.drawBitmap(bitmap,matrix1,paint);
            // The resource is drawn second, so it sits on top of the bitmap, and only the resource
            // is recycled, while the passed bitmap stays with the caller.
            canvas.drawBitmap(image,matrix2,paint);
            image.recycle();
            System.gc();
            return mResult;
        }

		@Override
		public void run() {
			ScreenController screenController = store;
			screenController.dispatcher.dispatch(new ScreenUpdate(screenController));
			return;
		}

		// rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}


	private Host host;

	private LoadResult result;

	private Iterable items;

	private LoadQueue queue;

	private int position;

	public LoadTask(Host host, LoadResult result, Iterable items, LoadQueue queue, int position) {
		this.host = host;
		this.result = result;
		this.items = items;
		this.queue = queue;
		this.position = position;
	}

	public LoadTask() {}

	@Override
	public final Object call() {
		Host host = this.host;
		LoadResult result = this.result;
		Iterable iterable = this.items;
		LoadQueue query = this.queue;
		int num = this.position;
		// A transient error removes these items again and schedules a retry at position + 1.
		if (result.getState() == LoadResult.State.TRANSIENT_ERROR) {
			host.chartScale.removeAll(iterable);
			host.renderer.retry(query, num + 1);
		} else {
			host.chartScale.addAll(iterable);
			// Only an OK result inserts a value, the host counter plus this result's count, while
			// other non-transient states just add the items.
			if (result.getState() == LoadResult.State.OK)
				host.chartScale.insert(query, host.counter.get() + result.getCount());
			if (host.chartScale.isFull(query))
				host.renderer.update(query, 1, true);
		}
		return null;
	}
}
