/*
 * Declares a single callback that receives two strings together.
 */
package app.model;

public interface PairConsumer {
    void write(String a, String b);
}
