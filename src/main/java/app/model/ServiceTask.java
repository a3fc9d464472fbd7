package app.model;

public abstract class ServiceTask {
}
