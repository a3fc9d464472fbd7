/*
 * A ListWrapper of StreamEntry items, built either empty or from a list handed to the superclass.
 */
package app.model;

import java.util.List;

public final class StreamEntryList extends ListWrapper<StreamEntry>
{
    public StreamEntryList()
    {
    }
    
    public StreamEntryList(List<StreamEntry> values)
    {
        super(values);
    }
}
