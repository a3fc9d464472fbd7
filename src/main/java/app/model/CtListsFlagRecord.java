/*
 * Plain holder of two raw lists and an int status.
 */
package app.model;

import java.util.List;

public class CtListsFlagRecord {
    public List entries;
    public List flags;
    public int status;
}
