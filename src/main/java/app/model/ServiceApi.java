package app.model;

public abstract class ServiceApi {
}
