/*
 * Singleton NumberCheck that accepts a number only when NumberedType.forNumber returns a non-null
 * value for it.
 */
package app.model;

final class NumberedTypeCheck implements NumberCheck {
    static final NumberCheck INSTANCE = new NumberedTypeCheck();

    private NumberedTypeCheck() {
    }

    @Override // app.model.NumberCheck
    public final boolean isValid(int number) {
        return NumberedType.forNumber(number) != null;
    }
}
