package app.model;

public class ParcelRequest {
}
