package app.model;

/** A data item a data event refers to. */
public interface RecommendationInfo {
}
