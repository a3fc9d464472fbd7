package app.model;

public abstract class Pager {
}
