package app.model;

/**
 * A click action whose body is named onClick (the clicked view in, a result out).
 */
public interface ClickHandler extends ImageButton {
    Object onClick(Object clickedView);

    @Override
    default Object invoke(Object argument) {
        return onClick(argument);
    }
}
