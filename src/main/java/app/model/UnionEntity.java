package app.model;

public class UnionEntity {
}
