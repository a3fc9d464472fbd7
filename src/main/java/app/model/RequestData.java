/*
 * Plain holder that pairs an untyped list of items with a string key.
 */
package app.model;

import java.util.List;

public class RequestData {
    public List items;
    public String key;
}
