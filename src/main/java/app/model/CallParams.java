package app.model;

public class CallParams {
}
