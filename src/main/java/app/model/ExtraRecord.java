package app.model;

/**
 * The lists the service keeps by key: the amount summaries by name and the lists by id.
 */
public final class ExtraRecord {
    public ObservableListMap<String, AmountSummary> summaries;
    public ObservableListMap listsById;
}
