package app.model;

/**
 * How a line data set draws its line; ActionBarContract only hands it out.
 */
public interface StackedBackground {
}
