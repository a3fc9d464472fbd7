package app.model;

public class LocalStorage {
}
