package app.model;

/** An item linked to an account. */
public class LinkedItem {
}
