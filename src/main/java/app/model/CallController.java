package app.model;

public class CallController {
}
