package app.model;

public class ChoiceRequest {
}
