/*
 * Builds a grid of modules by sampling a black-and-white image. Each module's centre is passed
 * through a perspective mapping into image coordinates, and the pixel found there sets or leaves
 * that module's bit. One shared instance serves all callers.
 */
package app.model;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

/**
 * Reads a code's modules from an image: the pixel at the mapped centre of each module.
 */
public final class ImageSampler {
    private static final ImageSampler INSTANCE = new ImageSampler();

    public static ImageSampler getInstance() {
        return INSTANCE;
    }

    public BitMatrix sample(BitMatrix image, int width, int height, PerspectiveMapping mapping)
            throws NotFoundException {
        BitMatrix bits = new BitMatrix(width, height);
        float[] point = new float[2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The half offset puts the sample at each module's centre, so module (2,1) maps
                // the point (2.5,1.5).
                point[0] = x + 0.5F;
                point[1] = y + 0.5F;
                mapping.map(point);
                // The cast truncates toward zero, so a mapped point (3.9, 2.2) reads pixel (3, 2).
                int pixelX = (int) point[0];
                int pixelY = (int) point[1];
                // If any module's centre lands outside the image, the whole sample fails with
                // NotFoundException and no partial grid is returned.
                if (pixelX < 0 || pixelY < 0 || pixelX >= image.getWidth() || pixelY >= image.getHeight()) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (image.get(pixelX, pixelY)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }
}
