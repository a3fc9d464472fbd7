/*
 * Animates between two Matrix values by blending their nine entries linearly for a given fraction.
 * evaluate casts its arguments and passes them to interpolate, which fills scratch arrays and one
 * result Matrix held by this instance.
 */
package app.model;

public class MatrixEvaluator implements android.animation.TypeEvaluator {
    private final float[] startValues = new float[9];
    private final float[] resultValues = new float[9];
    /**
     * A caller that keeps a returned matrix must copy it, since the next interpolate call
     * overwrites this same object.
     */
    private final android.graphics.Matrix resultMatrix = new android.graphics.Matrix();

    @Override // android.animation.TypeEvaluator
    public java.lang.Object evaluate(float fraction, java.lang.Object startValue, java.lang.Object endValue) {
        return interpolate(fraction, (android.graphics.Matrix) startValue, (android.graphics.Matrix) endValue);
    }

    public android.graphics.Matrix interpolate(float fraction, android.graphics.Matrix startMatrix, android.graphics.Matrix endMatrix) {
        startMatrix.getValues(this.startValues);
        endMatrix.getValues(this.resultValues);
        // Linear interpolation of each of the nine matrix values; the result matrix is reused between calls.
        for (int i = 0; i < 9; i++) {
            float end = this.resultValues[i];
            float start = this.startValues[i];
            // For example start 1, end 3 and fraction 0.25 give 1 + 2 * 0.25 = 1.5.
            this.resultValues[i] = start + ((end - start) * fraction);
        }
        this.resultMatrix.setValues(this.resultValues);
        return this.resultMatrix;
    }
}
