package app.model;

public class AuHolder {
}
