package app.model;

public class RecordInfo {
}
