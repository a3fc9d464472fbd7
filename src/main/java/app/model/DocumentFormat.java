package app.model;

public class DocumentFormat {
}
