package app.model;

public class Transaction2 {
}
