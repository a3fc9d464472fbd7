package app.model;

public class UntrackedServiceConnection {
}
