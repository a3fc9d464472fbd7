/*
 * Rejects -1, whether it comes as a boxed Integer or as a SingleChoiceGroup's selectedIndex; every
 * other value passes.
 */
package app.model;

public final class NotNegativeOneRule extends Validator2 {
    @Override // app.model.Validator2
    public final boolean validateValue(Object value) {
        // A null value fails on unboxing with NullPointerException.
        return ((Integer) value).intValue() != -1;
    }

    @Override // app.model.Validator2
    public final boolean validateView(Object view) {
        return ((SingleChoiceGroup) view).selectedIndex != -1;
    }

    @Override // app.model.Validator2
    public final int getErrorMessageId() {
        return 2131887151;
    }
}
