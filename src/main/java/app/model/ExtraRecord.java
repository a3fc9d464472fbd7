package app.model;

public class ExtraRecord {
}
