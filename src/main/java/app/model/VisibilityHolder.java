package app.model;

public class VisibilityHolder {
}
