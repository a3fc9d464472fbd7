/*
 * Describes a data event at a stored position. It labels the event from its event_type column and
 * shows the data item found at that position and this data index.
 */
package app.model;

public final class FontsContract extends NetworkEvent {
    private final int dataIndex;

    public FontsContract(TableHolder systemUpdatePolicy, int type, int index) {
        super(systemUpdatePolicy, type);
        this.dataIndex = index;
    }

    public final RecommendationInfo getDataItem() {
        // A new item is built on each call from the inherited policy and position plus this
        // event's data index.
        return new SearchIndexableResource(this.policy, this.position, this.dataIndex);
    }

    @Override
    public final String toString() {
        String type;
        // An event_type of 1 reads "changed", 2 reads "deleted", and any other value reads
        // "unknown".
        if (getInt("event_type") == 1) {
            type = "changed";
        } else if (getInt("event_type") == 2) {
            type = "deleted";
        } else {
            type = "unknown";
        }
        String valueOf = String.valueOf(getDataItem());
        // The fixed text pieces are 19 + 11 + 2 = 32 characters, so the buffer is sized exactly.
        StringBuilder sb = new StringBuilder(type.length() + 32 + String.valueOf(valueOf).length());
        sb.append("DataEventRef{ type=");
        sb.append(type);
        sb.append(", dataitem=");
        sb.append(valueOf);
        sb.append(" }");
        return sb.toString();
    }
}
