package app.model;

public class ServiceClient {
}
