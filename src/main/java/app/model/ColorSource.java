package app.model;

/**
 * A data set that gives the colour its entries are highlighted with.
 */
public interface ColorSource<T> {
    int color();
}
