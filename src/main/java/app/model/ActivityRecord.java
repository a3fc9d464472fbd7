package app.model;

public class ActivityRecord {
}
