/*
 * Holds a raw, untyped list together with an int status.
 */
package app.model;

import java.util.List;

public class Cart {
    public List data;
    public int status;
}
