package app.model;

public class ServiceHost {
}
