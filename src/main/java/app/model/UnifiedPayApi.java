package app.model;

public class UnifiedPayApi {
}
