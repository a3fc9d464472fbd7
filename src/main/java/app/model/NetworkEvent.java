package app.model;

/** A row of a TableHolder, read by column name. */
public class NetworkEvent {
    protected final TableHolder policy;
    protected final int position;

    public NetworkEvent(TableHolder policy, int position) {
        this.policy = policy;
        this.position = position;
    }

    protected final int getInt(String column) {
        return policy.getInt(column, position);
    }
}
