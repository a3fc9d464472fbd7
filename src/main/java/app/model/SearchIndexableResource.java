package app.model;

/** The data item of the row at position, its data kept at dataIndex of the holder. */
public class SearchIndexableResource extends NetworkEvent implements RecommendationInfo {
    private final int dataIndex;

    public SearchIndexableResource(TableHolder policy, int position, int dataIndex) {
        super(policy, position);
        this.dataIndex = dataIndex;
    }
}
