package app.model;

public class DetailsItem {
}
