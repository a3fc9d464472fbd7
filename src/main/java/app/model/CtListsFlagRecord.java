package app.model;

public class CtListsFlagRecord {
}
