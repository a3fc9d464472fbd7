/*
 * Extends Stream with five operations: two float getters, two calls taking an
 * OfPrimitive.StateListAnimator, and one returning BiFunction.
 */
package app.model;

public interface AEADBadTagException extends Stream {
    float AppCompatViewInflater();

    RSAPrivateCrtKeySpec.ActionBar ComponentActivity$2(OfPrimitive.StateListAnimator input);

    BiFunction OnBackPressedDispatcher$LifecycleOnBackPressedCancellable();

    boolean RemoteActionCompatParcelizer(OfPrimitive.StateListAnimator input);

    float setContentView();
}
