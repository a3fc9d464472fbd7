/*
 * Interface that only redeclares equals and hashCode from Object.
 */
package app.model;

public interface StyleableRes {
    boolean equals(Object obj);

    int hashCode();
}
