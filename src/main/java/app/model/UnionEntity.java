package app.model;

public class UnionEntity {
    public int status;
}
