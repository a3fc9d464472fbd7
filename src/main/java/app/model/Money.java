package app.model;

public class Money {
}
