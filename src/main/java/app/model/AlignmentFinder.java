package app.model;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks in a region of the image for an alignment pattern: a dark module in a light ring in a dark
 * ring, so dark/light/dark runs of about one module each across and down its centre.
 */
public final class AlignmentFinder {
    public final BitMatrix image;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    private final float moduleSize;
    private final ResultPointCallback pointCallback;
    public final List<ResultPoint> candidates = new ArrayList<>();

    public AlignmentFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize,
            ResultPointCallback pointCallback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.pointCallback = pointCallback;
    }

    /** Whether each of the three runs is within half a module of one module. */
    public boolean isCrossRatio(int[] stateCount) {
        for (int count : stateCount) {
            if (Math.abs(moduleSize - count) >= moduleSize / 2.0F) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks down the column through the centre of the runs ending at x; a centre seen before is
     * returned, averaged with this one, a new one is kept as a candidate and null returned.
     */
    public ResultPoint confirmCandidate(int[] stateCount, int row, int x) {
        int total = stateCount[0] + stateCount[1] + stateCount[2];
        float centerX = x - stateCount[2] - stateCount[1] / 2.0F;
        float centerY = centerDown(row, (int) centerX, 2 * stateCount[1], total);
        if (Float.isNaN(centerY)) {
            return null;
        }
        float size = total / 3.0F;
        for (ResultPoint point : candidates) {
            AlignmentMark mark = (AlignmentMark) point;
            float sizeDifference = Math.abs(size - mark.moduleSize);
            if (Math.abs(centerY - mark.getY()) <= size && Math.abs(centerX - mark.getX()) <= size
                    && (sizeDifference <= 1.0F || sizeDifference <= mark.moduleSize)) {
                return new AlignmentMark((mark.getX() + centerX) / 2.0F, (mark.getY() + centerY) / 2.0F,
                        (mark.moduleSize + size) / 2.0F);
            }
        }
        AlignmentMark mark = new AlignmentMark(centerX, centerY, size);
        candidates.add(mark);
        if (pointCallback != null) {
            pointCallback.foundPossibleResultPoint(mark);
        }
        return null;
    }

    // The vertical centre of the light/dark/light runs up and down from row in column x, or NaN
    private float centerDown(int row, int x, int maxCount, int acrossTotal) {
        int[] counts = new int[3];
        int y = row;
        while (y >= 0 && image.get(x, y) && counts[1] <= maxCount) {
            counts[1]++;
            y--;
        }
        if (y < 0 || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (y >= 0 && !image.get(x, y) && counts[0] <= maxCount) {
            counts[0]++;
            y--;
        }
        if (counts[0] > maxCount) {
            return Float.NaN;
        }
        int maxY = image.getHeight();
        y = row + 1;
        while (y < maxY && image.get(x, y) && counts[1] <= maxCount) {
            counts[1]++;
            y++;
        }
        if (y == maxY || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (y < maxY && !image.get(x, y) && counts[2] <= maxCount) {
            counts[2]++;
            y++;
        }
        int total = counts[0] + counts[1] + counts[2];
        if (counts[2] > maxCount || 5 * Math.abs(total - acrossTotal) >= 2 * acrossTotal || !isCrossRatio(counts)) {
            return Float.NaN;
        }
        return y - counts[2] - counts[1] / 2.0F;
    }
}
