package app.model;

public class IdealTransaction {
}
