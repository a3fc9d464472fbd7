package app.model;

import android.util.SparseArray;

/**
 * Hands the text blocks recognised in a camera frame, keyed by block id, to its processor.
 */
public abstract class TextDetector {
    public final Object processorLock = new Object();
    public DetectionSource.ResultHandler<AppStateList> processor;

    public final void deliver(SparseArray<AppStateList> blocks) {
        synchronized (processorLock) {
            if (processor != null) {
                processor.handleResults(new DetectionSource.ResultBatch<>(blocks));
            }
        }
    }
}
