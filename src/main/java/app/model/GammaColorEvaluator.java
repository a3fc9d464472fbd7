/*
 * Animates between two ARGB colours for Android property animation through one shared stateless
 * instance; alpha is interpolated linearly while the colour channels are linearised before
 * blending.
 */
package app.model;

public final class GammaColorEvaluator implements android.animation.TypeEvaluator {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    // Interpolates two ARGB colours; the colour channels are blended in linear (gamma 2.2) space.
    @Override // android.animation.TypeEvaluator
    public final java.lang.Object evaluate(float fraction, java.lang.Object startValue, java.lang.Object endValue) {
        int startColor = ((java.lang.Integer) startValue).intValue();
        // The unsigned shift keeps alpha in 0..255 even when the top bit makes the int negative.
        float startAlpha = (startColor >>> 24) / 255.0f;
        double d = ((startColor >> 16) & 255) / 255.0f;
        float pow = (float) java.lang.Math.pow(d, 2.2d);
        float pow2 = (float) java.lang.Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float pow3 = (float) java.lang.Math.pow((startColor & 255) / 255.0f, 2.2d);
        int endColor = ((java.lang.Integer) endValue).intValue();
        float endAlpha = (endColor >>> 24) / 255.0f;
        float pow4 = (float) java.lang.Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float pow5 = (float) java.lang.Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float pow6 = (float) java.lang.Math.pow((endColor & 255) / 255.0f, 2.2d);
        // Raising to 1/2.2 undoes the linearisation. From black to white at fraction 0.5, the
        // linear value 0.5 becomes about 0.7297, giving channel 186 rather than 128.
        float pow7 = (float) java.lang.Math.pow(pow + ((pow4 - pow) * fraction), 0.45454545454545453d);
        float pow8 = (float) java.lang.Math.pow(pow2 + ((pow5 - pow2) * fraction), 0.45454545454545453d);
        float pow9 = (float) java.lang.Math.pow(pow3 + ((pow6 - pow3) * fraction), 0.45454545454545453d);
        // For fractions between 0 and 1 each rounded component stays in 0..255, so the shifted
        // fields do not overlap; the int is boxed to Integer on return.
        return (java.lang.Math.round(255.0f * pow7) << 16) | (java.lang.Math.round((((endAlpha - startAlpha) * fraction) + startAlpha) * 255.0f) << 24) | (java.lang.Math.round(pow8 * 255.0f) << 8) | java.lang.Math.round(255.0f * pow9);
    }
}
