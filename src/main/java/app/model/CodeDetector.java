/*
 * Locates a QR symbol in a binary image from three finder pattern centers and resamples it into a
 * square grid of modules. find estimates the module size from runs measured by runLengthBothWays
 * and runLength on the lines between finder centers, then derives and corrects the symbol
 * dimension. For versions that have alignment patterns, it scans growing regions for the
 * bottom-right alignment pattern. That point, or a parallelogram-completed corner, feeds a
 * perspective mapping that ImageSampler reads the grid through.
 */
package app.model;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

public final class CodeDetector {
    /**
     * Binary image read by every run measurement, by the alignment scan and by the final sampling.
     */
    public final BitMatrix image;
    /**
     * Stays null unless assigned, and is passed as-is to each AlignmentFinder created in find.
     */
    public ResultPointCallback pointCallback;

    public CodeDetector(BitMatrix image) {
        this.image = image;
    }

    // Estimates the module size from the black/white/black runs between two finder patterns
    private float moduleSizeOneWay(ResultPoint pattern, ResultPoint otherPattern) {
        // Each runLengthBothWays spans a whole finder pattern through its center, which is seven
        // modules wide, so one measure is divided by 7 and the sum of two by 14; runs of 28 and 30
        // pixels give 58 / 14 ≈ 4.14 pixels per module.
        float size = runLengthBothWays((int) pattern.getX(), (int) pattern.getY(), (int) otherPattern.getX(), (int) otherPattern.getY());
        float otherSize = runLengthBothWays((int) otherPattern.getX(), (int) otherPattern.getY(), (int) pattern.getX(),
                (int) pattern.getY());
        if (Float.isNaN(size)) {
            return otherSize / 7.0F;
        }
        if (Float.isNaN(otherSize)) {
            return size / 7.0F;
        }
        return (size + otherSize) / 14.0F;
    }

