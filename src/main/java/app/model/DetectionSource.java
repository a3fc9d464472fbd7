package app.model;

import android.util.SparseArray;

// Hands what a detector recognised in a frame, keyed by item id, to its handler.
public final class DetectionSource {

    private DetectionSource() {
    }

    public interface ResultHandler<T> {
        void handleResults(ResultBatch<T> batch);
    }

    public static final class ResultBatch<T> {
        public final SparseArray<T> items;

        public ResultBatch(SparseArray<T> items) {
            this.items = items;
        }
    }
}
