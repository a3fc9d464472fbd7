/*
 * Contract for something that can be shown and later dismissed.
 */
package app.model;

public interface DialogInterface {
    void show();

    void dismiss();
}
