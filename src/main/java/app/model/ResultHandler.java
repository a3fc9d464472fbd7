package app.model;

public class ResultHandler {
}
