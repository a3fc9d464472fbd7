package app.model;

public interface CipherSettings {
}
