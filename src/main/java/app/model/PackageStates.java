package app.model;

public class PackageStates {
}
