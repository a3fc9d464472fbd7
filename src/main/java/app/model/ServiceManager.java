package app.model;

public class ServiceManager {
}
