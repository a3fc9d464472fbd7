package app.model;

public class ResultRecord {
}
