/*
 * Contract for anything that can hand out its text as a CharSequence.
 */
package app.model;

public interface TextProvider {

    CharSequence getText();
}
