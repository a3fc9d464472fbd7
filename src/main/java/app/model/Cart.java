package app.model;

public class Cart {
}
