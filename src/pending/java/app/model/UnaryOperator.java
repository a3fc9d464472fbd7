package app.model;

/**
 * Maps a pair of float values to an RSAPrivateCrtKeySpec.Application.
 */
public interface UnaryOperator {
    RSAPrivateCrtKeySpec.Application apply(float x, float y);
}
