/*
 * Singleton NumberVerifier that accepts a number exactly when NumberedValue.fromNumber returns a
 * non-null value for it.
 */
package app;

final class NumberedValueVerifier implements NumberVerifier
{
    static final NumberVerifier INSTANCE;
    
    @Override
    public final boolean isValid(final int number) {
        return NumberedValue.fromNumber(number) != null;
    }
    
    static {
        INSTANCE = new NumberedValueVerifier();
    }
    
    private NumberedValueVerifier() {
    }
}
