package app.model;

public class ServiceHub {
}
