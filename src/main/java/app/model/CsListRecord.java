/*
 * Plain holder for one raw, untyped list of items.
 */
package app.model;

import java.util.List;

public class CsListRecord {
    public List items;
}
