package app.model;

import android.util.SparseArray;

import javax.annotation.Nullable;

/**
 * Base class for detectors that find items in a frame.
 *
 * @param <T> The type of item which will be detected by this loader.
 */
public abstract class PrintServicesLoader<T> {

    /**
     * Represents a detection result for a single frame.
     *
     * @param <T> The type of item that was detected.
     */
    public static final class ActionBar<T> {

        /**
         * The result of detecting items in the frame.
         */
        public final SparseArray<T> sparseArray;

        /**
         * The metadata of the frame used to detect these results.
         */
        private final PrintJobInfo.ActionBar info;

        /**
         * Stored with the result. Nothing in this class reads it.
         */
        private final boolean flag;

        /**
         * Creates a new detection result.
         *
         * @param items The items that were detected in the frame.
         * @param info  The metadata of the frame.
         * @param flag  An additional flag stored with the result.
         */
        public ActionBar(final SparseArray<T> items, final PrintJobInfo.ActionBar info, final boolean flag) {
            super();
            sparseArray = items;
            this.info = info;
            this.flag = flag;
        }
    }

    /**
     * The callback interface that receives detection results.
     *
     * @param <T> The type of item that will be detected.
     */
    public interface Application<T> {

        /**
         * Receives a detection result.
         *
         * @param result The detection result.
         */
        void onResult(ActionBar<T> result);
    }

    /**
     * The lock guarding the listener.
     */
    public final Object lock = new Object();

    /**
     * The listener that receives detection results.
     */
    @Nullable
    public Application<T> listener;

    /**
     * Clears the listener.
     */
    public void clearListener() {
        // Code that reads or replaces the listener should hold this lock, as this method does.
        synchronized (lock) {
            if (listener != null) {
                listener = null;
            }
        }
    }

    /**
     * Detects items in the given frame.
     *
     * @param frame The frame to search.
     * @return The detected items.
     */
    public abstract SparseArray<T> detect(PrintJobInfo frame);

    /**
     * Returns true unless a subclass overrides it.
     *
     * @return true by default.
     */
    public boolean read() {
        // Subclasses override this to report their own readiness.
        return true;
    }
}
