/*
 * Declares two methods, getText and write, each returning a String.
 */
package app.model;

public interface PrintServiceInfo {

    String getText();

    String write();
}
