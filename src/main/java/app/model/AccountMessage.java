package app.model;

public class AccountMessage {
}
