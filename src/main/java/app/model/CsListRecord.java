package app.model;

public class CsListRecord {
}
