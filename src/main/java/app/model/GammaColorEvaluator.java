package app.model;

public final class GammaColorEvaluator implements android.animation.TypeEvaluator {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    // Interpolates two ARGB colours; the colour channels are blended in linear (gamma 2.2) space.
    @Override // android.animation.TypeEvaluator
    public final java.lang.Object evaluate(float f, java.lang.Object obj, java.lang.Object obj2) {
        int i = ((java.lang.Integer) obj).intValue();
        float f2 = (i >>> 24) / 255.0f;
        double d = ((i >> 16) & 255) / 255.0f;
        float pow = (float) java.lang.Math.pow(d, 2.2d);
        float pow2 = (float) java.lang.Math.pow(((i >> 8) & 255) / 255.0f, 2.2d);
        float pow3 = (float) java.lang.Math.pow((i & 255) / 255.0f, 2.2d);
        int i2 = ((java.lang.Integer) obj2).intValue();
        float f3 = (i2 >>> 24) / 255.0f;
        float pow4 = (float) java.lang.Math.pow(((i2 >> 16) & 255) / 255.0f, 2.2d);
        float pow5 = (float) java.lang.Math.pow(((i2 >> 8) & 255) / 255.0f, 2.2d);
        float pow6 = (float) java.lang.Math.pow((i2 & 255) / 255.0f, 2.2d);
        // The exponent is 1/2.2, which converts the blended linear value back to gamma space.
        float pow7 = (float) java.lang.Math.pow(pow + ((pow4 - pow) * f), 0.45454545454545453d);
        float pow8 = (float) java.lang.Math.pow(pow2 + ((pow5 - pow2) * f), 0.45454545454545453d);
        float pow9 = (float) java.lang.Math.pow(pow3 + ((pow6 - pow3) * f), 0.45454545454545453d);
        // Each channel is rounded separately and then shifted into its byte position.
        return (java.lang.Math.round(255.0f * pow7) << 16) | (java.lang.Math.round((((f3 - f2) * f) + f2) * 255.0f) << 24) | (java.lang.Math.round(pow8 * 255.0f) << 8) | java.lang.Math.round(255.0f * pow9);
    }
}
