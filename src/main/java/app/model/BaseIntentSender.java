package app.model;

public abstract class BaseIntentSender {
}