    // Measures the run towards the target and the mirrored run away from it, clamped to the image
    private float runLengthBothWays(int fromX, int fromY, int toX, int toY) {
        float result = runLength(fromX, fromY, toX, toY);
        // The target is mirrored through the start point so the second run goes the opposite way;
        // if that end falls outside the image, the vector is scaled down so it stops at the edge.
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            // Example: fromX 10 and a target x of 40 give a mirrored x of -20, so scale = 10 / 30,
            // the run ends at x 0, and its y offset shrinks by the same factor.
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= image.getWidth()) {
            scale = (float) (image.getWidth() - 1 - fromX) / (otherToX - fromX);
            otherToX = image.getWidth() - 1;
        } else {
            scale = 1.0F;
        }
        float startY = fromY;
        int projectedY = (int) (startY - (toY - fromY) * scale);
        float otherScale;
        if (projectedY < 0) {
            otherScale = startY / (fromY - projectedY);
        } else if (projectedY >= image.getHeight()) {
            otherScale = (float) (image.getHeight() - 1 - fromY) / (projectedY - fromY);
            otherToY = image.getHeight() - 1;
        } else {
            otherToY = projectedY;
            otherScale = 1.0F;
        }
        // Both runs begin on the start pixel, so one pixel is subtracted from their sum.
        return result + runLength(fromX, fromY, (int) (fromX + (otherToX - fromX) * otherScale), otherToY) - 1.0F;
    }

    // Walks a Bresenham line and returns the length of the black/white/black run, or NaN
    private float runLength(int fromX, int fromY, int toX, int toY) {
        // Steep lines swap the roles of x and y, so the loop steps one pixel at a time along the
        // longer axis.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int alongStart;
        int alongEnd;
        int acrossStart;
        int acrossEnd;
        if (steep) {
            alongStart = fromY;
            alongEnd = toY;
            acrossStart = fromX;
            acrossEnd = toX;
        } else {
            alongStart = fromX;
            alongEnd = toX;
            acrossStart = fromY;
            acrossEnd = toY;
        }
        int dx = Math.abs(alongEnd - alongStart);
        int acrossDelta = acrossEnd - acrossStart;
        int dy = Math.abs(acrossDelta);
        // Bresenham error term: it starts at minus half the long span, gains the short span on
        // each step, and moves one pixel across whenever it turns positive.
        int error = -dx / 2;
        int acrossStep = -1;
        int alongStep;
        if (alongStart < alongEnd) {
            alongStep = 1;
        } else {
            alongStep = -1;
        }
        if (acrossStart < acrossEnd) {
            acrossStep = 1;
        }
        int alongLimit = alongEnd + alongStep;
        int state = 0;
        for (int along = alongStart, across = acrossStart; along != alongLimit; along += alongStep) {
            int pixelX = steep ? across : along;
            int pixelY = steep ? along : across;
            // The test flips with state: in state 0 a white pixel advances the state, in state 1 a
            // black one does, and in state 2 a white one returns the distance walked, so the run
            // covers black, white, black from the start.
            if ((state == 1) == image.get(pixelX, pixelY)) {
                if (state == 2) {
                    int alongDistance = along - alongStart;
                    int acrossDistance = across - acrossStart;
                    return (float) Math.sqrt(alongDistance * alongDistance + acrossDistance * acrossDistance);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                if (across == acrossEnd) {
                    break;
                }
                across += acrossStep;
                error -= dx;
            }
        }
        // Reaching the end while still in the second black run counts as a run to one past the
        // end; fewer colour changes give NaN.
        if (state != 2) {
            return Float.NaN;
        }
        int fullDistance = alongLimit - alongStart;
        return (float) Math.sqrt(fullDistance * fullDistance + acrossDelta * acrossDelta);
    }

    /**
     * Throws NotFoundException when the module size is under one pixel or the dimension has
     * remainder 3 mod 4. A failed alignment search falls back to the parallelogram corner.
     */
    public final DetectionResult find(CornerPatterns patterns) throws NotFoundException, FormatException {
        ResultPoint topLeft = patterns.topLeft;
        ResultPoint topRight = patterns.topRight;
        ResultPoint bottomLeft = patterns.bottomLeft;
        float moduleSize = (moduleSizeOneWay(topLeft, topRight) + moduleSizeOneWay(topLeft, bottomLeft)) / 2.0F;
        if (moduleSize < 1.0F) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The rounded module counts along the top and left edges give the symbol dimension
        float topModules = ResultPoint.distance(topLeft, topRight) / moduleSize;
        // Adding 0.5 with the sign of the value and then truncating rounds half away from zero.
        int roundedTop = (int) (topModules + (topModules < 0.0F ? -0.5F : 0.5F));
        float leftModules = ResultPoint.distance(topLeft, bottomLeft) / moduleSize;
        // Finder centers sit 3.5 modules in from each edge, so the distance between centers is the
        // dimension minus 7; for example, 25 and 26 modules give (25 + 26) / 2 + 7 = 32.
        int dimension = (roundedTop + (int) (leftModules + (leftModules < 0.0F ? -0.5F : 0.5F))) / 2 + 7;
        // Valid dimensions are 17 + 4 × version, which is 1 mod 4. Remainder 0 adds one (32
        // becomes 33), remainder 2 subtracts one (34 becomes 33), remainder 1 is kept, and
        // remainder 3 throws.
        int remainder = dimension & 3;
        if (remainder == 0) {
            dimension++;
        } else if (remainder == 2) {
            dimension--;
        } else if (remainder == 3) {
            throw NotFoundException.getNotFoundInstance();
        }
        Version version = Version.getProvisionalVersionForDimension(dimension);
        int symbolSize = (version.getVersionNumber() << 2) + 17;
        ResultPoint alignment = null;
        if (version.getAlignmentPatternCenters().length > 0) {
            int modulesBetweenCenters = symbolSize - 7;
            // The bottom-right alignment center lies 3 modules short of where a fourth finder
            // center would be, so it sits at the fraction 1 - 3 / (symbolSize - 7) of the
            // diagonal; for size 33 that is 1 - 3 / 26 ≈ 0.885.
            float correction = 1.0F - 3.0F / modulesBetweenCenters;
            int estimatedX = (int) (topLeft.getX() + (topRight.getX() - topLeft.getX() + bottomLeft.getX() - topLeft.getX()) * correction);
            int estimatedY = (int) (topLeft.getY() + correction * (topRight.getY() - topLeft.getY() + bottomLeft.getY() - topLeft.getY()));
            // Search growing regions around the estimated alignment position
            search:
            for (int factor = 4; factor <= 16; factor <<= 1) {
                // Factors 4, 8 and 16 give three attempts, with half-widths of that many modules
                // around the estimate.
                int allowance = (int) (factor * moduleSize);
                try {
                    int left = Math.max(0, estimatedX - allowance);
                    int regionWidth = Math.min(image.getWidth() - 1, estimatedX + allowance) - left;
                    float minRegionSize = moduleSize * 3.0F;
                    // A region that the image edge clips to under three modules throws into the
                    // catch below, so the next factor is tried.
                    if (regionWidth < minRegionSize) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    int top = Math.max(0, estimatedY - allowance);
                    int regionHeight = Math.min(image.getHeight() - 1, allowance + estimatedY) - top;
                    if (regionHeight < minRegionSize) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    AlignmentFinder finder = new AlignmentFinder(image, left, top, regionWidth, regionHeight,
                            moduleSize, pointCallback);
                    int startX = finder.startX;
                    int rows = finder.height;
                    int maxX = finder.width + startX;
                    int startY = finder.startY;
                    int halfRows = rows / 2;
                    int[] stateCount = new int[3];
                    // Scan rows alternating below and above the middle of the region
                    for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
                        // rowIndex values 0, 1, 2, 3, 4 visit the middle row, then 1 row above it,
                        // 1 below, 2 above and 2 below.
                        int offset = (rowIndex + 1) / 2;
                        int row = ((rowIndex & 1) == 0 ? offset : -offset) + (startY + halfRows);
                        stateCount[0] = 0;
                        stateCount[1] = 0;
                        stateCount[2] = 0;
                        int x = startX;
                        while (x < maxX && !finder.image.get(x, row)) {
                            x++;
                        }
                        int state = 0;
                        // stateCount[1] counts a black run and stateCount[2] the white run after
                        // it; the next black pixel tests all three counts with isCrossRatio.
                        for (; x < maxX; x++) {
                            if (finder.image.get(x, row)) {
                                if (state == 1) {
                                    stateCount[1]++;
                                } else if (state == 2) {
                                    if (finder.isCrossRatio(stateCount)) {
                                        ResultPoint confirmed = finder.confirmCandidate(stateCount, row, x);
                                        if (confirmed != null) {
                                            alignment = confirmed;
                                            break search;
                                        }
                                    }
                                    // After a failed test, the white run shifts into slot 0, the
                                    // new black pixel starts slot 1, and scanning continues in
                                    // state 1.
                                    stateCount[0] = stateCount[2];
                                    stateCount[1] = 1;
                                    stateCount[2] = 0;
                                    state = 1;
                                } else {
                                    state++;
                                    stateCount[state]++;
                                }
                            } else {
                                if (state == 1) {
                                    state++;
                                }
                                stateCount[state]++;
                            }
                        }
                        // A pattern that reaches the region's right edge is tested once more, with
                        // maxX as the column.
                        if (finder.isCrossRatio(stateCount)) {
                            ResultPoint confirmed = finder.confirmCandidate(stateCount, row, maxX);
                            if (confirmed != null) {
                                alignment = confirmed;
                                break search;
                            }
                        }
                    }
                    // When no point is confirmed, the first stored candidate is taken; an empty
                    // list throws so the next, larger region is tried.
                    if (finder.candidates.isEmpty()) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    alignment = (AlignmentMark) finder.candidates.get(0);
                    break;
                } catch (NotFoundException e) {
                    // try the next, larger region
                }
            }
        }
        // This is the module coordinate of finder centers on the far edges; an alignment center
        // sits three modules further in.
        float dimensionMinusThree = dimension - 3.5F;
        float bottomRightX;
        float bottomRightY;
        float sourceBottomRight;
        if (alignment != null) {
            bottomRightX = alignment.getX();
            bottomRightY = alignment.getY();
            sourceBottomRight = dimensionMinusThree - 3.0F;
        } else {
            // Without an alignment point, the fourth corner completes the parallelogram as
            // topRight - topLeft + bottomLeft.
            bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
            bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();
            sourceBottomRight = dimensionMinusThree;
        }
        // Maps the module-space centers of the top-left, top-right, bottom-right and bottom-left
        // points onto their image positions, in that order.
        PerspectiveMapping mapping = PerspectiveMapping.fromQuads(3.5F, 3.5F, dimensionMinusThree, 3.5F,
                sourceBottomRight, sourceBottomRight, 3.5F, dimensionMinusThree,
                topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRightX, bottomRightY,
                bottomLeft.getX(), bottomLeft.getY());
        BitMatrix bits = ImageSampler.getInstance().sample(image, dimension, dimension, mapping);
        // Result points are ordered bottom-left, top-left, top-right, and the alignment point is
        // appended only when one was found.
        ResultPoint[] points = alignment == null ? new ResultPoint[]{bottomLeft, topLeft, topRight}
                : new ResultPoint[]{bottomLeft, topLeft, topRight, alignment};
        return new DetectionResult(bits, points);
    }
}
