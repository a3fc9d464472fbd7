package app.model;

import java.util.List;

/**
 * Asks for the items with the given keys (ReflectiveRequestSender).
 */
public class ItemKeysRequest {
    public List<ItemKey> items;
    public RequestKind kind;
}
