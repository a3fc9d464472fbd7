package app.model;

public class AppComponent {
}
