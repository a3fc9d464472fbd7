/*
 * Collects queued items into one batch for UploadController. add accepts an item only if it falls
 * in the same hour bucket as the first item and keeps the summed size below maxBatchSize. It then
 * reports whether the batch can take more items under maxBatchCount. Items and their timestamps
 * are stored in parallel lists that grow together.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

final class UsageTracker {
    List<QueuedItem> entries;
    long minutes;
    BatchInfo seconds;
    List<Long> totalTime;
    final UploadController stats;

    /**
     * Divides milliseconds by 1000, 60 and 60, giving whole hours; 7,200,000 ms yields 2.
     */
    private static long minutesOf(QueuedItem item) {
        return item.getTimestampMillis() / 1000 / 60 / 60;
    }

    public final boolean add(long timestamp, QueuedItem item) {
        Util.Checks.checkNotNull(item);
        // Both lists are created lazily on the first add.
        if (this.entries == null) {
            this.entries = new ArrayList<>();
        }
        if (this.totalTime == null) {
            this.totalTime = new ArrayList<>();
        }
        if (this.entries.size() > 0) {
            // The first item fixes the bucket, so an item from another hour is rejected and the
            // batch is left unchanged.
            if (minutesOf(this.entries.get(0)) != minutesOf(item)) {
                return false;
            }
        }
        long newTotal = this.minutes + item.getSize();
        this.stats.ensureConfig();
        // The summed size must stay strictly below the limit, and a negative limit is clamped to
        // 0, which rejects every item.
        if (newTotal >= ((long) Math.max(0, WakeupStatsPublisher.maxBatchSize.get(null).intValue()))) {
            return false;
        }
        // State changes only after both checks pass, so a rejected item never leaves a partial
        // update.
        this.minutes = newTotal;
        this.entries.add(item);
        this.totalTime.add(Long.valueOf(timestamp));
        int size = this.entries.size();
        this.stats.ensureConfig();
        // Returns false once the count reaches the limit, though the item is still added; with a
        // limit of 3, the third add stores its item and returns false.
        return size < Math.max(1, WakeupStatsPublisher.maxBatchCount.get(null).intValue());
    }

    UsageTracker(UploadController stats, UploadQueue uploadQueue) {
        this.stats = stats;
    }
}
